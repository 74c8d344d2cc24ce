/*
 * Holds typed references to the eighteen text views of a layout rooted in a ConstraintLayout, with
 * no binding variables behind them. The public constructor has mapBindings fill a 19-slot array
 * using the slot table built in the static block, and the private constructor hands those slots to
 * the parent class in its own fixed order. Rebinding is driven by mDirtyFlags under a lock:
 * invalidateAll raises it and schedules a pass, hasPendingBindings reads it, and executeBindings
 * only clears it because there is nothing to copy into the views.
 */
package com.example.marketmain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.marketmain.R;

public class FinaceItemTopBindingImpl extends FinaceItemTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // 18 ids fill slots 1 through 18, and the size 19 passed to mapBindings must grow with
        // this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.title_01, 3);
        sViewsWithIds.put(R.id.tv_content_01, 4);
        sViewsWithIds.put(R.id.title_02, 5);
        sViewsWithIds.put(R.id.tv_content_02, 6);
        sViewsWithIds.put(R.id.title_03, 7);
        sViewsWithIds.put(R.id.tv_content_03, 8);
        sViewsWithIds.put(R.id.title_04, 9);
        sViewsWithIds.put(R.id.tv_content_04, 10);
        sViewsWithIds.put(R.id.title_05, 11);
        sViewsWithIds.put(R.id.tv_content_05, 12);
        sViewsWithIds.put(R.id.title_06, 13);
        sViewsWithIds.put(R.id.tv_content_06, 14);
        sViewsWithIds.put(R.id.title_07, 15);
        sViewsWithIds.put(R.id.tv_content_07, 16);
        sViewsWithIds.put(R.id.title_08, 17);
        sViewsWithIds.put(R.id.tv_content_08, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FinaceItemTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FinaceItemTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent there are no observable fields to watch; slots are passed as all
        // titles, then all contents, then time and title, so title_03 in slot 7 is the third view
        // and tv_content_03 in slot 8 the eleventh.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Field initializers set every bit of mDirtyFlags after super returns and before the
            // constructor body, and invalidateAll narrows it to 1; clearing it here is the whole
            // of a bind pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
