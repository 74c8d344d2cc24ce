/*
 * Wires the home_layout_topics_read view tree into its typed base binding and keeps one click
 * listener attached to llTopicsReadMore. The static id table and mapBindings fill a 40-slot array
 * once, and the private constructor casts each slot to the type the base constructor expects. The
 * listener arrives through setVariable or setOnClick, which set bit 0x1 in mDirtyFlags and request
 * a rebind. Later, executeBindings takes and clears the flags under the object lock. If bit 0x1 or
 * 0x2 was set, it hands the listener to llTopicsReadMore through a reused wrapper.
 */
package com.rentetia.fortune.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentetia.fortune.R;

/**
 * Generated binding for home_layout_topics_read: slot 0 is the root, slot 1 is the view that
 * takes the onClick listener and slots 2 to 39 are found by id.
 */
public class HomeLayoutTopicsReadBindingImpl extends HomeLayoutTopicsReadBinding  {

    /**
     * Null because no included layouts are bound through this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array, and mapBindings stores the view
        // with that id at that index. Slots 0 and 1 are not listed because those views are found
        // by the binding tags that the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_hot_topics, 2);
        sViewsWithIds.put(R.id.ll_limit_up, 3);
        sViewsWithIds.put(R.id.rb_hot_topics, 4);
        sViewsWithIds.put(R.id.rb_limit_up, 5);
        sViewsWithIds.put(R.id.rg_topics_read, 6);
        sViewsWithIds.put(R.id.rl_hot_topics_item1, 7);
        sViewsWithIds.put(R.id.rl_hot_topics_item2, 8);
        sViewsWithIds.put(R.id.rl_hot_topics_item3, 9);
        sViewsWithIds.put(R.id.rl_hot_topics_item4, 10);
        sViewsWithIds.put(R.id.rl_hot_topics_item5, 11);
        sViewsWithIds.put(R.id.rl_limit_up_item1, 12);
        sViewsWithIds.put(R.id.rl_limit_up_item2, 13);
        sViewsWithIds.put(R.id.rl_limit_up_item3, 14);
        sViewsWithIds.put(R.id.rl_limit_up_item4, 15);
        sViewsWithIds.put(R.id.rl_limit_up_item5, 16);
        sViewsWithIds.put(R.id.tv_hot_topics_item_content1, 17);
        sViewsWithIds.put(R.id.tv_hot_topics_item_rate1, 18);
        sViewsWithIds.put(R.id.tv_hot_topics_item_rate2, 19);
        sViewsWithIds.put(R.id.tv_hot_topics_item_rate3, 20);
        sViewsWithIds.put(R.id.tv_hot_topics_item_rate4, 21);
        sViewsWithIds.put(R.id.tv_hot_topics_item_rate5, 22);
        sViewsWithIds.put(R.id.tv_hot_topics_item_title1, 23);
        sViewsWithIds.put(R.id.tv_hot_topics_item_title2, 24);
        sViewsWithIds.put(R.id.tv_hot_topics_item_title3, 25);
        sViewsWithIds.put(R.id.tv_hot_topics_item_title4, 26);
        sViewsWithIds.put(R.id.tv_hot_topics_item_title5, 27);
        sViewsWithIds.put(R.id.tv_limit_up_item_count1, 28);
        sViewsWithIds.put(R.id.tv_limit_up_item_count2, 29);
        sViewsWithIds.put(R.id.tv_limit_up_item_count3, 30);
        sViewsWithIds.put(R.id.tv_limit_up_item_count4, 31);
        sViewsWithIds.put(R.id.tv_limit_up_item_count5, 32);
        sViewsWithIds.put(R.id.tv_limit_up_item_rate1, 33);
        sViewsWithIds.put(R.id.tv_limit_up_item_rate2, 34);
        sViewsWithIds.put(R.id.tv_limit_up_item_title1, 35);
        sViewsWithIds.put(R.id.tv_limit_up_item_title2, 36);
        sViewsWithIds.put(R.id.tv_limit_up_item_title3, 37);
        sViewsWithIds.put(R.id.tv_limit_up_item_title4, 38);
        sViewsWithIds.put(R.id.tv_limit_up_item_title5, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    /**
     * 40 is the array size: the highest slot in the table is 39, so indices 0 through 39 are
     * needed.
     */
    public HomeLayoutTopicsReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private HomeLayoutTopicsReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange can always return false. Arguments follow the base constructor's parameter
        // order, not slot order, so bindings[1] goes third.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            );
        // Once mapBindings has found the root and slot 1 by their tags, those tags are reset to
        // null.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llTopicsReadMore.setTag(null);
        // Records this binding on the root view, so later lookups of the root's binding return
        // this object.
        setRootTag(root);
        // Marks everything dirty and requests the first pass, so executeBindings runs even if
        // setOnClick is never called; the listener is then applied as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, replacing the all-ones start value; 0x2 alone still
                // passes the 0x3 test in executeBindings, so the listener is reapplied even when
                // unchanged.
                mDirtyFlags = 0x2L;
        }
        // Only schedules the pass; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the onClick variable, the same id setOnClick passes to notifyPropertyChanged,
        // and any other id is refused with false. A non-null value that is not an OnClickListener
        // throws ClassCastException at the cast.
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
        // Storing the field before setting bit 0x1 under the lock means any pass that sees that
        // bit also reads this listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that property 1 changed, then asks the
        // superclass for a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setOnClick arriving during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        OnClickListenerImpl onClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits. After the constructor the flags are 0x2, and 0x2 & 0x3 = 2; after
        // setOnClick they are 0x1. Either way the block runs, and with flags 0 it is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null listener the local stays null, so the view's click listener is
                // cleared below.
                if (onClick != null) {
                    // One wrapper is made on first use and reused for every later listener.
                    if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue stores the listener and returns the wrapper itself, since onClick
                    // is non-null here.
                    onClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Receives the wrapper or null; when neither bit is set, the view keeps whatever
            // listener it already has.
            this.llTopicsReadMore.setOnClickListener(onClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Replaced by each setValue, while the same wrapper object is handed to the view every
         * time.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null value, so the caller can pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged; the wrapper reaches a view only after a
            // non-null setValue.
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
