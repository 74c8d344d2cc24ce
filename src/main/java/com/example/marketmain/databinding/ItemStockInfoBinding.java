/*
 * Binds the item_stock_info layout under a ConstraintLayout root. The bound children are two
 * Guidelines, four QuickTextViews, one plain TextView and one untyped View. The inflate methods
 * inflate the layout and hand the root to bind, which also accepts roots inflated elsewhere. bind
 * looks up each child by ID in a fixed order, throws NullPointerException naming the first one
 * missing, and otherwise builds the binding through the private constructor. The fields are final,
 * so an instance stays tied to one view tree.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.QuickTextView;

/**
 * 股票基本信息
 */
public final class ItemStockInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guidelines only position other ConstraintLayout children. Binding them makes their presence
     * a requirement of the layout.
     */
    @NonNull
    public final Guideline glHalfLine;

    @NonNull
    public final Guideline glHalfTwoLine;

    @NonNull
    public final QuickTextView tvNowPrice;

    @NonNull
    public final QuickTextView tvStockCode;

    @NonNull
    public final QuickTextView tvStockFloat;

    /**
     * A QuickTextView here, while the same ID is a plain TextView in ItemStockFundInfoBinding. The
     * layout must declare the class this field expects.
     */
    @NonNull
    public final QuickTextView tvStockName;

    @NonNull
    public final TextView tvStockPlate;

    /**
     * Bound as a plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View view;

    private ItemStockInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glHalfLine,
            @NonNull Guideline glHalfTwoLine, @NonNull QuickTextView tvNowPrice,
            @NonNull QuickTextView tvStockCode, @NonNull QuickTextView tvStockFloat,
            @NonNull QuickTextView tvStockName, @NonNull TextView tvStockPlate,
            @NonNull View view) {
        // Every argument has already passed bind's null checks, so the constructor only stores
        // references.
        this.rootView = rootView;
        this.glHalfLine = glHalfLine;
        this.glHalfTwoLine = glHalfTwoLine;
        this.tvNowPrice = tvNowPrice;
        this.tvStockCode = tvStockCode;
        this.tvStockFloat = tvStockFloat;
        this.tvStockName = tvStockName;
        this.tvStockPlate = tvStockPlate;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStockInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no container layout params are generated for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStockInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the call returns the inflated root. The parent, if
        // given, only shapes its layout params here.
        View root = inflater.inflate(R.layout.item_stock_info, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        // Attaching happens before bind, so the root is already added if bind then fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The first null lookup breaks out with id still holding its ID. The order, starting from
        // gl_half_line and ending at view, decides which ID a layout missing several views
        // reports.
        missingId: {
            id = R.id.gl_half_line;
            Guideline glHalfLine = ViewBindings.findChildViewById(rootView, id);
            if (glHalfLine == null) {
                break missingId;
            }

            id = R.id.gl_half_two_line;
            Guideline glHalfTwoLine = ViewBindings.findChildViewById(rootView, id);
            if (glHalfTwoLine == null) {
                break missingId;
            }

            id = R.id.tv_now_price;
            QuickTextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNowPrice == null) {
                break missingId;
            }

            id = R.id.tv_stock_code;
            QuickTextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
            if (tvStockCode == null) {
                break missingId;
            }

            id = R.id.tv_stock_float;
            QuickTextView tvStockFloat = ViewBindings.findChildViewById(rootView, id);
            if (tvStockFloat == null) {
                break missingId;
            }

            id = R.id.tv_stock_name;
            QuickTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
            if (tvStockName == null) {
                break missingId;
            }

            id = R.id.tv_stock_plate;
            TextView tvStockPlate = ViewBindings.findChildViewById(rootView, id);
            if (tvStockPlate == null) {
                break missingId;
            }

            id = R.id.view;
            // findChildViewById searches only below rootView, so a root that itself carries the ID
            // view does not satisfy this lookup.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException after all
            // lookups have already succeeded.
            return new ItemStockInfoBinding((ConstraintLayout) rootView, glHalfLine, glHalfTwoLine,
                    tvNowPrice, tvStockCode, tvStockFloat, tvStockName, tvStockPlate, view);
        }
        // Reached only by a break. The resource name makes the exception identify the missing
        // child rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
