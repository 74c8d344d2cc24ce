/*
 * Binds the smart-invest fragment layout: a root LinearLayout with a message frame, a search icon
 * and eight included sub-layouts that sit inside two inner LinearLayouts. One long of dirty flags
 * records what must be refreshed. Bits 0x1 to 0x80 mark changes reported by the eight included
 * bindings, 0x100 marks a new click listener and 0x200 marks a full invalidation. setOnClick,
 * reached directly or through setVariable, raises a flag and requests a rebind. executeBindings
 * then clears the flags, hands the listener to the two clickable views and seven included layouts,
 * and flushes all eight, while invalidateAll, hasPendingBindings and setLifecycleOwner also fan
 * out to every included binding.
 */
package com.rentetia.fortune.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSmartInvestBindingImpl extends FragmentSmartInvestBinding  {

    /**
     * Describes 17 binding slots. The view in slot 3 hosts five includes placed at indices 8 to
     * 12, and the view in slot 4 hosts three at indices 5 to 7, so mapBindings puts each included
     * binding at that index of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 17 must equal the count passed to mapBindings, because indices 0 to 16 are read in
        // the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(3, 
            new String[] {"smart_invest_layout_counselor", "smart_invest_layout_strategy", "smart_invest_layout_choice_tactics", "smart_invest_layout_quota", "smart_invest_layout_zm_tactics"},
            new int[] {8, 9, 10, 11, 12},
            new int[] {com.rentetia.fortune.R.layout.smart_invest_layout_counselor, com.rentetia.fortune.R.layout.smart_invest_layout_strategy,
                com.rentetia.fortune.R.layout.smart_invest_layout_choice_tactics, com.rentetia.fortune.R.layout.smart_invest_layout_quota, com.rentetia.fortune.R.layout.smart_invest_layout_zm_tactics});
        sIncludes.setIncludes(4, 
            new String[] {"smart_invest_layout_top", "smart_invest_layout_tactics", "smart_invest_layout_bull_people"},
            new int[] {5, 6, 7},
            new int[] {com.rentetia.fortune.R.layout.smart_invest_layout_top, com.rentetia.fortune.R.layout.smart_invest_layout_tactics,
                com.rentetia.fortune.R.layout.smart_invest_layout_bull_people});
        // Views that have ids but no binding expressions get the slots 13 to 16, which fill the
        // rlBar, srlSmartInvest, toolbar and tvMessageCount fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rentetia.fortune.R.id.toolbar, 13);
        sViewsWithIds.put(com.rentetia.fortune.R.id.rl_bar, 14);
        sViewsWithIds.put(com.rentetia.fortune.R.id.tv_message_count, 15);
        sViewsWithIds.put(com.rentetia.fortune.R.id.srl_smart_invest, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    // requirement
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree once and returns the 17-entry array that the private
     * constructor casts slot by slot, so any change to the layout must keep the indices and tables
     * in step.
     */
    public FragmentSmartInvestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSmartInvestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed local fields, one per included binding, and matches the
        // localFieldId cases 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.rentetia.fortune.databinding.SmartInvestLayoutBullPeopleBinding) bindings[7]
            , (com.rentetia.fortune.databinding.SmartInvestLayoutChoiceTacticsBinding) bindings[10]
            , (com.rentetia.fortune.databinding.SmartInvestLayoutCounselorBinding) bindings[8]
            , (com.rentetia.fortune.databinding.SmartInvestLayoutQuotaBinding) bindings[11]
            , (com.rentetia.fortune.databinding.SmartInvestLayoutStrategyBinding) bindings[9]
            , (com.rentetia.fortune.databinding.SmartInvestLayoutTacticsBinding) bindings[6]
            , (com.rentetia.fortune.databinding.SmartInvestLayoutTopBinding) bindings[5]
            , (com.rentetia.fortune.databinding.SmartInvestLayoutZmTacticsBinding) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // Each view taken from the bindings array has its tag reset to null once captured, and the
        // three LinearLayouts below are treated the same way.
        this.flMessage.setTag(null);
        this.ivInvestSearch.setTag(null);
        // Registering each included binding as contained lets its changes come back here through
        // onFieldChange.
        setContainedBinding(this.layoutBullPeople);
        setContainedBinding(this.layoutChoiceTactics);
        setContainedBinding(this.layoutCounselor);
        setContainedBinding(this.layoutQuota);
        setContainedBinding(this.layoutStrategy);
        setContainedBinding(this.layoutTactics);
        setContainedBinding(this.layoutTop);
        setContainedBinding(this.layoutZmTactics);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty at construction, so the first executeBindings applies whatever
        // listener has been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so 0x200 replaces any pending bits. Because
                // 0x200 falls inside the 0x300 mask in executeBindings, the listener block still
                // runs.
                mDirtyFlags = 0x200L;
        }
        layoutTop.invalidateAll();
        layoutTactics.invalidateAll();
        layoutBullPeople.invalidateAll();
        layoutCounselor.invalidateAll();
        layoutStrategy.invalidateAll();
        layoutChoiceTactics.invalidateAll();
        layoutQuota.invalidateAll();
        layoutZmTactics.invalidateAll();
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then each included binding in turn, and the method
            // returns true at the first one with work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTop.hasPendingBindings()) {
            return true;
        }
        if (layoutTactics.hasPendingBindings()) {
            return true;
        }
        if (layoutBullPeople.hasPendingBindings()) {
            return true;
        }
        if (layoutCounselor.hasPendingBindings()) {
            return true;
        }
        if (layoutStrategy.hasPendingBindings()) {
            return true;
        }
        if (layoutChoiceTactics.hasPendingBindings()) {
            return true;
        }
        if (layoutQuota.hasPendingBindings()) {
            return true;
        }
        if (layoutZmTactics.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Only variable id 1, the click listener, is handled here; any other id changes nothing and
     * returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x100 lies inside the 0x300 mask, so the next executeBindings re-applies the
            // listener everywhere.
            mDirtyFlags |= 0x100L;
        }
        // Uses the same id 1 that setVariable accepts, so observers of this binding learn that the
        // listener changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so all of them follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTop.setLifecycleOwner(lifecycleOwner);
        layoutTactics.setLifecycleOwner(lifecycleOwner);
        layoutBullPeople.setLifecycleOwner(lifecycleOwner);
        layoutCounselor.setLifecycleOwner(lifecycleOwner);
        layoutStrategy.setLifecycleOwner(lifecycleOwner);
        layoutChoiceTactics.setLifecycleOwner(lifecycleOwner);
        layoutQuota.setLifecycleOwner(lifecycleOwner);
        layoutZmTactics.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCounselor((com.rentetia.fortune.databinding.SmartInvestLayoutCounselorBinding) object, fieldId);
            case 1 :
                return onChangeLayoutQuota((com.rentetia.fortune.databinding.SmartInvestLayoutQuotaBinding) object, fieldId);
            case 2 :
                return onChangeLayoutStrategy((com.rentetia.fortune.databinding.SmartInvestLayoutStrategyBinding) object, fieldId);
            case 3 :
                return onChangeLayoutTop((com.rentetia.fortune.databinding.SmartInvestLayoutTopBinding) object, fieldId);
            case 4 :
                return onChangeLayoutZmTactics((com.rentetia.fortune.databinding.SmartInvestLayoutZmTacticsBinding) object, fieldId);
            case 5 :
                return onChangeLayoutTactics((com.rentetia.fortune.databinding.SmartInvestLayoutTacticsBinding) object, fieldId);
            case 6 :
                return onChangeLayoutChoiceTactics((com.rentetia.fortune.databinding.SmartInvestLayoutChoiceTacticsBinding) object, fieldId);
            case 7 :
                return onChangeLayoutBullPeople((com.rentetia.fortune.databinding.SmartInvestLayoutBullPeopleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCounselor(com.rentetia.fortune.databinding.SmartInvestLayoutCounselorBinding LayoutCounselor, int fieldId) {
        // Only fieldId 0 counts as a change; any other fieldId is ignored and returns false. These
        // bits lie outside the 0x300 mask, so they affect hasPendingBindings but not the listener
        // block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutQuota(com.rentetia.fortune.databinding.SmartInvestLayoutQuotaBinding LayoutQuota, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutStrategy(com.rentetia.fortune.databinding.SmartInvestLayoutStrategyBinding LayoutStrategy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTop(com.rentetia.fortune.databinding.SmartInvestLayoutTopBinding LayoutTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutZmTactics(com.rentetia.fortune.databinding.SmartInvestLayoutZmTacticsBinding LayoutZmTactics, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTactics(com.rentetia.fortune.databinding.SmartInvestLayoutTacticsBinding LayoutTactics, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutChoiceTactics(com.rentetia.fortune.databinding.SmartInvestLayoutChoiceTacticsBinding LayoutChoiceTactics, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBullPeople(com.rentetia.fortune.databinding.SmartInvestLayoutBullPeopleBinding LayoutBullPeople, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a flag raised by another thread during
        // binding stays set for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        // 0x300 is 0x100 or 0x200. The block runs only after a listener change or a full
        // invalidation, so a flag such as 0x8 alone skips it.
        if ((dirtyFlags & 0x300L) != 0) {

            // With a null listener the wrapper stays null, which removes the click listeners from
            // the two views.
            if (onClick != null) {
                // The wrapper is created once and then reused, with setValue only swapping the
                // target listener.
                if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                    mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                androidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
            }

            this.flMessage.setOnClickListener(androidViewViewOnClickListener);
            this.ivInvestSearch.setOnClickListener(androidViewViewOnClickListener);
            // The included layouts get the raw listener, and layoutCounselor is the only one not
            // given it.
            this.layoutBullPeople.setOnClick(onClick);
            this.layoutChoiceTactics.setOnClick(onClick);
            this.layoutQuota.setOnClick(onClick);
            this.layoutStrategy.setOnClick(onClick);
            this.layoutTactics.setOnClick(onClick);
            this.layoutTop.setOnClick(onClick);
            this.layoutZmTactics.setOnClick(onClick);
        }
        // These calls run on every pass, so each included binding flushes its own pending changes
        // even when this binding has no listener change.
        executeBindingsOn(layoutTop);
        executeBindingsOn(layoutTactics);
        executeBindingsOn(layoutBullPeople);
        executeBindingsOn(layoutCounselor);
        executeBindingsOn(layoutStrategy);
        executeBindingsOn(layoutChoiceTactics);
        executeBindingsOn(layoutQuota);
        executeBindingsOn(layoutZmTactics);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of every click; it is replaced on each setValue call.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, so callers set no listener at all rather than a
            // wrapper that forwards to nothing.
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            // The wrapper is only handed out for a non-null value, so a click reaching an
            // installed wrapper has a target to forward to.
            this.value.onClick(arg0); 
        }
    }
}
