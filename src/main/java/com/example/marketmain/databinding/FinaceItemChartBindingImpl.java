/*
 * Concrete binding for finace_item_chart: mapBindings walks the inflated tree once into a
 * nine-slot array, slot 0 the ConstraintLayout root and slots 1 to 8 the views named in
 * sViewsWithIds, and the constructor casts each slot to the type the parent expects. No variables
 * or observed fields are declared, so the invalidateAll, requestRebind and executeBindings cycle
 * only toggles mDirtyFlags.
 */
package com.example.marketmain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.marketmain.R;

public class FinaceItemChartBindingImpl extends FinaceItemChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here decide the casts below; changing one without the other hands a view to
        // the wrong field or fails the cast.
        sViewsWithIds.put(R.id.vw_top_line, 1);
        sViewsWithIds.put(R.id.tv_main_business, 2);
        sViewsWithIds.put(R.id.tv_update_time, 3);
        sViewsWithIds.put(R.id.rg_business_type, 4);
        sViewsWithIds.put(R.id.rb_01, 5);
        sViewsWithIds.put(R.id.rb_02, 6);
        sViewsWithIds.put(R.id.rb_03, 7);
        sViewsWithIds.put(R.id.pc_main_business, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FinaceItemChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FinaceItemChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts map slots to parameters, for example pc_main_business in slot 8 becomes
        // pcMainBusiness and vw_top_line in slot 1 becomes vwTopLine; the 0 says no local fields
        // are observed.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[8]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's inflation tag before setRootTag links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the whole binding dirty; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: every report returns false, so no change causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero is all a pass does; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
