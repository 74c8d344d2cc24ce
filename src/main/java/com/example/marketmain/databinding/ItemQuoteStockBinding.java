/*
 * Binds the four plain TextViews of the item_quote_stock layout under a ConstraintLayout root.
 * Both inflate methods inflate the layout and hand its root to bind. bind resolves each child by
 * ID, throws NullPointerException naming the first absent one, and otherwise builds the binding
 * through the private constructor. The fields and the root are final, so one instance stays tied
 * to one inflated view tree.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class ItemQuoteStockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNowPrice;

    @NonNull
    public final TextView tvStockCode;

    @NonNull
    public final TextView tvStockFloat;

    @NonNull
    public final TextView tvStockName;

    private ItemQuoteStockBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvNowPrice, @NonNull TextView tvStockCode,
            @NonNull TextView tvStockFloat, @NonNull TextView tvStockName) {
        this.rootView = rootView;
        this.tvNowPrice = tvNowPrice;
        this.tvStockCode = tvStockCode;
        this.tvStockFloat = tvStockFloat;
        this.tvStockName = tvStockName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuoteStockBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuoteStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the inflated root. A non-null parent still
        // supplies layout params. attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_quote_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuoteStockBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out with id still set to that lookup's ID. The order
        // tv_now_price, tv_stock_code, tv_stock_float, tv_stock_name decides which ID is reported
        // when several are missing.
        missingId: {
            id = R.id.tv_now_price;
            TextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNowPrice == null) {
                break missingId;
            }

            id = R.id.tv_stock_code;
            TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
            if (tvStockCode == null) {
                break missingId;
            }

            id = R.id.tv_stock_float;
            TextView tvStockFloat = ViewBindings.findChildViewById(rootView, id);
            if (tvStockFloat == null) {
                break missingId;
            }

            id = R.id.tv_stock_name;
            TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
            if (tvStockName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, or bind throws
            // ClassCastException.
            return new ItemQuoteStockBinding((ConstraintLayout) rootView, tvNowPrice, tvStockCode,
                    tvStockFloat, tvStockName);
        }
        // Converts the failing numeric ID into its resource name so the exception names the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
