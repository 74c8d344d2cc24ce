/*
 * Binds the two text views of the item_row_stock layout under a LinearLayout root. One of them is
 * a DinRegularTextView and the other a plain TextView. inflate produces the root, and bind looks
 * up both children by ID, throwing NullPointerException with the resource name of the first absent
 * one.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinRegularTextView;

public final class ItemRowStockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The ID tv_stock_code is bound as a different class in other layouts. Here it must be
     * declared as DinRegularTextView in item_row_stock, or bind fails with ClassCastException.
     */
    @NonNull
    public final DinRegularTextView tvStockCode;

    @NonNull
    public final TextView tvStockName;

    private ItemRowStockBinding(@NonNull LinearLayout rootView,
            @NonNull DinRegularTextView tvStockCode, @NonNull TextView tvStockName) {
        this.rootView = rootView;
        this.tvStockCode = tvStockCode;
        this.tvStockName = tvStockName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRowStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRowStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflated root, not the parent, comes back. A true
        // attachToParent needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.item_row_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowStockBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // tv_stock_code is checked before tv_stock_name. If both are absent, the exception names
        // tv_stock_code.
        missingId: {
            id = R.id.tv_stock_code;
            DinRegularTextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
            if (tvStockCode == null) {
                break missingId;
            }

            id = R.id.tv_stock_name;
            TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
            if (tvStockName == null) {
                break missingId;
            }

            // Unlike most layouts bound here, the root must be a LinearLayout. The cast throws
            // ClassCastException for any other root class.
            return new ItemRowStockBinding((LinearLayout) rootView, tvStockCode, tvStockName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
