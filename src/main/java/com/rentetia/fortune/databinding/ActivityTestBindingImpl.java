/*
 * Concrete binding for activity_test that sets one click listener on ivBack and tvSkinApply.
 * setOnClick, or setVariable with id 1, stores the listener, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then copies and clears the flags under the lock and attaches a shared
 * wrapper around the listener to both views. When the listener is null it passes null to both
 * views instead. The constructor sets invalidate-all bit 0x2, so the first rebind applies the
 * current listener even if none was set.
 */
package com.rentetia.fortune.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentetia.fortune.R;

public class ActivityTestBindingImpl extends ActivityTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2, read below as ivBack and tvSkinApply, have no id entry here, yet the
        // constructor still reads them from the mapped array.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
        sViewsWithIds.put(R.id.tv_to_login, 5);
        sViewsWithIds.put(R.id.vp_skin, 6);
        sViewsWithIds.put(R.id.tv_skin_mode, 7);
        sViewsWithIds.put(R.id.ci_skin, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Nine slots: the root, the two click targets and the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.example.marketmain.widget.circleIndicator.BaseCircleIndicator) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.rentetia.lib.util.roundcorners.RCTextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // Clears the tags of the two click targets and the root LinearLayout. setRootTag then
        // records this binding on the root.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSkinApply.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits one bit above onClick's 0x1, so invalidate-all never collides with the
                // variable's flag.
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
        // Id 1 is the same id that setOnClick announces through notifyPropertyChanged. Any other
        // id returns false and changes nothing.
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
            // ORed rather than assigned, so a pending invalidate-all bit is kept.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        OnClickListenerImpl onClickOnClickAndroidViewViewOnClickListener = null;
        // 0x3 tests both the onClick bit and the invalidate-all bit. Right after construction the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the listener is applied. After setOnClick the flags
        // are 0x1, which gives 1.
        if ((dirtyFlags & 0x3L) != 0 && onClick != null) {
            // reuse the cached wrapper, creating it on first use
            if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            onClickOnClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
        }
        // Runs even when onClick is null, so null is passed to both views and their listeners are
        // removed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.tvSkinApply.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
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
            // Returns null for a null listener so the result can go straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while this wrapper is attached, because executeBindings only calls
            // setValue with a non-null listener.
            this.value.onClick(arg0);
        }
    }
}
