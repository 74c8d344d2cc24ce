/*
 * Concrete binding for the gold pool template layout. A static ID-to-slot table tells mapBindings
 * where to store each view it finds, and the constructor hands those slots to the abstract
 * parent's fields. The layout declares no variables or expressions, so the dirty-flag bookkeeping
 * only tracks whether a rebind is pending, and executeBindings just clears it.
 */
package com.rentetia.fortune.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentetia.fortune.R;

public class HomeItemGoldPoolTemplateBindingImpl extends HomeItemGoldPoolTemplateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so IDs are numbered from 1. For example, bt_more is
        // stored in slot 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sl, 1);
        sViewsWithIds.put(R.id.tv_num, 2);
        sViewsWithIds.put(R.id.tv_all_rate, 3);
        sViewsWithIds.put(R.id.tv_01_title, 4);
        sViewsWithIds.put(R.id.tv_01_time, 5);
        sViewsWithIds.put(R.id.tv_01_rate, 6);
        sViewsWithIds.put(R.id.tv_01_content, 7);
        sViewsWithIds.put(R.id.tv_02_title, 8);
        sViewsWithIds.put(R.id.tv_02_time, 9);
        sViewsWithIds.put(R.id.tv_02_rate, 10);
        sViewsWithIds.put(R.id.tv_02_content, 11);
        sViewsWithIds.put(R.id.tv_03_title, 12);
        sViewsWithIds.put(R.id.tv_03_time, 13);
        sViewsWithIds.put(R.id.tv_03_rate, 14);
        sViewsWithIds.put(R.id.tv_03_content, 15);
        sViewsWithIds.put(R.id.bt_more, 16);
        sViewsWithIds.put(R.id.iv_more, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeItemGoldPoolTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root in slot 0 plus the 17 IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HomeItemGoldPoolTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order:
        // bindings[16] (bt_more) becomes btMore first, and bindings[2] (tv_num) becomes tvNum
        // last. The 0 means there are no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (com.lihang.ShadowLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.example.marketmain.widget.DinMediumTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (com.example.marketmain.widget.DinMediumTextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (com.example.marketmain.widget.DinMediumTextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root ConstraintLayout's tag once it is mapped, before setRootTag links root
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding sets, and hasPendingBindings reports true
                // while it stays set.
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
            // With nothing to bind, resetting the flags under the same lock is all it takes to
            // clear the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
