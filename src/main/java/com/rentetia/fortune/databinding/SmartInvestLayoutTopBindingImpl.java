/*
 * Binds the smart_invest_layout_top layout. The public constructor walks the inflated tree once,
 * passes six views to the parent's fields and keeps the root LinearLayout itself. Changes are
 * recorded in a 64-bit dirty mask guarded by the object's lock: setOnClick sets bit 0x1,
 * invalidateAll sets bit 0x2, and each one then schedules a rebind. executeBindings takes the mask
 * and clears it in one locked step, and hasPendingBindings reports on that same mask.
 */
package com.rentetia.fortune.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentetia.fortune.R;

/**
 * Generated binding for smart_invest_layout_top: slot 0 is the root and slots 1 to 6 are found by
 * id.
 */
public class SmartInvestLayoutTopBindingImpl extends SmartInvestLayoutTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the array that mapBindings fills. Index 0
        // is kept for the root, so the ids take 1 to 6, which are the indexes the private
        // constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ci_category_indicator, 1);
        sViewsWithIds.put(R.id.ci_top_banner, 2);
        sViewsWithIds.put(R.id.fl_top_banner, 3);
        sViewsWithIds.put(R.id.ll_category, 4);
        sViewsWithIds.put(R.id.rv_category, 5);
        sViewsWithIds.put(R.id.top_banner, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    public SmartInvestLayoutTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size: the highest index in sViewsWithIds, 6, plus one. mapBindings
        // walks the tree under root once and returns the filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SmartInvestLayoutTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable objects are tracked, so onFieldChange below
        // never has a field to react to.
        super(bindingComponent, root, 0
            , (com.example.marketmain.widget.circleIndicator.BaseCircleIndicator) bindings[1]
            , (com.example.marketmain.widget.circleIndicator.BaseCircleIndicator) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.youth.banner.Banner) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that the layout put on the root, so the view's own tag is left
        // free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view finds this object
        // instead of building a new one.
        setRootTag(root);
        // The field initializer has just set every bit of mDirtyFlags. This call narrows the mask
        // to 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask instead of OR-ing into it, so a pending 0x1 is dropped. The 0x3
                // test in executeBindings passes on 0x2 alone, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, for example 0x2 from construction until the first
            // executeBindings. This binding has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id that setOnClick passes to notifyPropertyChanged. Any other id
        // changes nothing and returns false. An object passed with id 1 that is not an
        // OnClickListener fails at the cast with ClassCastException.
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
        // Only the flag update below is done under the lock. The field itself is written outside
        // it.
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
            // The copy and the clear happen under one lock. A setter that runs after this point
            // sets its bit again, and the next pass picks it up instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        if ((dirtyFlags & 0x3L) != 0) {
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
