/*
 * Fills the marker binding by mapping an inflated dialog_stock_brief_marker tree once, and keeps
 * its RCConstraintLayout root in a private field of its own. One dirty flag records whether a
 * rebind is pending. Construction maps the views, clears the root's marker tag, registers this
 * binding on the root and marks everything dirty. No view depends on a variable, so a rebind only
 * clears the flag.
 */
package com.example.marketmain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.marketmain.R;

public class DialogStockBriefMarkerBindingImpl extends DialogStockBriefMarkerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0 and the three ids take slots 1 to 3, so the array size below is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.text01, 2);
        sViewsWithIds.put(R.id.tv_value, 3);
    }
    /**
     * The abstract class has no field for the root, so only this subclass holds a typed reference
     * to it, taken from slot 0.
     */
    @NonNull
    private final com.rentetia.lib.util.roundcorners.RCConstraintLayout mboundView0;

    public DialogStockBriefMarkerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id tv_value lands at index 3 and is cast to DinMediumTextView
        // for tvValue.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogStockBriefMarkerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.example.marketmain.widget.DinMediumTextView) bindings[3]
            );
        // Throws ClassCastException if the mapped root is not an RCConstraintLayout.
        this.mboundView0 = (com.rentetia.lib.util.roundcorners.RCConstraintLayout) bindings[0];
        // Clears the marker tag, then setRootTag stores this binding on the root so a later bind
        // finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // True from construction until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, since no view here is driven by a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
