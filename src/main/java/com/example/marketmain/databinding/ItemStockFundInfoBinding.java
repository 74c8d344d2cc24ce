/*
 * Binds the item_stock_fund_info layout under a ConstraintLayout root. The bound children are two
 * Guidelines, three QuickTextViews, two plain TextViews and one View left untyped. Inflating goes
 * through one of two inflate methods that end in bind. bind resolves the children by ID in a fixed
 * order and stops at the first missing one with a NullPointerException naming it. Only after every
 * lookup succeeds does the private constructor store the references. All fields are final and
 * non-null from then on.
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
 * Carries the same IDs as ItemStockInfoBinding, but tvStockName is a plain TextView here rather
 * than a QuickTextView. Code shared between the two bindings cannot treat tvStockName as a
 * QuickTextView.
 */
public final class ItemStockFundInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guidelines draw nothing. They are bound anyway, so bind rejects a layout that lacks either
     * one.
     */
    @NonNull
    public final Guideline glHalfLine;

    @NonNull
    public final Guideline glHalfTwoLine;

    /**
     * These three fields must be declared as QuickTextView in the layout, or the typed assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final QuickTextView tvNowPrice;

    @NonNull
    public final QuickTextView tvStockCode;

    @NonNull
    public final QuickTextView tvStockFloat;

    @NonNull
    public final TextView tvStockName;

    @NonNull
    public final TextView tvStockPlate;

    /**
     * Bound as a bare View, so only View methods such as visibility or background are available
     * without a cast.
     */
    @NonNull
    public final View view;

    private ItemStockFundInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glHalfLine, @NonNull Guideline glHalfTwoLine,
            @NonNull QuickTextView tvNowPrice, @NonNull QuickTextView tvStockCode,
            @NonNull QuickTextView tvStockFloat, @NonNull TextView tvStockName,
            @NonNull TextView tvStockPlate, @NonNull View view) {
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
    public static ItemStockFundInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container layout params until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStockFundInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root because attachToRoot is false. A true attachToParent needs a
        // non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_stock_fund_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockFundInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id keeps the ID of the lookup in progress, so any break leaves the failing ID for the
        // message below. With gl_half_line present and both tv_now_price and view absent,
        // tv_now_price is reported, since it is looked up earlier.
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
            TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
            if (tvStockName == null) {
                break missingId;
            }

            id = R.id.tv_stock_plate;
            TextView tvStockPlate = ViewBindings.findChildViewById(rootView, id);
            if (tvStockPlate == null) {
                break missingId;
            }

            id = R.id.view;
            // The last lookup, and the only one whose result is not narrowed to a widget class.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The root must be a ConstraintLayout,
            // or this cast throws ClassCastException.
            return new ItemStockFundInfoBinding((ConstraintLayout) rootView, glHalfLine,
                    glHalfTwoLine, tvNowPrice, tvStockCode, tvStockFloat, tvStockName, tvStockPlate,
                    view);
        }
        // Turns the failing numeric ID into its package:type/entry name for the message. An ID
        // unknown to these resources makes this throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
