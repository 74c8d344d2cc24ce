/*
 * Connects the news home layout, which contains two included sub-layouts, to one click listener
 * and keeps the child bindings in step with the parent. Construction maps 20 slots, registers both
 * included bindings as contained, and invalidates everything. setOnClick, and any change a child
 * reports through onFieldChange, sets bits in mDirtyFlags and leads to a rebind. executeBindings
 * takes the bits, pushes the listener to two image views and into the text child when the onClick
 * or full bit is set, and then runs both children's pending bindings on every pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also pass through to both children.
 */
package com.rentetia.fortune.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentetia.fortune.R;

public class FragmentHomeNewsBindingImpl extends FragmentHomeNewsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 slots. Each setIncludes call registers the include that sits inside the view at the
        // given slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Slot 1 (llTop) contains home_layout_textlunbo, whose binding goes into slot 6.
        sIncludes.setIncludes(1
            , new String[] {"home_layout_textlunbo"}
            , new int[] {6}
            , new int[] {R.layout.home_layout_textlunbo});
        // Slot 2 (mboundView2) contains home_layout_category_news, whose binding goes into slot 5.
        sIncludes.setIncludes(2
            , new String[] {"home_layout_category_news"}
            , new int[] {5}
            , new int[] {R.layout.home_layout_category_news});
        // Views reached only by id take slots 7–19. Slots 0–6 hold the root, llTop, mboundView2,
        // the two image views and the two include bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srl_app_home, 7);
        sViewsWithIds.put(R.id.mcl, 8);
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.toolbar_layout, 10);
        sViewsWithIds.put(R.id.fl_top_banner, 11);
        sViewsWithIds.put(R.id.top_banner, 12);
        sViewsWithIds.put(R.id.ci_top_banner, 13);
        sViewsWithIds.put(R.id.fl_bot_banner, 14);
        sViewsWithIds.put(R.id.bot_banner, 15);
        sViewsWithIds.put(R.id.ci_bottom_banner, 16);
        sViewsWithIds.put(R.id.fl_bottom_tab, 17);
        sViewsWithIds.put(R.id.tl_fragment, 18);
        sViewsWithIds.put(R.id.vp_fragment_bottom, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Created lazily and reused, so both image views share one wrapper.
     */
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public FragmentHomeNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 matches the size given to IncludedLayouts, covering slots 0–19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHomeNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is inTextlunbo and 1 is inCategory,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.youth.banner.Banner) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.example.marketmain.widget.circleIndicator.BaseCircleIndicator) bindings[16]
            , (com.example.marketmain.widget.circleIndicator.BaseCircleIndicator) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[11]
            , (com.rentetia.fortune.databinding.HomeLayoutCategoryNewsBinding) bindings[5]
            , (com.rentetia.fortune.databinding.HomeLayoutTextlunboBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (com.youth.banner.Banner) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            );
        this.bottomNewsEdit.setTag(null);
        this.bottomNewsExit.setTag(null);
        // Registering the children as contained routes their rebind requests through this binding.
        setContainedBinding(this.inCategory);
        setContainedBinding(this.inTextlunbo);
        this.llTop.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It is assigned rather than ORed, and it passes the
                // 0xc test in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated before this binding asks for its rebind, so the
        // executeBindingsOn calls at the end of executeBindings have work to do.
        inCategory.invalidateAll();
        inTextlunbo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending work for this binding.
        if (inCategory.hasPendingBindings()) {
            return true;
        }
        if (inTextlunbo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the onClick variable
        if (1 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            // Any id other than 1 reports false, meaning the variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // 0x4 is the onClick bit. Because 0x4 & 0xc is nonzero, the next executeBindings
            // reapplies the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so anything they observe follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        inCategory.setLifecycleOwner(lifecycleOwner);
        inTextlunbo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the observed-slot order: 0 is the text child and 1 is the category
        // child. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeInTextlunbo((com.rentetia.fortune.databinding.HomeLayoutTextlunboBinding) object, fieldId);
            case 1 :
                return onChangeInCategory((com.rentetia.fortune.databinding.HomeLayoutCategoryNewsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInTextlunbo(com.rentetia.fortune.databinding.HomeLayoutTextlunboBinding InTextlunbo, int fieldId) {
        // 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1, which executeBindings never tests (0x1 & 0xc = 0), so the
                    // change only schedules a pass that runs the children's bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInCategory(com.rentetia.fortune.databinding.HomeLayoutCategoryNewsBinding InCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same as above: 0x2 & 0xc is 0, so only the children's bindings are affected.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickValue = mOnClick;
        android.view.View.OnClickListener onClickValueAndroidViewViewOnClickListener = null;


        // Example: a change from the category child gives dirty 0x2, and 0x2 & 0xc = 0, so the
        // listeners are left as they are.
        if ((dirtyFlags & 0xcL) != 0) {
        if (onClickValue != null) {
            onClickValueAndroidViewViewOnClickListener = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClickValue));
        }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.bottomNewsEdit.setOnClickListener(onClickValueAndroidViewViewOnClickListener);
            this.bottomNewsExit.setOnClickListener(onClickValueAndroidViewViewOnClickListener);
            // The text child gets the raw listener, not the wrapper, which is the same value
            // getOnClick returns.
            this.inTextlunbo.setOnClick(onClickValue);
        }
        // Runs after the parent's own updates, so a listener just passed to inTextlunbo is applied
        // in this same pass.
        executeBindingsOn(inCategory);
        executeBindingsOn(inTextlunbo);
    }
    /**
     * Forwards each click to the listener it holds. setValue returns null for a null value, so the
     * views get null instead of an empty wrapper.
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
        flag 0 (0x1L): inTextlunbo
        flag 1 (0x2L): inCategory
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
