/*
 * Wires the market sentiment layout's click listener to its one clickable view and keeps the
 * rebind bookkeeping for it. The constructor maps the inflated tree into a 13-slot array, hands
 * the slots to the base class, clears the lookup tags and calls invalidateAll. setOnClick and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits and, if either is set, puts a wrapping listener or null on
 * llMarketSentimentMore. No observable fields are tracked, so those two calls are the only ways
 * the binding becomes dirty.
 */
package com.rentetia.fortune.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentetia.fortune.R;

/**
 * Generated binding for home_layout_market_sentiment: slot 0 is the root, slot 1 is the view that
 * takes the onClick listener and slots 2 to 12 are found by id.
 */
public class HomeLayoutMarketSentimentBindingImpl extends HomeLayoutMarketSentimentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index in the bindings array; the root (slot 0) and
        // llMarketSentimentMore (slot 1) are not listed, because mapBindings finds them by their
        // binding tags.
        sViewsWithIds.put(R.id.cp_market_hot, 2);
        sViewsWithIds.put(R.id.ll_market_sxcb, 3);
        sViewsWithIds.put(R.id.tv_high_rate_value, 4);
        sViewsWithIds.put(R.id.tv_market_dxcg_count, 5);
        sViewsWithIds.put(R.id.tv_market_sxcb_count, 6);
        sViewsWithIds.put(R.id.tv_open_rate_value, 7);
        sViewsWithIds.put(R.id.tv_profit_rate_value, 8);
        sViewsWithIds.put(R.id.tv_success_rate, 9);
        sViewsWithIds.put(R.id.tv_two_trade_value, 10);
        sViewsWithIds.put(R.id.tv_up_rate_value, 11);
        sViewsWithIds.put(R.id.tv_yesterday_rate, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public HomeLayoutMarketSentimentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root, one tagged view and the eleven id views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeLayoutMarketSentimentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Slot order differs from field order: slot 1 becomes
        // llMarketSentimentMore, the second view argument, while slot 2 is the first.
        super(bindingComponent, root, 0
            , (com.example.marketmain.widget.CircleProgressView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.example.marketmain.widget.QuickTextView) bindings[9]
            , (com.example.marketmain.widget.QuickTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.example.marketmain.widget.QuickTextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that mapBindings used to find these views are cleared once mapping is done;
        // setRootTag then marks the root with this binding so a later lookup on that view can
        // return it.
        this.mboundView0.setTag(null);
        this.llMarketSentimentMore.setTag(null);
        setRootTag(root);
        // The first pass must run even if setOnClick is never called, so that
        // llMarketSentimentMore gets a definite listener; with onClick still null, that listener
        // is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it also replaces the all-ones start value; 0x2
                // falls inside the 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, onClick or full rebind, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts; returning false for any other id tells
        // the caller the variable does not belong to this layout.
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
        // The field is written before the dirty bit is set, so the pass that sees the bit also
        // reads the new listener; notifyPropertyChanged(1) reports the change to anyone observing
        // the bindable property.
        this.mOnClick = OnClick;
        synchronized(this) {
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
            // Copying and clearing the flags under the lock means a setOnClick that arrives during
            // this pass sets a fresh bit and requests another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        OnClickListenerImpl onClickAndroidViewViewOnClickListener = null;

        // Trace: setOnClick(l) leaves flags at 0x1, and 0x1 & 0x3 is non-zero, so the one wrapper
        // is created on first use and setValue(l) returns it. After setOnClick(null) the local
        // stays null, and the view's listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (onClick != null) {
                    if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    onClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The view always receives this binding's single wrapper object, never the caller's
            // listener directly.
            this.llMarketSentimentMore.setOnClickListener(onClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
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
