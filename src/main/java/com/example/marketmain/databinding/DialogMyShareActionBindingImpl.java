/*
 * Maps the inflated dialog_my_share_action tree into a 19-slot array, hands the slots to the base
 * constructor and keeps one listener variable, onClick, which it copies onto eight clickable
 * views. setOnClick, or setVariable with id 1, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the instance lock.
 * When either bit is set, it wraps the listener in the reused OnClickListenerImpl and sets the
 * wrapper, or null, on each of those views. The dirty flags are only read and written inside
 * synchronized(this).
 */
package com.example.marketmain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.marketmain.R;

/**
 * Generated binding for dialog_my_share_action: slot 0 is the root, slots 1 to 8 are the views
 * that take the onClick listener and slots 9 to 18 are found by id.
 */
public class DialogMyShareActionBindingImpl extends DialogMyShareActionBinding  {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are located by id. The value is the slot each one
        // lands in, after the eight tagged clickable views in slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_info_qrcode, 9);
        sViewsWithIds.put(R.id.ll_create_pic, 10);
        sViewsWithIds.put(R.id.ll_share, 11);
        sViewsWithIds.put(R.id.rl_content, 12);
        sViewsWithIds.put(R.id.tv_qr_content, 13);
        sViewsWithIds.put(R.id.tv_share_button_title, 14);
        sViewsWithIds.put(R.id.tv_share_content, 15);
        sViewsWithIds.put(R.id.tv_share_date, 16);
        sViewsWithIds.put(R.id.tv_share_title, 17);
        sViewsWithIds.put(R.id.view_bg, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public DialogMyShareActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots = root slot 0, plus 8 tagged clickable views, plus 10 id-matched views.
        // mapBindings fills the array before the base constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogMyShareActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow the base parameter order. For example, ivInfoQrcode comes
        // from slot 9, while its neighbours ivCreatePic and ivScreenShot come from slots 1 and 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate the tagged views, so those tags
        // do not remain as the views' tag values.
        this.mboundView0.setTag(null);
        this.ivCreatePic.setTag(null);
        this.ivScreenShot.setTag(null);
        this.llPic.setTag(null);
        this.llQq.setTag(null);
        this.llQzone.setTag(null);
        this.llSave.setTag(null);
        this.llWechat.setTag(null);
        this.llWechatCircle.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this instance.
        setRootTag(root);
        // Marks everything dirty so that the initial listener, null until set, is applied on the
        // first execution.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, which also drops a pending 0x1 bit. The listener is
                // still reapplied, because executeBindings tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending as long as any dirty bit remains; executeBindings resets the bits to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable handled here, and any other id returns false so the caller
        // knows it was not set. A value that is not a listener fails the cast with
        // ClassCastException.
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
        // Notifies observers of the binding's property 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change can invalidate the bindings.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter called during execution sets
            // a fresh bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        OnClickListenerImpl onClickAndroidViewViewOnClickListener = null;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // listeners are set even while onClick is still null.
        if ((dirtyFlags & 0x3L) != 0) {
                // For a null listener the local stays null, so the views below have their
                // listeners removed.
                if (onClick != null) {
                    if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // One wrapper is created per binding and reused. setValue swaps its delegate
                    // and returns the wrapper itself for a non-null value.
                    onClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only these eight views get the listener; the id-matched views such as ivInfoQrcode,
            // llCreatePic and llShare are left alone.
            this.ivCreatePic.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.ivScreenShot.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.llPic.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.llQq.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.llQzone.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.llSave.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.llWechat.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.llWechatCircle.setOnClickListener(onClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Delegate that receives every click; setValue replaces it in place on each rebind.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the current delegate. The wrapper is only attached to views while that
            // delegate is non-null.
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
