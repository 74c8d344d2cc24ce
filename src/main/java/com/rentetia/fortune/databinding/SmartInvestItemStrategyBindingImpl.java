/*
 * Binds the strategy item layout's views to the fields of SmartInvestItemStrategyBinding.
 * mapBindings fills eight slots by id, and the constructor passes the slots to the base class in
 * its parameter order. With no variables or observables, a dirty flag under this object's lock is
 * the only state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it.
 */
package com.rentetia.fortune.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentetia.fortune.R;

public class SmartInvestItemStrategyBindingImpl extends SmartInvestItemStrategyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow this list; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.stcv, 2);
        sViewsWithIds.put(R.id.tv_annual_yield_title, 3);
        sViewsWithIds.put(R.id.tv_annual_yield, 4);
        sViewsWithIds.put(R.id.tv_profit_rate_title, 5);
        sViewsWithIds.put(R.id.tv_profit_rate, 6);
        sViewsWithIds.put(R.id.tv_strategy_content, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SmartInvestItemStrategyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SmartInvestItemStrategyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in base-constructor order, not slot order. For example, stcv from slot 2 comes
        // first, and tv_title from slot 1 comes last.
        super(bindingComponent, root, 0
            , (com.example.marketmain.widget.chart.StrategyTrendChartView) bindings[2]
            , (com.example.marketmain.widget.DinBoldTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.example.marketmain.widget.DinBoldTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding as pending as soon as it is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is used; the all-ones initial value is also nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Pending means the flag has been set since the last executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the call accepts any id and does nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a bind does, since the views have no bound values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
