/*
 * Connects the views of smart_invest_layout_quota to the onClick variable. The constructor
 * collects six views into slots, hands them to the base class, and clears the tags of the root and
 * of slot 1, the view taken by its binding tag rather than by id. Setting a listener flags bit 0x1
 * and schedules a rebind. executeBindings then wraps a non-null listener in a single reused
 * OnClickListenerImpl and sets it on llQuotaMore, or sets null there when no listener is held.
 */
package com.rentetia.fortune.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentetia.fortune.R;

/**
 * Generated binding for smart_invest_layout_quota: slot 0 is the root, slot 1 is the view that
 * takes the onClick listener and slots 2 to 5 are found by id.
 */
public class SmartInvestLayoutQuotaBindingImpl extends SmartInvestLayoutQuotaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 2 to 5 are looked up by id. Slot 1 is absent because llQuotaMore is found
        // through its binding tag.
        sViewsWithIds.put(R.id.ll_quota, 2);
        sViewsWithIds.put(R.id.stl_tab2, 3);
        sViewsWithIds.put(R.id.ts_quota_news, 4);
        sViewsWithIds.put(R.id.vp_quota, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public SmartInvestLayoutQuotaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 6 matches the highest slot index, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SmartInvestLayoutQuotaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not index order: slot 2 is llQuota and
        // slot 1 is llQuotaMore.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[3]
            , (android.widget.TextSwitcher) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // llQuotaMore needed its tag only so mapBindings could place it in slot 1. Clearing it
        // after mapping frees the tag.
        this.llQuotaMore.setTag(null);
        setRootTag(root);
        // Bit 0x2 guarantees one bind pass, which sets llQuotaMore's listener even if setOnClick
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value, so only the two bits covered by the 0x3
                // mask remain.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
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

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // ORing keeps a still-pending 0x2. For example, 0x2 | 0x1 gives 0x3, and both reasons
            // are handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setter racing with this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Stays null unless a listener is held, so the setOnClickListener call below then clears
        // the click handler on llQuotaMore.
        OnClickListenerImpl onClickAndroidViewViewOnClickListener = null;

        // Right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so this branch
        // runs with onClick still null. After setOnClick(l) the flags are 0x1, and the wrapper is
        // created once and then reused on later passes.
        if ((dirtyFlags & 0x3L) != 0) {
                if (onClick != null) {
                    if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the wrapper itself here, because onClick was just checked
                    // to be non-null.
                    onClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Applied whenever either bit is set, so a cleared listener reaches the view as null
            // as well.
            this.llQuotaMore.setOnClickListener(onClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the view's listener instead of
            // installing a wrapper with nothing inside it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the listener currently held.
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
