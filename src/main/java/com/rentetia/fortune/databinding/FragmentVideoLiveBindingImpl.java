/*
 * Wires the fragment_video_live view tree into the binding fields and passes one click listener to
 * it and to two included layout bindings. The constructor maps 11 view slots with mapBindings,
 * registers the two included bindings as observed local fields 0 and 1, then calls invalidateAll
 * to schedule a first pass. setOnClick and onFieldChange only set bits in mDirtyFlags and request
 * a rebind. executeBindings later reads and clears those bits under the object lock and applies
 * the listener. The included bindings also share this binding's lifecycle owner, its invalidation
 * and its pending-bindings check.
 */
package com.rentetia.fortune.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentetia.fortune.R;

/**
 * Generated binding for fragment_video_live: slot 0 is the root, slot 1 is the view that takes
 * the onClick listener, slots 2 to 3 are the included layouts (children of slot 10, the header
 * that scrolls away) and slots 4 to 9 are found by id.
 */
public class FragmentVideoLiveBindingImpl extends FragmentVideoLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, matching the count passed to mapBindings; index 10 is the parent whose
        // included children land in slots 2 and 3, in the same order as the two layout names.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(10, 
            new String[] {"video_live_layout_icons", "video_live_layout_plan"},
            new int[] {2, 3},
            new int[] {R.layout.video_live_layout_icons,
                R.layout.video_live_layout_plan});
        // Maps each view id to its slot in the bindings array, so mapBindings can place views that
        // carry an id but no binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ci_top_banner, 4);
        sViewsWithIds.put(R.id.fl_top_banner, 5);
        sViewsWithIds.put(R.id.srl_video_live, 6);
        sViewsWithIds.put(R.id.tl_fragment, 7);
        sViewsWithIds.put(R.id.top_banner, 8);
        sViewsWithIds.put(R.id.vp_video_live, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public FragmentVideoLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the Object array that the private
        // constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentVideoLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: one observed field for each included binding, numbered 0
        // and 1 by the setContainedBinding calls below.
        super(bindingComponent, root, 2
            , (com.example.marketmain.widget.circleIndicator.BaseCircleIndicator) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.rentetia.fortune.databinding.VideoLiveLayoutIconsBinding) bindings[2]
            , (com.rentetia.fortune.databinding.VideoLiveLayoutPlanBinding) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[7]
            , (com.youth.banner.Banner) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Registers layoutIcon as local field 0 and layoutPlan as field 1, so a change inside
        // either reaches onFieldChange with that index.
        setContainedBinding(this.layoutIcon);
        setContainedBinding(this.layoutPlan);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.ivMore.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the dirty flags to 0x8, replacing the all-ones initial value, so the first
        // executeBindings runs the listener step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 has no variable of its own; it lies inside the 0xc mask of
                // executeBindings, so a full invalidate reapplies the click listener even when
                // onClick was never set.
                mDirtyFlags = 0x8L;
        }
        // Included bindings keep their own flags, so they are invalidated separately; their work
        // then runs through executeBindingsOn.
        layoutIcon.invalidateAll();
        layoutPlan.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutIcon.hasPendingBindings()) {
            return true;
        }
        if (layoutPlan.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one handled, and its value must be a View.OnClickListener or
        // the cast throws; any other id changes nothing and returns false.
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
            // Bit 0x4 falls in the 0xc mask, so the next executeBindings rebinds ivMore and both
            // included layouts with the new listener, null included.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutIcon.setLifecycleOwner(lifecycleOwner);
        layoutPlan.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the bit index of that included binding's dirty flag.
        switch (localFieldId) {
            // Only field id 0 marks the included binding dirty; other field ids return false and
            // cause no rebind. Flag 0x1 lies outside the 0xc mask, so the rebind reaches only
            // executeBindingsOn, not the listener step.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            // Same as case 0, for layoutPlan, setting bit 0x2.
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change made while the views are
        // being updated sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        OnClickListenerImpl onClickAndroidViewViewOnClickListener = null;

        // 0xc is flags 2 and 3: a new onClick (0x4) or invalidateAll (0x8). Example: after
        // setOnClick the flags are 0x4, and 0x4 & 0xc = 0x4, so this branch runs; a change inside
        // layoutIcon gives 0x1 & 0xc = 0 and skips it.
        if ((dirtyFlags & 0xcL) != 0) {
                if (onClick != null) {
                    // One wrapper instance is kept and its target replaced on each pass; when
                    // onClick is null the local stays null and ivMore's listener is cleared.
                    if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    onClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.ivMore.setOnClickListener(onClickAndroidViewViewOnClickListener);
            // The included layouts receive the listener itself, not the wrapper.
            this.layoutIcon.setOnClick(onClick);
            this.layoutPlan.setOnClick(onClick);
        }
        // Runs the included layouts' pending bindings after this binding has handed them the
        // listener.
        executeBindingsOn(layoutIcon);
        executeBindingsOn(layoutPlan);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns this for a non-null listener and null otherwise, so the caller can pass the
         * result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this object is installed through executeBindings, which
            // calls setValue only with a non-null listener.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutIcon
        flag 1 (0x2L): layoutPlan
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
