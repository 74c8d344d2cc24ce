/*
 * Supplies the concrete binding for activity_message. It maps the inflated tree into an array of
 * views, passes the ones with ids to the parent constructor and keeps the root for itself. The
 * layout declares no variables or expressions, so the dirty flag only records that a rebind was
 * requested, and executeBindings just clears it.
 */
package com.rentetia.fortune.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentetia.fortune.R;

public class ActivityMessageBindingImpl extends ActivityMessageBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings builds; slot 0 is kept for the
     * root, so the ids take 1 to 22. The constructor reads each view back by the same index:
     * R.id.iv_delete is put at 3, and ivDelete comes from bindings[3].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title_tv, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
        sViewsWithIds.put(R.id.sr_layout_refresh, 4);
        sViewsWithIds.put(R.id.ll_push, 5);
        sViewsWithIds.put(R.id.tttt, 6);
        sViewsWithIds.put(R.id.push_tips, 7);
        sViewsWithIds.put(R.id.switch_push, 8);
        sViewsWithIds.put(R.id.ll_system_msg, 9);
        sViewsWithIds.put(R.id.tv_system_msg_count, 10);
        sViewsWithIds.put(R.id.rl_system_msg, 11);
        sViewsWithIds.put(R.id.tv_system_msg_title, 12);
        sViewsWithIds.put(R.id.tv_system_msg_time, 13);
        sViewsWithIds.put(R.id.tv_system_msg_content, 14);
        sViewsWithIds.put(R.id.ll_feedback_msg, 15);
        sViewsWithIds.put(R.id.tv_feedback_msg_count, 16);
        sViewsWithIds.put(R.id.rl_feedback_msg, 17);
        sViewsWithIds.put(R.id.tv_feedback_msg_title, 18);
        sViewsWithIds.put(R.id.tv_feedback_msg_time, 19);
        sViewsWithIds.put(R.id.tv_feedback_msg_content, 20);
        sViewsWithIds.put(R.id.rv_corp_session, 21);
        sViewsWithIds.put(R.id.rv_session, 22);
    }
    /**
     * The root LinearLayout, read from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 23 slots, one for the root plus the 22 ids above; a smaller count
        // would leave no room for index 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.Switch) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // bindings[0] is cast to LinearLayout, so the layout's root must be of that type. Clearing
        // its tag removes the marker that data binding places on the root, and setRootTag then
        // records this binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so mDirtyFlags is all ones here; this call sets it
        // to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of the flags synchronize on this, so hasPendingBindings and
        // executeBindings see a consistent value.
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
        // No variables are declared, so the value is not stored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the only work is clearing the flags; after
        // this, hasPendingBindings returns false until invalidateAll sets the flag again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll replaces it with bit 0 alone.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
