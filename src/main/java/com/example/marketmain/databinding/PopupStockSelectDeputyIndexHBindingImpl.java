/*
 * Concrete binding for the same popup layout. A static table gives each view with an id a slot,
 * the public constructor has mapBindings fill an eight-slot array from the view tree, and the
 * private constructor passes those slots to the base-class fields and keeps slot 0 as the
 * FrameLayout root. The binding has no variables and observes no fields, so its rebind cycle only
 * sets and clears a dirty flag under the object's own lock.
 */
package com.example.marketmain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.R;

public class PopupStockSelectDeputyIndexHBindingImpl extends PopupStockSelectDeputyIndexHBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the indexes the private constructor reads; slot 0 is left
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv, 1);
        sViewsWithIds.put(R.id.title_index_01, 2);
        sViewsWithIds.put(R.id.rv_index_01, 3);
        sViewsWithIds.put(R.id.title_index_02, 4);
        sViewsWithIds.put(R.id.rv_index_02, 5);
        sViewsWithIds.put(R.id.v_arrow_top, 6);
        sViewsWithIds.put(R.id.v_arrow_bottom, 7);
    }
    @NonNull
    private final FrameLayout rootView;

    public PopupStockSelectDeputyIndexHBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one root slot plus the seven views registered in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopupStockSelectDeputyIndexHBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: vArrowBottom reads slot
        // 7 and vArrowTop reads slot 6. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (NestedScrollView) bindings[1]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (View) bindings[7]
            , (View) bindings[6]
            );
        this.rootView = (FrameLayout) bindings[0];
        // Clears the tag the root carried from inflation before setRootTag is applied to root.
        this.rootView.setTag(null);
        setRootTag(root);
        // Field initializers have already run by this point, so this replaces the all-ones start
        // value of mDirtyFlags with 1 and asks the base class to schedule a rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variableId is reported as set.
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
            // With nothing to bind, a pass only clears the flags; hasPendingBindings then returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
