/*
 * Builds the activity_video_live_new binding from an eighteen-slot array and attaches the onClick
 * variable to seven views: avatar, baseLoadV, btSignUp, follow, ivClose, ivShare and rlName. Ten
 * further views, from the player to the pager, are found through the id table and only stored.
 * setOnClick and invalidateAll record dirty bits under the object's lock and request a rebind.
 * executeBindings, run later by the base class, consumes the bits and sets one shared
 * OnClickListenerImpl, or null, on all seven views at once. Because the wrapper is reused and
 * retargeted, swapping listeners allocates nothing after the first.
 */
package com.rentetia.fortune.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentetia.fortune.R;

/**
 * Generated binding for activity_video_live_new: slot 0 is the root, slots 1 to 7 are the views
 * that take the onClick listener and slots 8 to 17 are found by id.
 */
public class ActivityVideoLiveNewBindingImpl extends ActivityVideoLiveNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 17 are assigned to id-located views here; the constructor's casts read these
        // same slots, so any renumbering must be mirrored there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_player, 8);
        sViewsWithIds.put(R.id.hour, 9);
        sViewsWithIds.put(R.id.ll_last_time, 10);
        sViewsWithIds.put(R.id.ll_not_buy, 11);
        sViewsWithIds.put(R.id.min, 12);
        sViewsWithIds.put(R.id.name, 13);
        sViewsWithIds.put(R.id.second, 14);
        sViewsWithIds.put(R.id.serialcode, 15);
        sViewsWithIds.put(R.id.tb, 16);
        sViewsWithIds.put(R.id.vp, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public ActivityVideoLiveNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root, seven listener views and ten id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityVideoLiveNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so the slots interleave. For
        // example, detailPlayer is slot 8 between btSignUp (3) and follow (4), and rlName is slot
        // 7 after name (13).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[16]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding markers only on the root and the seven listener views; the id-located
        // views are left alone.
        this.mboundView0.setTag(null);
        this.avatar.setTag(null);
        this.baseLoadV.setTag(null);
        this.btSignUp.setTag(null);
        this.follow.setTag(null);
        this.ivClose.setTag(null);
        this.ivShare.setTag(null);
        this.rlName.setTag(null);
        setRootTag(root);
        // With bit 0x2 pending, the first pass sets every clickable view's listener to the current
        // value, which is null until setOnClick is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2; executeBindings reads mOnClick fresh, so a
                // dropped 0x1 loses nothing.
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
            // Id 1 is onClick; a value that is not a listener throws ClassCastException here, and
            // other ids return false.
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The field is written before the flag, so the rebind, which reads mOnClick after clearing
        // the flags, sees the new listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Only requests a rebind; the seven views keep their previous listener until
        // executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change can
        // mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take the bits and reset them under the lock; a change arriving after this sets a bit
            // that schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        OnClickListenerImpl onClickAndroidViewViewOnClickListener = null;

        // Example: after setOnClick(l), dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the
        // wrapper targets l and is set on all seven views. A pass with flags 0 changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                if (onClick != null) {
                    if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    onClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
                }
        }
        // Either bit reapplies the listener; a null onClick leaves the local null and clears every
        // view's listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatar.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.baseLoadV.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.btSignUp.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.follow.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.ivClose.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.ivShare.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.rlName.setOnClickListener(onClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Null in yields null out, so a wrapper without a target is never attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the listener from the latest setValue; because the wrapper is shared, a
            // retarget changes what all seven views call.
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
