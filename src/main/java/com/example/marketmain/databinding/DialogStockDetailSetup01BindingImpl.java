/*
 * Concrete binding for dialog_stock_detail_setup_01 that finds its views once and keeps one
 * dirty-flag word for the rebind cycle. A static table maps each view id to a slot in the array
 * that mapBindings fills, and the private constructor casts those slots into the base class
 * fields. The layout declares no variables, so executeBindings only clears the flags.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package com.example.marketmain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.marketmain.R;

public class DialogStockDetailSetup01BindingImpl extends DialogStockDetailSetup01Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is missing from the table because the root takes it. Ids use slots 1 to 18, which
        // gives the 19 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 1);
        sViewsWithIds.put(R.id.view2, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.bt_close, 4);
        sViewsWithIds.put(R.id.ll_candle_mode, 5);
        sViewsWithIds.put(R.id.rg, 6);
        sViewsWithIds.put(R.id.rb_01, 7);
        sViewsWithIds.put(R.id.rb_02, 8);
        sViewsWithIds.put(R.id.rb_03, 9);
        sViewsWithIds.put(R.id.tv_stock, 10);
        sViewsWithIds.put(R.id.rg_count, 11);
        sViewsWithIds.put(R.id.rb_count_1, 12);
        sViewsWithIds.put(R.id.rb_count_2, 13);
        sViewsWithIds.put(R.id.rb_count_3, 14);
        sViewsWithIds.put(R.id.rb_count_4, 15);
        sViewsWithIds.put(R.id.tv_line, 16);
        sViewsWithIds.put(R.id.rv_index_01, 17);
        sViewsWithIds.put(R.id.rv_index_02, 18);
    }

    public DialogStockDetailSetup01BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns an array of length 19 that holds
        // each view at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogStockDetailSetup01BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are positional. R.id.bt_close was put at 4, so bindings[4] becomes btClose; a
        // wrong index would throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (com.rentetia.lib.util.roundcorners.RCLinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioGroup) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Clears the root's tag; the root sits at index 0 of bindings.
        this.flBase.setTag(null);
        // Stores this binding on the root, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags drops from all bits set to 1 and a
        // rebind is then requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses.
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
        // No variables exist, so the id and value are ignored and every call reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to views. Clearing the flags makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and is read and written only while holding the instance lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
