/*
 * Connects the trend layout's eighteen views to a single click-listener variable that reaches six
 * rows. The constructor maps nineteen slots in one tree pass, clears the tags on the root and the
 * six rows, and calls invalidateAll. setOnClick sets dirty bit 0x1 and schedules a rebind.
 * executeBindings takes and clears the bits under the lock, prepares one shared wrapper or null,
 * and hands it to every row. Dirty flags are touched only inside synchronized blocks on this
 * binding.
 */
package com.rentetia.fortune.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentetia.fortune.R;

/**
 * Generated binding for smart_choice_layout_trend: slot 0 is the root, slots 1 to 6 are the views
 * that take the onClick listener and slots 7 to 18 are found by id.
 */
public class SmartChoiceLayoutTrendBindingImpl extends SmartChoiceLayoutTrendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 18 are found through this id table. Slots 1 to 6 carry binding expressions
        // and are located by their layout tags instead.
        sViewsWithIds.put(R.id.ll_trend, 7);
        sViewsWithIds.put(R.id.rv_disclosure, 8);
        sViewsWithIds.put(R.id.rv_research, 9);
        sViewsWithIds.put(R.id.tv_add_position_amount, 10);
        sViewsWithIds.put(R.id.tv_add_position_name, 11);
        sViewsWithIds.put(R.id.tv_add_position_rate, 12);
        sViewsWithIds.put(R.id.tv_dragon_stock_amount, 13);
        sViewsWithIds.put(R.id.tv_dragon_stock_name, 14);
        sViewsWithIds.put(R.id.tv_dragon_stock_rate, 15);
        sViewsWithIds.put(R.id.tv_position_amount, 16);
        sViewsWithIds.put(R.id.tv_position_name, 17);
        sViewsWithIds.put(R.id.tv_position_rate, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public SmartChoiceLayoutTrendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is the slot count: the root, six clickable rows and the twelve views mapped by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SmartChoiceLayoutTrendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // as the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings used to find slots 1 to 6, so the rows keep no leftover
        // binding markers.
        this.llAddPositionTop.setTag(null);
        this.llDragon.setTag(null);
        this.llDragonStock.setTag(null);
        this.llNorthboundCapital.setTag(null);
        this.llPositionTop.setTag(null);
        this.llResearchReport.setTag(null);
        setRootTag(root);
        // Guarantees the first rebind runs the listener pass, so all six rows start in a known
        // state even if no listener is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2 instead of ORing it in. Because executeBindings checks the 0x3 mask,
                // this bit alone still applies onClick.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any flag still set after the last executeBindings means the views lag behind the
            // stored values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable; other ids return false, and a wrong value type fails the
        // cast.
        if (1 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 learn of the change immediately, before the rows are rebound.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the layout binds no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step makes a concurrent setter either
            // fall before this pass or trigger the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        OnClickListenerImpl onClickAndroidViewViewOnClickListener = null;

        // Example: with flags 0x3 (construction plus one setOnClick) or just 0x1, the mask test
        // passes and the wrapper is prepared once for all six rows.
        if ((dirtyFlags & 0x3L) != 0) {
                if (onClick != null) {
                    if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The binding reuses one wrapper, so later listeners only change the value it
                    // forwards to, not the object held by the rows.
                    onClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All six rows share the one wrapper, so any row's click goes to the same listener; a
            // null onClick clears all six.
            this.llAddPositionTop.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.llDragon.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.llDragonStock.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.llNorthboundCapital.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.llPositionTop.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.llResearchReport.setOnClickListener(onClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The forwarded listener. The wrapper is attached only after a non-null setValue, so
         * onClick never sees it null.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Giving back null for a null value lets executeBindings pass the result straight to
            // setOnClickListener and so clear the rows.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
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
