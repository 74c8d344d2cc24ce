/*
 * Concrete binding for dialog_stock_detail_setup_02. mapBindings fills an array of views once,
 * guided by the id table, and the private constructor casts each slot into the matching base class
 * field. With no variables or observed fields, the rebind cycle only moves mDirtyFlags between 1
 * and 0 under the instance lock.
 */
package com.example.marketmain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.marketmain.R;

public class DialogStockDetailSetup02BindingImpl extends DialogStockDetailSetup02Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // There are eleven slots: the root at 0 and ids 1 to 10, so mapBindings receives 11.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.bt_close, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.radioButton01, 4);
        sViewsWithIds.put(R.id.radioButton02, 5);
        sViewsWithIds.put(R.id.radioButton03, 6);
        sViewsWithIds.put(R.id.radioButton04, 7);
        sViewsWithIds.put(R.id.radioButton05, 8);
        sViewsWithIds.put(R.id.radioButton06, 9);
        sViewsWithIds.put(R.id.bt_rb06, 10);
    }

    public DialogStockDetailSetup02BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views of the tree under root in an array indexed by the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogStockDetailSetup02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[10] is bt_rb06 and becomes the second argument, btRb06. bindings[0], the root,
        // becomes flBase.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag on the root, which occupies slot 0.
        this.flBase.setTag(null);
        // Ties this binding to the root view so a later lookup on it finds this instance.
        setRootTag(root);
        // Replaces the all-ones starting value with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the single pending-rebind state this layout has.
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
        // No variables are declared, so the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view updates are needed; resetting the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Initially all bits are set; access happens only inside synchronized blocks.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
