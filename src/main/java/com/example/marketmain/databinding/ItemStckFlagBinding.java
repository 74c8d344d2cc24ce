/*
 * Binds the single QMUIRoundButton of the item_stck_flag layout under a FrameLayout root. It
 * follows the same path as the other bindings: inflate produces the root, and bind finds the child
 * by ID or throws NullPointerException naming the missing ID.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemStckFlagBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as QMUIRoundButton, so the layout must declare that widget class under qb_stock_flag,
     * or bind fails with ClassCastException.
     */
    @NonNull
    public final QMUIRoundButton qbStockFlag;

    private ItemStckFlagBinding(@NonNull FrameLayout rootView,
            @NonNull QMUIRoundButton qbStockFlag) {
        this.rootView = rootView;
        this.qbStockFlag = qbStockFlag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStckFlagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStckFlagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflated root is returned. A true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_stck_flag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStckFlagBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id = R.id.qb_stock_flag;
        // With one required view there is no labeled block. The null check throws directly, using
        // the resource name of qb_stock_flag in the message.
        QMUIRoundButton qbStockFlag = ViewBindings.findChildViewById(rootView, id);
        if (qbStockFlag == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new ItemStckFlagBinding((FrameLayout) rootView, qbStockFlag);
    }
}
