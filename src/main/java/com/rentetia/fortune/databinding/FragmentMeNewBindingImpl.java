/*
 * Concrete binding for fragment_me_new that locates all 39 views and routes one click listener to
 * thirteen of them. The public constructor fills a 39-slot array with mapBindings. The private one
 * casts each slot into the parent's fields, clears the binding tags and schedules a first pass
 * through invalidateAll. setOnClick and invalidateAll only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later reads and clears those bits under the same lock; if either bit was
 * set, it puts the current listener, wrapped in a reusable OnClickListenerImpl, on each clickable
 * view.
 */
package com.rentetia.fortune.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentetia.fortune.R;

public class FragmentMeNewBindingImpl extends FragmentMeNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Covers slots 14 to 38, the views reached only by id. Slot 0, the root, and slots 1 to
        // 13, the thirteen views that receive the click listener, are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_me, 14);
        sViewsWithIds.put(R.id.ll_member, 15);
        sViewsWithIds.put(R.id.tv_user_no, 16);
        sViewsWithIds.put(R.id.iv_user_no_copy, 17);
        sViewsWithIds.put(R.id.ll_gold_service, 18);
        sViewsWithIds.put(R.id.tv_gold_title, 19);
        sViewsWithIds.put(R.id.tv_gold_number, 20);
        sViewsWithIds.put(R.id.tv_service_title, 21);
        sViewsWithIds.put(R.id.tv_service_number, 22);
        sViewsWithIds.put(R.id.ll_rv1, 23);
        sViewsWithIds.put(R.id.rv1, 24);
        sViewsWithIds.put(R.id.ci_rv1_indicator, 25);
        sViewsWithIds.put(R.id.rv2, 26);
        sViewsWithIds.put(R.id.fl_top_banner, 27);
        sViewsWithIds.put(R.id.top_banner, 28);
        sViewsWithIds.put(R.id.ci_top_banner, 29);
        sViewsWithIds.put(R.id.ll_rv3, 30);
        sViewsWithIds.put(R.id.rv3, 31);
        sViewsWithIds.put(R.id.ci_rv3_indicator, 32);
        sViewsWithIds.put(R.id.rv_service, 33);
        sViewsWithIds.put(R.id.tv_app_version, 34);
        sViewsWithIds.put(R.id.ll_title, 35);
        sViewsWithIds.put(R.id.temp_view, 36);
        sViewsWithIds.put(R.id.tv_title, 37);
        sViewsWithIds.put(R.id.tv_msg_count, 38);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Created on the first non-null listener and reused afterwards, so repeated setOnClick calls
     * do not allocate new wrappers.
     */
    @Nullable
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public FragmentMeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the slot count, indices 0 to 38, matching the highest value placed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentMeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Each cast must match the
        // view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.example.marketmain.widget.circleIndicator.BaseCircleIndicator) bindings[25]
            , (com.example.marketmain.widget.circleIndicator.BaseCircleIndicator) bindings[32]
            , (com.example.marketmain.widget.circleIndicator.BaseCircleIndicator) bindings[29]
            , (android.widget.FrameLayout) bindings[27]
            , (com.rentetia.lib.util.roundcorners.RCImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[6]
            , (com.rentetia.lib.util.roundcorners.RCRelativeLayout) bindings[7]
            , (com.rentetia.lib.util.roundcorners.RCRelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.rentetia.lib.util.roundcorners.RCRecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (com.rentetia.fortune.view.MyScrollview) bindings[14]
            , (android.view.View) bindings[36]
            , (com.youth.banner.Banner) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[38]
            , (com.rentetia.lib.util.roundcorners.RCTextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            );
        // Only the tagged views, slots 0 to 13, have their tags cleared once mapping is done;
        // setRootTag then ties the root to this binding.
        this.ivAvatar.setTag(null);
        this.ivChangeSkin.setTag(null);
        this.ivMsg.setTag(null);
        this.ivSetting.setTag(null);
        this.ivTest.setTag(null);
        this.ivTopBg.setTag(null);
        this.llUserNo.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlGold.setTag(null);
        this.rlService.setTag(null);
        this.tvMemberMark.setTag(null);
        this.tvNewVersion.setTag(null);
        this.tvNickName.setTag(null);
        this.tvWelcomeTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only flag 1, but the binding pass tests against mask 0x3, so it still
                // reapplies the current listener, or null, to every clickable view.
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
        // Id 1 is routed to setOnClick, whose cast throws ClassCastException for a non-listener
        // value. Any other id returns false, which tells callers the variable was not handled.
        boolean variableSet = true;
        // 1 is the id of the onClick variable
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
            // Flag 0 marks onClick as changed. The bit is set under the same lock that
            // executeBindings uses when it reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(1) informs property observers, and requestRebind then schedules
        // executeBindings instead of running it now.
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
            // The flags are copied and cleared in one locked step. A setter that runs during this
            // pass therefore sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        android.view.View.OnClickListener onClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both flags. For example, after setOnClick(l) the flags are 0x1, so 0x1 &
        // 0x3 is nonzero, the wrapper's value becomes l, and that wrapper is the listener applied
        // below.
        if ((dirtyFlags & 0x3L) != 0) {
                // When onClick is null the wrapper is left untouched and null is applied, which
                // removes the listener from all thirteen views.
                if (onClick != null) {
                    // read onClick::onClick(v)
                    onClickAndroidViewViewOnClickListener = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick));
                }
        }
        // This uses the same mask as the step above, so the listener built there, or null,
        // replaces whatever each view had.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivAvatar.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.ivChangeSkin.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.ivMsg.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.ivSetting.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.ivTest.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.ivTopBg.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.llUserNo.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.rlGold.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.rlService.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.tvMemberMark.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.tvNewVersion.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.tvNickName.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.tvWelcomeTip.setOnClickListener(onClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set only through setValue, which executeBindings calls with a non-null listener before
         * the wrapper is attached to any view.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller use the result directly as the
            // listener to install, so nothing is installed in that case.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click unchanged. value is non-null whenever this wrapper is installed,
            // because executeBindings installs it only after setValue with a non-null listener.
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
