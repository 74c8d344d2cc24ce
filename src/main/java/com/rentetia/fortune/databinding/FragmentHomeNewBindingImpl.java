/*
 * Connects the home layout's views to one bindable click listener. The constructor maps the
 * inflated hierarchy into a 24-slot array and passes the typed views to the base constructor. It
 * then clears their tags and schedules a first rebind. setOnClick stores the listener, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the dirty bits under the
 * object's lock. When the onClick bit or the full-rebind bit is set, it attaches one shared
 * OnClickListenerImpl wrapper to eight clickable views. mDirtyFlags is the shared state, and every
 * read or write of it is synchronized on this.
 */
package com.rentetia.fortune.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentetia.fortune.R;

public class FragmentHomeNewBindingImpl extends FragmentHomeNewBinding {

    /**
     * There are no included sub-layouts, so mapBindings gets null for the include table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 9–23 are views reached by id
        // only. Slots 0–8 hold the root and the eight views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 9);
        sViewsWithIds.put(R.id.view_top_bar, 10);
        sViewsWithIds.put(R.id.iv_home_subscribe, 11);
        sViewsWithIds.put(R.id.tv_message_count, 12);
        sViewsWithIds.put(R.id.iv_home_message, 13);
        sViewsWithIds.put(R.id.tv_message_sys_count, 14);
        sViewsWithIds.put(R.id.ll_tab, 15);
        sViewsWithIds.put(R.id.stl_tab, 16);
        sViewsWithIds.put(R.id.vp_home, 17);
        sViewsWithIds.put(R.id.v_bottom, 18);
        sViewsWithIds.put(R.id.tv_index_name, 19);
        sViewsWithIds.put(R.id.tv_index_value, 20);
        sViewsWithIds.put(R.id.tv_index_amount, 21);
        sViewsWithIds.put(R.id.tv_index_rate, 22);
        sViewsWithIds.put(R.id.iv_pack_up, 23);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * Created lazily in executeBindings and reused on later passes, so all eight views share one
     * listener object.
     */
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public FragmentHomeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count: 1 root, plus 8 clickable views, plus 15 id-only views from
        // sViewsWithIds, covering indices 0–23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no fields, which is why onFieldChange returns false.
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // the first one is slot 3.
        super(bindingComponent, root, 0
            , (com.rentetia.lib.util.roundcorners.RCTextView) bindings[3]
            , (com.rentetia.fortune.view.FloatingImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[16]
            , (com.example.marketmain.widget.DinMediumTextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (com.example.marketmain.widget.DinMediumTextView) bindings[22]
            , (com.example.marketmain.widget.DinMediumTextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[10]
            , (com.rentetia.fortune.mvp.ui.widget.CustomViewPager) bindings[17]
            );
        // Tags are cleared after mapping so the binding tags from the layout are not left on the
        // views.
        this.btHomeResearch.setTag(null);
        this.fabAiindex.setTag(null);
        this.flClose.setTag(null);
        this.flMessage.setTag(null);
        this.flMessageSys.setTag(null);
        this.ivCustomPanel.setTag(null);
        this.ivCustomerService.setTag(null);
        this.llBottomContent.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Forces a first pass, so the current mOnClick (null until setOnClick is called) is
        // applied to all eight views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the full-rebind bit, and because executeBindings
                // tests 0x3, this bit alone makes every listener be reassigned.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, since there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 1 returns false, which tells the caller the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 1 is the id of the onClick variable
        if (1 == variableId) {
            // A value for id 1 that is not an OnClickListener throws ClassCastException here.
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The field is written before the dirty bit, so the rebind that follows reads the new
        // listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable checks. Observers are told of the change
        // before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking the bits and zeroing them under the lock means a setOnClick that arrives
            // during this pass sets a fresh bit and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickValue = mOnClick;
        android.view.View.OnClickListener onClickValueAndroidViewViewOnClickListener = null;

        // Example: after setOnClick on a clean binding, dirtyFlags is 0x1; 0x1 & 0x3 is nonzero,
        // so the wrapper is pointed at the new listener.
        if ((dirtyFlags & 0x3L) != 0) {
        // With a null listener the wrapper is left alone and null is passed to each view, which
        // removes their click handlers.
        if (onClickValue != null) {
            // setValue returns the wrapper itself for a non-null value, so all eight views get the
            // same instance.
            onClickValueAndroidViewViewOnClickListener = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClickValue));
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btHomeResearch.setOnClickListener(onClickValueAndroidViewViewOnClickListener);
            this.fabAiindex.setOnClickListener(onClickValueAndroidViewViewOnClickListener);
            this.flClose.setOnClickListener(onClickValueAndroidViewViewOnClickListener);
            this.flMessage.setOnClickListener(onClickValueAndroidViewViewOnClickListener);
            this.flMessageSys.setOnClickListener(onClickValueAndroidViewViewOnClickListener);
            this.ivCustomPanel.setOnClickListener(onClickValueAndroidViewViewOnClickListener);
            this.ivCustomerService.setOnClickListener(onClickValueAndroidViewViewOnClickListener);
            this.llBottomContent.setOnClickListener(onClickValueAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards each click to the listener it currently holds. setValue returns null for a null
     * value, so a view is never given a wrapper with nothing to call.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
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
