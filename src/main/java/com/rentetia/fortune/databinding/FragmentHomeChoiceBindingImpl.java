/*
 * Connects the home choice fragment layout to its data. The constructor maps 16 view slots: slots
 * 2 to 8 hold seven nested layout bindings, and slots 9 to 15 hold views found by id. It also
 * registers the nested bindings so their changes reach onFieldChange. A single long, mDirtyFlags,
 * guarded by synchronized(this), records what changed: bits 0 to 6 for the nested bindings, bit 7
 * for the click listener and bit 8 for a full invalidation. Setters and change callbacks set bits
 * and request a rebind; executeBindings later takes and clears the bits, forwards the listener
 * when needed and then runs each nested binding.
 */
package com.rentetia.fortune.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentetia.fortune.R;

public class FragmentHomeChoiceBindingImpl extends FragmentHomeChoiceBinding {

    /**
     * Sized for 16 binding slots; the block below says the view in slot 1 contains seven included
     * layouts whose bindings land in slots 2 to 8, in the same order as the name and layout
     * arrays.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(16);
    static {
        sIncludes.setIncludes(1, 
            new String[] {"home_layout_category", "home_layout_live_list", "home_layout_counselor", "home_layout_market_sentiment", "home_layout_topics_read", "home_layout_textlunbo", "home_layout_news_recommend"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {R.layout.home_layout_category,
                R.layout.home_layout_live_list,
                R.layout.home_layout_counselor,
                R.layout.home_layout_market_sentiment,
                R.layout.home_layout_topics_read,
                R.layout.home_layout_textlunbo,
                R.layout.home_layout_news_recommend});
    }
    /**
     * Maps view ids to slot indexes 9 to 15 so mapBindings can place the views found by id rather
     * than by include; these slots feed the superclass constructor below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srl_app_home, 9);
        sViewsWithIds.put(R.id.fl_top_banner, 10);
        sViewsWithIds.put(R.id.top_banner, 11);
        sViewsWithIds.put(R.id.ci_top_banner, 12);
        sViewsWithIds.put(R.id.fl_bot_banner, 13);
        sViewsWithIds.put(R.id.bot_banner, 14);
        sViewsWithIds.put(R.id.ci_bottom_banner, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks the root's hierarchy into a 16-element array using sIncludes and
     * sViewsWithIds, then hands that array to the private constructor.
     */
    public FragmentHomeChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHomeChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the local field count, one per nested binding, then each slot cast to its
        // view or binding type; a slot holding a different type makes construction fail with a
        // ClassCastException.
        super(bindingComponent, root, 7
            , (com.youth.banner.Banner) bindings[14]
            , (com.example.marketmain.widget.circleIndicator.BaseCircleIndicator) bindings[15]
            , (com.example.marketmain.widget.circleIndicator.BaseCircleIndicator) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            , (com.rentetia.fortune.databinding.HomeLayoutCategoryBinding) bindings[2]
            , (com.rentetia.fortune.databinding.HomeLayoutLiveListBinding) bindings[3]
            , (com.rentetia.fortune.databinding.HomeLayoutTextlunboBinding) bindings[7]
            , (com.rentetia.fortune.databinding.HomeLayoutCounselorBinding) bindings[4]
            , (com.rentetia.fortune.databinding.HomeLayoutMarketSentimentBinding) bindings[5]
            , (com.rentetia.fortune.databinding.HomeLayoutNewsRecommendBinding) bindings[8]
            , (com.rentetia.fortune.databinding.HomeLayoutTopicsReadBinding) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (com.youth.banner.Banner) bindings[11]
            );
        // Registers every nested binding as a tracked field so its change notifications arrive in
        // onFieldChange.
        setContainedBinding(this.inCategory);
        setContainedBinding(this.inLiveList);
        setContainedBinding(this.inTextlunbo);
        setContainedBinding(this.layoutCounselor);
        setContainedBinding(this.layoutMarketSentiment);
        setContainedBinding(this.layoutNewsRecommend);
        setContainedBinding(this.layoutTopicsRead);
        // Slots 0 and 1 are the root FrameLayout and the LinearLayout holding the includes; their
        // tags are cleared once mapping has found them.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, then invalidateAll marks bit 8 so the first
        // executeBindings forwards the listener and runs all nested bindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any earlier bits, including the all-ones starting value of
        // the field, collapse to bit 8 alone; 0x100 & 0x180 is nonzero, so the next pass still
        // forwards the listener.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Each nested binding is invalidated too, so the coming rebind also refreshes their own
        // views.
        inCategory.invalidateAll();
        inLiveList.invalidateAll();
        layoutCounselor.invalidateAll();
        layoutMarketSentiment.invalidateAll();
        layoutTopicsRead.invalidateAll();
        inTextlunbo.invalidateAll();
        layoutNewsRecommend.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding has any dirty bit or any nested binding still has work;
        // checking stops at the first true, and only the flag read happens under the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inCategory.hasPendingBindings()) {
            return true;
        }
        if (inLiveList.hasPendingBindings()) {
            return true;
        }
        if (layoutCounselor.hasPendingBindings()) {
            return true;
        }
        if (layoutMarketSentiment.hasPendingBindings()) {
            return true;
        }
        if (layoutTopicsRead.hasPendingBindings()) {
            return true;
        }
        if (inTextlunbo.hasPendingBindings()) {
            return true;
        }
        if (layoutNewsRecommend.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the click listener, is accepted; any other id returns false so the
        // caller knows nothing was set, and a value of the wrong type throws ClassCastException
        // from the cast.
        if (1 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The listener is stored first, then bit 7 (0x80) is set, which passes the 0x180 test in
        // executeBindings; notifyPropertyChanged(1) informs observers of the onClick property
        // before the rebind is requested.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down to all seven nested bindings so they observe the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        inCategory.setLifecycleOwner(lifecycleOwner);
        inLiveList.setLifecycleOwner(lifecycleOwner);
        layoutCounselor.setLifecycleOwner(lifecycleOwner);
        layoutMarketSentiment.setLifecycleOwner(lifecycleOwner);
        layoutTopicsRead.setLifecycleOwner(lifecycleOwner);
        inTextlunbo.setLifecycleOwner(lifecycleOwner);
        layoutNewsRecommend.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 6 selects the nested binding and matches flag bits 0 to 6 in the
        // mapping at the end of the class; any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCounselor((com.rentetia.fortune.databinding.HomeLayoutCounselorBinding) object, fieldId);
            case 1 :
                return onChangeInTextlunbo((com.rentetia.fortune.databinding.HomeLayoutTextlunboBinding) object, fieldId);
            case 2 :
                return onChangeInCategory((com.rentetia.fortune.databinding.HomeLayoutCategoryBinding) object, fieldId);
            case 3 :
                return onChangeLayoutTopicsRead((com.rentetia.fortune.databinding.HomeLayoutTopicsReadBinding) object, fieldId);
            case 4 :
                return onChangeLayoutMarketSentiment((com.rentetia.fortune.databinding.HomeLayoutMarketSentimentBinding) object, fieldId);
            case 5 :
                return onChangeLayoutNewsRecommend((com.rentetia.fortune.databinding.HomeLayoutNewsRecommendBinding) object, fieldId);
            case 6 :
                return onChangeInLiveList((com.rentetia.fortune.databinding.HomeLayoutLiveListBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0 and returns true so a rebind follows; any other field id is
     * ignored and returns false. The six methods below apply the same rule for bits 1 to 6.
     */
    private boolean onChangeLayoutCounselor(com.rentetia.fortune.databinding.HomeLayoutCounselorBinding LayoutCounselor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInTextlunbo(com.rentetia.fortune.databinding.HomeLayoutTextlunboBinding InTextlunbo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInCategory(com.rentetia.fortune.databinding.HomeLayoutCategoryBinding InCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTopicsRead(com.rentetia.fortune.databinding.HomeLayoutTopicsReadBinding LayoutTopicsRead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMarketSentiment(com.rentetia.fortune.databinding.HomeLayoutMarketSentimentBinding LayoutMarketSentiment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutNewsRecommend(com.rentetia.fortune.databinding.HomeLayoutNewsRecommendBinding LayoutNewsRecommend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInLiveList(com.rentetia.fortune.databinding.HomeLayoutLiveListBinding InLiveList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so changes made while this method runs
        // set fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x180 covers bit 7 (listener set) and bit 8 (invalidateAll); for example flags 0x80 or
        // 0x100 forward the listener, while 0x1 from a counselor change gives 0x1 & 0x180 = 0 and
        // does not. Six nested bindings receive it; inCategory is not passed one here.
        if ((dirtyFlags & 0x180L) != 0) {
                    this.inLiveList.setOnClick(onClick);
                    this.inTextlunbo.setOnClick(onClick);
                    this.layoutCounselor.setOnClick(onClick);
                    this.layoutMarketSentiment.setOnClick(onClick);
                    this.layoutNewsRecommend.setOnClick(onClick);
                    this.layoutTopicsRead.setOnClick(onClick);
        }
        // Every nested binding gets the chance to run its own pending bindings on each pass,
        // whichever bits were set here.
        executeBindingsOn(inCategory);
        executeBindingsOn(inLiveList);
        executeBindingsOn(layoutCounselor);
        executeBindingsOn(layoutMarketSentiment);
        executeBindingsOn(layoutTopicsRead);
        executeBindingsOn(inTextlunbo);
        executeBindingsOn(layoutNewsRecommend);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutCounselor
        flag 1 (0x2L): InTextlunbo
        flag 2 (0x4L): InCategory
        flag 3 (0x8L): LayoutTopicsRead
        flag 4 (0x10L): LayoutMarketSentiment
        flag 5 (0x20L): LayoutNewsRecommend
        flag 6 (0x40L): InLiveList
        flag 7 (0x80L): onClick
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
