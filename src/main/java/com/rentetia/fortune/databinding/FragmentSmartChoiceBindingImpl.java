/*
 * Binds a fragment layout made of a toolbar, a message frame with a count, a search icon, a
 * refresh layout and six included sub-layouts, each with its own child binding. A click listener
 * arrives through setOnClick or setVariable. The next executeBindings wraps it for the two local
 * views and passes it unchanged to every child binding. Pending work is kept as one long bit mask
 * guarded by synchronized(this): child change callbacks set bits 0 to 5, setOnClick sets bit 6 and
 * invalidateAll sets bit 7. executeBindings takes and clears the mask before applying it, and
 * invalidation and the lifecycle owner are forwarded to all six children.
 */
package com.rentetia.fortune.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSmartChoiceBindingImpl extends FragmentSmartChoiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 14 slots that mapBindings fills; the LinearLayout in slot 3 holds six
        // includes whose bindings go to slots 4 to 9 in array order, so top goes to 4 and risk
        // goes to 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(3, 
            new String[] {"smart_choice_layout_top", "smart_choice_layout_quota", "smart_choice_layout_jsxt", "smart_choice_layout_hot", "smart_choice_layout_trend", "smart_choice_layout_risk"},
            new int[] {4, 5, 6, 7, 8, 9},
            new int[] {com.rentetia.fortune.R.layout.smart_choice_layout_top,
                com.rentetia.fortune.R.layout.smart_choice_layout_quota,
                com.rentetia.fortune.R.layout.smart_choice_layout_jsxt,
                com.rentetia.fortune.R.layout.smart_choice_layout_hot,
                com.rentetia.fortune.R.layout.smart_choice_layout_trend,
                com.rentetia.fortune.R.layout.smart_choice_layout_risk});
        // Views with ids but no binding expressions get slots 10 to 13, so the constructor can
        // read them from the same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rentetia.fortune.R.id.toolbar, 10);
        sViewsWithIds.put(com.rentetia.fortune.R.id.rl_bar, 11);
        sViewsWithIds.put(com.rentetia.fortune.R.id.tv_message_count, 12);
        sViewsWithIds.put(com.rentetia.fortune.R.id.srl_smart_choice, 13);
    }
    // views
    @Nullable
    private final android.widget.LinearLayout mboundView0;
    /**
     * The container of the six included layouts, kept in slot 3 of the include table.
     */
    @Nullable
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public FragmentSmartChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 14-element array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSmartChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local fields, one per child binding, matching cases 0 to 5 in
        // onFieldChange; the cast order must follow the superclass parameters, for example
        // bindings[7] is the hot binding because the include table put it in slot 7.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.rentetia.fortune.databinding.SmartChoiceLayoutHotBinding) bindings[7]
            , (com.rentetia.fortune.databinding.SmartChoiceLayoutJsxtBinding) bindings[6]
            , (com.rentetia.fortune.databinding.SmartChoiceLayoutQuotaBinding) bindings[5]
            , (com.rentetia.fortune.databinding.SmartChoiceLayoutRiskBinding) bindings[9]
            , (com.rentetia.fortune.databinding.SmartChoiceLayoutTopBinding) bindings[4]
            , (com.rentetia.fortune.databinding.SmartChoiceLayoutTrendBinding) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the layout tags used to locate these views, now that they are held in fields.
        this.flMessage.setTag(null);
        this.ivInvestSearch.setTag(null);
        setContainedBinding(this.layoutHot);
        setContainedBinding(this.layoutJsxt);
        setContainedBinding(this.layoutQuota);
        setContainedBinding(this.layoutRisk);
        setContainedBinding(this.layoutTop);
        setContainedBinding(this.layoutTrend);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pushes the listener to every view
        // even when it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: the initial all-ones mask becomes 0x80, which is enough
                // because executeBindings tests 0xc0.
                mDirtyFlags = 0x80L;
        }
        layoutTop.invalidateAll();
        layoutQuota.invalidateAll();
        layoutJsxt.invalidateAll();
        layoutHot.invalidateAll();
        layoutTrend.invalidateAll();
        layoutRisk.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this mask is non-zero or any child reports pending work,
            // checking the children in order and stopping at the first true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTop.hasPendingBindings()) {
            return true;
        }
        if (layoutQuota.hasPendingBindings()) {
            return true;
        }
        if (layoutJsxt.hasPendingBindings()) {
            return true;
        }
        if (layoutHot.hasPendingBindings()) {
            return true;
        }
        if (layoutTrend.hasPendingBindings()) {
            return true;
        }
        if (layoutRisk.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 (onClick) belongs to this layout; any other id returns false so the caller
        // knows it was not applied.
        boolean variableSet = true;
        // 1: onClick variable
        if (1 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The field is written outside the lock and only the flag under it;
        // notifyPropertyChanged(1) informs observers of onClick, then requestRebind schedules
        // executeBindings.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every child gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTop.setLifecycleOwner(lifecycleOwner);
        layoutQuota.setLifecycleOwner(lifecycleOwner);
        layoutJsxt.setLifecycleOwner(lifecycleOwner);
        layoutHot.setLifecycleOwner(lifecycleOwner);
        layoutTrend.setLifecycleOwner(lifecycleOwner);
        layoutRisk.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the child that reported: quota is 0, hot 1, top 2, jsxt 3, trend 4
        // and risk 5, which is not the include order but matches the flag mapping below; unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutQuota((com.rentetia.fortune.databinding.SmartChoiceLayoutQuotaBinding) object, fieldId);
            case 1 :
                return onChangeLayoutHot((com.rentetia.fortune.databinding.SmartChoiceLayoutHotBinding) object, fieldId);
            case 2 :
                return onChangeLayoutTop((com.rentetia.fortune.databinding.SmartChoiceLayoutTopBinding) object, fieldId);
            case 3 :
                return onChangeLayoutJsxt((com.rentetia.fortune.databinding.SmartChoiceLayoutJsxtBinding) object, fieldId);
            case 4 :
                return onChangeLayoutTrend((com.rentetia.fortune.databinding.SmartChoiceLayoutTrendBinding) object, fieldId);
            case 5 :
                return onChangeLayoutRisk((com.rentetia.fortune.databinding.SmartChoiceLayoutRiskBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutQuota(com.rentetia.fortune.databinding.SmartChoiceLayoutQuotaBinding LayoutQuota, int fieldId) {
        // Only field id 0 marks this child dirty; returning true reports that the change affects
        // this binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHot(com.rentetia.fortune.databinding.SmartChoiceLayoutHotBinding LayoutHot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTop(com.rentetia.fortune.databinding.SmartChoiceLayoutTopBinding LayoutTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutJsxt(com.rentetia.fortune.databinding.SmartChoiceLayoutJsxtBinding LayoutJsxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTrend(com.rentetia.fortune.databinding.SmartChoiceLayoutTrendBinding LayoutTrend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRisk(com.rentetia.fortune.databinding.SmartChoiceLayoutRiskBinding LayoutRisk, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setter running during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // 0xc0 is 0x40 | 0x80, so this runs when the listener changed or all was invalidated;
        // after invalidateAll the mask 0x80 & 0xc0 = 0x80 passes, while a child-only change such
        // as 0x4 gives 0 and skips it.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (onClick != null) {
                    // read onClick::onClick(v)
                    if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);

                    // When onClick is null the wrapper is not used and the local views get a null
                    // listener.
                    androidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener;
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The local views receive the wrapper, while the children receive the raw listener.
            this.flMessage.setOnClickListener(androidViewViewOnClickListener);
            this.ivInvestSearch.setOnClickListener(androidViewViewOnClickListener);
            this.layoutHot.setOnClick(onClick);
            this.layoutJsxt.setOnClick(onClick);
            this.layoutQuota.setOnClick(onClick);
            this.layoutRisk.setOnClick(onClick);
            this.layoutTop.setOnClick(onClick);
            this.layoutTrend.setOnClick(onClick);
        }
        // Child bindings run on every pass, whatever this binding's flags were.
        executeBindingsOn(layoutTop);
        executeBindingsOn(layoutQuota);
        executeBindingsOn(layoutJsxt);
        executeBindingsOn(layoutHot);
        executeBindingsOn(layoutTrend);
        executeBindingsOn(layoutRisk);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value so callers can treat it as no listener; executeBindings
         * here ignores the return.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // It is installed on views only after setValue got a non-null listener, so the call
            // has a target.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutQuota
        flag 1 (0x2L): layoutHot
        flag 2 (0x4L): layoutTop
        flag 3 (0x8L): layoutJsxt
        flag 4 (0x10L): layoutTrend
        flag 5 (0x20L): layoutRisk
        flag 6 (0x40L): onClick
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
