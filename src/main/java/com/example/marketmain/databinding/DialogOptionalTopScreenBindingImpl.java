/*
 * Fills the abstract binding's view fields by walking an inflated dialog_optional_top_screen tree
 * once, using a table from view id to array slot. It then tracks whether a rebind is pending with
 * a single dirty flag. Construction maps the views, clears the root's marker tag, registers this
 * binding on the root and marks everything dirty. No field depends on a variable or an observed
 * value, so a rebind only clears that flag.
 */
package com.example.marketmain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.marketmain.R;

public class DialogOptionalTopScreenBindingImpl extends DialogOptionalTopScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the tagged root view, and the nine listed ids take slots 1 to 9,
        // which is why the array size below is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_market, 1);
        sViewsWithIds.put(R.id.rv_market, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.iv_vip, 5);
        sViewsWithIds.put(R.id.bt_risk_management, 6);
        sViewsWithIds.put(R.id.rv_risk_management, 7);
        sViewsWithIds.put(R.id.bt_reset, 8);
        sViewsWithIds.put(R.id.bt_confirm, 9);
    }

    public DialogOptionalTopScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[10]. For example, the view with id bt_confirm lands at
        // index 9 and is later cast to RCTextView for btConfirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private DialogOptionalTopScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. Each cast assumes the id belongs to a view of that class, and
        // a mismatch makes construction throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.rentetia.lib.util.roundcorners.RCTextView) bindings[9]
            , (com.rentetia.lib.util.roundcorners.RCTextView) bindings[1]
            , (com.rentetia.lib.util.roundcorners.RCTextView) bindings[8]
            , (com.rentetia.lib.util.roundcorners.RCTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that marked the root for mapping. setRootTag then stores this binding on
        // the root so a later bind on the same view can find it.
        this.flBase.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps the flag consistent if invalidation and a rebind happen on
                // different threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs. For example, a flag of 0x1
            // gives true and a flag of 0 gives false.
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
        synchronized(this) {
            // There are no view expressions to evaluate, so a rebind only clears the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
