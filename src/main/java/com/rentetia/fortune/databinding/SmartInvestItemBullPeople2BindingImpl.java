/*
 * Binds the views of an item layout (a LinearLayout root with a RelativeLayout, an RCImageView, a
 * TextView and a DinBoldTextView) to the fields of SmartInvestItemBullPeople2Binding. mapBindings
 * collects the views into numbered slots, and the base constructor receives them. No variables are
 * bound, so the dirty flag only records whether a rebind was requested.
 */
package com.rentetia.fortune.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentetia.fortune.R;

public class SmartInvestItemBullPeople2BindingImpl extends SmartInvestItemBullPeople2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id gets a fixed slot. For example, iv_avatar lands in
        // bindings[2], which becomes the image view field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_people, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_people_name, 3);
        sViewsWithIds.put(R.id.tv_people_yield, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SmartInvestItemBullPeople2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SmartInvestItemBullPeople2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (slot 2, then 1, 3, 4), not slot order; 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.rentetia.lib.util.roundcorners.RCImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.example.marketmain.widget.DinBoldTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so only bit 1 is used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views; clearing the flag makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
