/*
 * Binds the custom main screen by mapping eight view slots, handing them to the base class and
 * tracking one onClick variable with two dirty bits. setOnClick records the listener and sets bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears both under the lock. When
 * either is set, it installs one reused forwarding listener on the add button and the two images,
 * or null when no listener is set.
 */
package com.rentetia.fortune.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentetia.fortune.R;

/**
 * Generated binding for activity_custom_main: slot 0 is the root, slots 1 to 3 are the views that
 * take the onClick listener and slots 4 to 7 are found by id.
 */
public class ActivityCustomMainBindingImpl extends ActivityCustomMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 7 come from ids because those views have no bound expressions; the indices
        // must match the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_config_null, 4);
        sViewsWithIds.put(R.id.stl_table, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.vp_pager, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public ActivityCustomMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 sizes the array: index 0 is the root, 1 to 3 the click targets and 4 to 7 the id
        // lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCustomMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // The root is kept only to clear its tag; no later step touches it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the binder's lookup tags from the three click targets.
        this.btnAdd.setTag(null);
        this.ivCustomPanelExit.setTag(null);
        this.ivSetting.setTag(null);
        setRootTag(root);
        // This is the last step, after all fields are set, so a rebind never sees unset views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it replaces the all-ones value from the field
                // initializer.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true right after construction, because invalidateAll left 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 matches the property id notified in setOnClick. A value of the wrong type fails the
        // cast, and other ids return false.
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
            // Marks the listener dirty under the same lock that executeBindings uses to read the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules the pass that moves the new listener onto the views.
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
            // Taking and zeroing the flags together means a later setter always leaves a fresh
            // bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        OnClickListenerImpl onClickAndroidViewViewOnClickListener = null;

        // Both bits lead here: 0x2 from construction or 0x1 from setOnClick each AND with 0x3 to a
        // nonzero value.
        if ((dirtyFlags & 0x3L) != 0) {
                if (onClick != null) {
                    if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                        // Created on first need, then kept for every later pass.
                        mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    onClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null onClick leaves the local null, so all three views lose their listener.
            this.btnAdd.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.ivCustomPanelExit.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.ivSetting.setOnClickListener(onClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, so an empty wrapper is never installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to the current target.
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
