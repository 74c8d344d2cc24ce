/*
 * Concrete binding for the item layout: mapBindings scans the tree once into a four-slot array,
 * slot 0 the ConstraintLayout root and slots 1 to 3 the views listed in sViewsWithIds, and the
 * constructor forwards those slots to the parent class. No variables or observed fields exist, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags.
 */
package com.example.marketmain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.marketmain.R;

public class DialogStockDetailSetup03ItemBindingImpl extends DialogStockDetailSetup03ItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tv_line_01 takes slot 1, seekBar_01 slot 2 and s_line_01 slot 3; the casts below depend
        // on these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_line_01, 1);
        sViewsWithIds.put(R.id.seekBar_01, 2);
        sViewsWithIds.put(R.id.s_line_01, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogStockDetailSetup03ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogStockDetailSetup03ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of id order to match the parent's Switch, SeekBar, RCTextView
        // parameters: slot 3 becomes sLine01, slot 2 seekBar01 and slot 1 tvLine01.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[3]
            , (android.widget.SeekBar) bindings[2]
            , (com.rentetia.lib.util.roundcorners.RCTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's inflation tag; setRootTag then attaches this binding to the root for
        // later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts pending so the first scheduled pass runs executeBindings once and clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both the initial all-ones value and the 0x1 set by invalidateAll count as pending;
            // only executeBindings returns it to zero.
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
        // No observed fields, so any report returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the whole pass; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
