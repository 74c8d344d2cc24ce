/*
 * Concrete binding for the zm tactics layout: it locates the views through mapBindings, tracks
 * pending changes in a two-bit dirty mask and, in executeBindings, installs the onClick variable
 * on llZmTacticMore through a reusable wrapper. setOnClick, or setVariable with id 1, sets bit 0x1
 * and requests a rebind, while invalidateAll sets 0x2. executeBindings clears the mask under the
 * object's lock and applies the listener if either bit was set. The mask starts with every bit
 * set, so the first pass always runs.
 */
package com.rentetia.fortune.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentetia.fortune.R;

public class SmartInvestLayoutZmTacticsBindingImpl extends SmartInvestLayoutZmTacticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array; slots 0 and 1 (the root and
        // llZmTacticMore) are absent here because mapBindings finds them through their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_zm_tactics, 2);
        sViewsWithIds.put(R.id.snl_zm_tactic, 3);
        sViewsWithIds.put(R.id.rv_zm_tactic, 4);
        sViewsWithIds.put(R.id.rv_indicator, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public SmartInvestLayoutZmTacticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots because the highest index used, 5 for rvIndicator, must fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SmartInvestLayoutZmTacticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked, hence 0; the slot order is 1 llZmTacticMore, 2
        // llZmTactics, 5 rvIndicator, 4 rvZmTactic, 3 snlZmTactic.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.rentetia.fortune.view.recyclerview.indicator.RecyclerViewIndicator) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.rentetia.fortune.view.recyclerview.DZStickyNavLayouts) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views, leaving the tags free
        // for other code.
        this.llZmTacticMore.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings so the listener state is applied even if setOnClick
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped, but executeBindings tests
                // 0x3 and reapplies the listener either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included or child bindings exist, so the mask alone decides whether work is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 matches the id passed to notifyPropertyChanged in setOnClick; any other id
        // leaves the state untouched and returns false.
        if (1 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Setting the bit under the lock means an executeBindings that already took its
            // snapshot leaves this bit for the following pass.
            mDirtyFlags |= 0x1L;
        }
        // Informs property-change callbacks first, then schedules executeBindings to push the
        // listener to the view.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear: changes that arrive while binding set fresh bits and cause
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Reads the listener once so the whole pass works from a single value.
        android.view.View.OnClickListener onClick = mOnClick;
        com.rentetia.fortune.databinding.SmartInvestLayoutZmTacticsBindingImpl.OnClickListenerImpl oldOnClickOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When onClick is null the local stays null, so the view's listener is cleared;
                // otherwise the wrapper is created once, reused, and returned by setValue.
                if (onClick != null) {
                    // read onClick::onClick(android.view.View)
                    oldOnClickOnClickAndroidViewViewOnClickListener = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new com.rentetia.fortune.databinding.SmartInvestLayoutZmTacticsBindingImpl.OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setOnClick(l) leaves the mask at 0x1, so this line installs the wrapper
            // that forwards to l; setOnClick(null) also gives 0x1 and installs null.
            this.llZmTacticMore.setOnClickListener(oldOnClickOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener the wrapper forwards clicks to.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the view's listener instead of
            // installing a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this wrapper was the result of setValue, since setValue
            // otherwise returns null.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
