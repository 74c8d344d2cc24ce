/*
 * Concrete binding for activity_text_living that routes one click listener to clAdviser, follow
 * and ivBack. setOnClick, reached directly or through setVariable with id 1, stores the listener,
 * sets dirty bit 0x1, announces the change and requests a rebind. executeBindings takes and clears
 * the flags under the object's lock. It then wraps a non-null listener in a reused
 * OnClickListenerImpl and sets it on the three views, or sets null when there is no listener. The
 * constructor's invalidateAll sets bit 0x2, so the first rebind runs even with no listener.
 */
package com.rentetia.fortune.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentetia.fortune.R;

public class ActivityTextLivingBindingImpl extends ActivityTextLivingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 4 to 12 of the thirteen-slot array. Slot 0 is the top LinearLayout, and
        // slots 1 to 3, read below as ivBack, clAdviser and follow, have no id entry here.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.base_load_v, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.code, 8);
        sViewsWithIds.put(R.id.adviser_level_text, 9);
        sViewsWithIds.put(R.id.adviser_level, 10);
        sViewsWithIds.put(R.id.tb_course_type2, 11);
        sViewsWithIds.put(R.id.vp_course2, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public ActivityTextLivingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 13 slots: the root, the three click targets and the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityTextLivingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.rentetia.lib.util.roundcorners.RCImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        // Clears the tags on the three click targets and the root. setRootTag then stores this
        // binding on the root view.
        this.clAdviser.setTag(null);
        this.follow.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate-all uses 0x2, apart from onClick's 0x1. hasPendingBindings reports
                // true until executeBindings clears it.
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
        // Any other id returns false, telling the caller this layout has no such variable.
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
            // ORed so a still-pending invalidate-all bit is not lost.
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
            // Flags are copied and zeroed in one locked step. A setOnClick that arrives during the
            // view updates therefore sets a fresh bit rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        OnClickListenerImpl onClickOnClickAndroidViewViewOnClickListener = null;
        // After setOnClick on an already-bound view the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // wrapper is refreshed. With both bits set (0x3) it is still refreshed only once.
        if ((dirtyFlags & 0x3L) != 0 && onClick != null) {
            // reuse the cached wrapper, creating it on first use
            if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            onClickOnClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
        }
        // When onClick is null the local wrapper stays null, so all three views have their
        // listeners removed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.clAdviser.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.follow.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null value yields null, so the views get no listener rather than a wrapper that
            // would forward to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is never null while this wrapper is attached, since setValue is only called
            // with a non-null listener.
            this.value.onClick(arg0);
        }
    }
}
