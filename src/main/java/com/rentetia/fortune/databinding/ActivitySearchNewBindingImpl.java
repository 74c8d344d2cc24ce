/*
 * Concrete data binding for activity_search_new. It maps the layout's views into an array, passes
 * them to the parent's final fields, and attaches one View.OnClickListener to ten clickable views.
 * Changes are tracked in a two-bit dirty mask guarded by synchronized(this): setOnClick sets 0x1
 * and invalidateAll sets 0x2. requestRebind then schedules executeBindings, which snapshots and
 * clears the mask and reapplies the listener when either bit is set. The listener is wrapped in a
 * reused OnClickListenerImpl, so every view receives the same wrapper instance.
 */
package com.rentetia.fortune.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentetia.fortune.R;

public class ActivitySearchNewBindingImpl extends ActivitySearchNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for includes.
        sIncludes = null;
        // Maps view ids that carry no binding expression to their slots in the bindings array.
        // Slots 0 through 10 do not appear here; those views are located through their layout
        // tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 11);
        sViewsWithIds.put(R.id.iv_search_icon, 12);
        sViewsWithIds.put(R.id.et_search, 13);
        sViewsWithIds.put(R.id.ll_hot, 14);
        sViewsWithIds.put(R.id.ll_history, 15);
        sViewsWithIds.put(R.id.rv_history, 16);
        sViewsWithIds.put(R.id.rv_hot_stock, 17);
        sViewsWithIds.put(R.id.ll_hot_plan, 18);
        sViewsWithIds.put(R.id.rv_hot_plan, 19);
        sViewsWithIds.put(R.id.rv_hot_news, 20);
        sViewsWithIds.put(R.id.ll_search, 21);
        sViewsWithIds.put(R.id.tv_stock, 22);
        sViewsWithIds.put(R.id.rv_search, 23);
        sViewsWithIds.put(R.id.tv_fund, 24);
        sViewsWithIds.put(R.id.rv_search_fund, 25);
        sViewsWithIds.put(R.id.tv_plate, 26);
        sViewsWithIds.put(R.id.rv_search_plate, 27);
        sViewsWithIds.put(R.id.tabLayout, 28);
        sViewsWithIds.put(R.id.iv_hidden, 29);
        sViewsWithIds.put(R.id.keyboard_view, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickListener;

    public ActivitySearchNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the size of the bindings array: slots 0 through 30, where 30 is the highest index
        // used, for keyboard_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivitySearchNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array slot is cast to the view type the parent constructor expects. The 0 passes no
        // observed local fields, which is consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (com.rentetia.fortune.view.keyboard.DIYKeyboardViewEx) bindings[30]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.flyco.tablayout.CommonTabLayout) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            );
        // The views whose tags are reset here are exactly those in slots 0 through 10, the ones
        // missing from sViewsWithIds; their tags are cleared to null once mapping is done.
        this.ivBack.setTag(null);
        this.ivDelete.setTag(null);
        this.ivHide.setTag(null);
        this.ivPlateNext.setTag(null);
        this.ivStockNext.setTag(null);
        // Slot 0 is the root RelativeLayout; it is kept only so its tag can be cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAllHotNews.setTag(null);
        this.tvHisDel.setTag(null);
        this.tvPlateNext.setTag(null);
        this.tvSearch.setTag(null);
        this.tvStockNext.setTag(null);
        // Associates this binding with the root view, so DataBindingUtil.getBinding can find it
        // from the root later.
        setRootTag(root);
        // Forces a first pass, so the views get a listener state, null if setOnClick has not been
        // called, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, but 0x2 alone still matches the 0x3
                // mask in executeBindings, so the listener is reapplied anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial all-ones value before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is routed to setOnClick and is the same id notified there. Any other id
        // returns false and changes nothing. A value for id 1 that is not a View.OnClickListener
        // throws ClassCastException.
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
        // The field is written before the dirty bit is set, so the pass triggered by the rebind
        // reads the new listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are notified first, and the view update is scheduled afterwards.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and reset together under the lock, so a setOnClick arriving during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        OnClickListenerImpl onClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits. For example, after setOnClick on a fresh binding the flags are
        // 0x3, and after invalidateAll alone they are 0x2; either way this block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener the wrapper variable stays null, so every view below gets
            // setOnClickListener(null).
            if (onClick != null) {
                // read onClick::onClick
                    if (mOnClickListener == null) {
                        // The wrapper is created lazily once and reused; setValue swaps its target
                        // and returns the same instance.
                        mOnClickListener = new OnClickListenerImpl();
                    }
                    onClickAndroidViewViewOnClickListener = mOnClickListener.setValue(onClick);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All ten views share one wrapper, so a click on any of them reaches the same
            // listener, which receives the clicked View as its argument.
            this.ivBack.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.ivDelete.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.ivHide.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.ivPlateNext.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.ivStockNext.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.tvAllHotNews.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.tvHisDel.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.tvPlateNext.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.tvSearch.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.tvStockNext.setOnClickListener(onClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null target yields no listener at all rather than a wrapper with nothing to
            // forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click unchanged; the wrapper is only installed on views when setValue
            // returned it, that is, when value was non-null.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
