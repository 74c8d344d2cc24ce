/*
 * Binds the item_pop_plate layout, whose root must be a ConstraintLayout, to typed fields for a
 * guideline and eighteen other views. inflate builds the view tree and hands its root to bind.
 * bind resolves every field by id in a fixed order and returns the binding only when all nineteen
 * are found; any missing view ends the lookup and throws a NullPointerException naming that id.
 * Once built, the binding holds only final references, so callers read the views directly and
 * never see a null field.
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
import com.evvovik.android.stock.style.view.DinMediaTextView;

public final class ItemPopPlateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Required like every other field here: a layout without gl_half_line fails in bind even
     * though a Guideline draws nothing.
     */
    @NonNull
    public final Guideline glHalfLine;

    /**
     * By name the text fields come in pairs, a TextView key beside a DinMediaTextView value
     * (tvTopKey and tvTopValue, for instance). tvFundInfo and tvMarketInfo are the exceptions and
     * stand alone.
     */
    @NonNull
    public final TextView tvBottomKey;

    @NonNull
    public final DinMediaTextView tvBottomValue;

    @NonNull
    public final TextView tvFundInfo;

    @NonNull
    public final TextView tvInnerKey;

    @NonNull
    public final DinMediaTextView tvInnerValue;

    @NonNull
    public final TextView tvMarketInfo;

    @NonNull
    public final TextView tvOutKey;

    @NonNull
    public final DinMediaTextView tvOutValue;

    @NonNull
    public final DinMediaTextView tvOutstandingStock;

    @NonNull
    public final TextView tvOutstandingStockKey;

    @NonNull
    public final TextView tvTopKey;

    @NonNull
    public final DinMediaTextView tvTopValue;

    @NonNull
    public final DinMediaTextView tvTotalAmount;

    @NonNull
    public final TextView tvTotalAmountKey;

    @NonNull
    public final DinMediaTextView tvTotalFund;

    @NonNull
    public final TextView tvTotalFundKey;

    @NonNull
    public final DinMediaTextView tvTotalStock;

    @NonNull
    public final TextView tvTotalStockKey;

    /**
     * Private so instances come only from bind, which passes each argument only after confirming
     * it is non-null. The parameter order matches the call there and must change together with it.
     */
    private ItemPopPlateBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glHalfLine,
            @NonNull TextView tvBottomKey, @NonNull DinMediaTextView tvBottomValue,
            @NonNull TextView tvFundInfo, @NonNull TextView tvInnerKey,
            @NonNull DinMediaTextView tvInnerValue, @NonNull TextView tvMarketInfo,
            @NonNull TextView tvOutKey, @NonNull DinMediaTextView tvOutValue,
            @NonNull DinMediaTextView tvOutstandingStock, @NonNull TextView tvOutstandingStockKey,
            @NonNull TextView tvTopKey, @NonNull DinMediaTextView tvTopValue,
            @NonNull DinMediaTextView tvTotalAmount, @NonNull TextView tvTotalAmountKey,
            @NonNull DinMediaTextView tvTotalFund, @NonNull TextView tvTotalFundKey,
            @NonNull DinMediaTextView tvTotalStock, @NonNull TextView tvTotalStockKey) {
        this.rootView = rootView;
        this.glHalfLine = glHalfLine;
        this.tvBottomKey = tvBottomKey;
        this.tvBottomValue = tvBottomValue;
        this.tvFundInfo = tvFundInfo;
        this.tvInnerKey = tvInnerKey;
        this.tvInnerValue = tvInnerValue;
        this.tvMarketInfo = tvMarketInfo;
        this.tvOutKey = tvOutKey;
        this.tvOutValue = tvOutValue;
        this.tvOutstandingStock = tvOutstandingStock;
        this.tvOutstandingStockKey = tvOutstandingStockKey;
        this.tvTopKey = tvTopKey;
        this.tvTopValue = tvTopValue;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalAmountKey = tvTotalAmountKey;
        this.tvTotalFund = tvTotalFund;
        this.tvTotalFundKey = tvTotalFundKey;
        this.tvTotalStock = tvTotalStock;
        this.tvTotalStockKey = tvTotalStockKey;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopPlateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot build layout parameters for the root, so its
        // layout_ attributes from the XML are dropped; use the three-argument form when those
        // matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopPlateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets LayoutInflater derive the root's layout parameters from
        // parent without adding it. The addView below does the attaching, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_pop_plate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopPlateBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labelled block to the throw after it, and
        // reaching the return inside means all lookups succeeded. The checks run in field order,
        // so when several views are missing only the first is reported: with tv_fund_info and
        // tv_top_key both absent, id stops at tv_fund_info and the message names it.
        missingId: {
            id = R.id.gl_half_line;
            Guideline glHalfLine = ViewBindings.findChildViewById(rootView, id);
            if (glHalfLine == null) {
                break missingId;
            }

            id = R.id.tv_bottom_key;
            TextView tvBottomKey = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomKey == null) {
                break missingId;
            }

            id = R.id.tv_bottom_value;
            DinMediaTextView tvBottomValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomValue == null) {
                break missingId;
            }

            id = R.id.tv_fund_info;
            TextView tvFundInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvFundInfo == null) {
                break missingId;
            }

            id = R.id.tv_inner_key;
            TextView tvInnerKey = ViewBindings.findChildViewById(rootView, id);
            if (tvInnerKey == null) {
                break missingId;
            }

            id = R.id.tv_inner_value;
            DinMediaTextView tvInnerValue = ViewBindings.findChildViewById(rootView, id);
            if (tvInnerValue == null) {
                break missingId;
            }

            id = R.id.tv_market_info;
            TextView tvMarketInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvMarketInfo == null) {
                break missingId;
            }

            id = R.id.tv_out_key;
            TextView tvOutKey = ViewBindings.findChildViewById(rootView, id);
            if (tvOutKey == null) {
                break missingId;
            }

            id = R.id.tv_out_value;
            DinMediaTextView tvOutValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOutValue == null) {
                break missingId;
            }

            id = R.id.tv_outstanding_stock;
            DinMediaTextView tvOutstandingStock = ViewBindings.findChildViewById(rootView, id);
            if (tvOutstandingStock == null) {
                break missingId;
            }

            id = R.id.tv_outstanding_stock_key;
            TextView tvOutstandingStockKey = ViewBindings.findChildViewById(rootView, id);
            if (tvOutstandingStockKey == null) {
                break missingId;
            }

            id = R.id.tv_top_key;
            TextView tvTopKey = ViewBindings.findChildViewById(rootView, id);
            if (tvTopKey == null) {
                break missingId;
            }

            id = R.id.tv_top_value;
            DinMediaTextView tvTopValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTopValue == null) {
                break missingId;
            }

            id = R.id.tv_total_amount;
            DinMediaTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.tv_total_amount_key;
            TextView tvTotalAmountKey = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmountKey == null) {
                break missingId;
            }

            id = R.id.tv_total_fund;
            DinMediaTextView tvTotalFund = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalFund == null) {
                break missingId;
            }

            id = R.id.tv_total_fund_key;
            TextView tvTotalFundKey = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalFundKey == null) {
                break missingId;
            }

            id = R.id.tv_total_stock;
            DinMediaTextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalStock == null) {
                break missingId;
            }

            id = R.id.tv_total_stock_key;
            TextView tvTotalStockKey = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalStockKey == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout. A root of another type
            // passed to bind throws ClassCastException here, after every child lookup has already
            // succeeded.
            return new ItemPopPlateBinding((ConstraintLayout) rootView, glHalfLine, tvBottomKey,
                    tvBottomValue, tvFundInfo, tvInnerKey, tvInnerValue, tvMarketInfo, tvOutKey,
                    tvOutValue, tvOutstandingStock, tvOutstandingStockKey, tvTopKey, tvTopValue,
                    tvTotalAmount, tvTotalAmountKey, tvTotalFund, tvTotalFundKey, tvTotalStock,
                    tvTotalStockKey);
        }
        // getResourceName turns the numeric id held in id into its package-qualified resource
        // name, so the message identifies the layout entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers see it as an unchecked exception and
        // nothing in the signature warns of it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
