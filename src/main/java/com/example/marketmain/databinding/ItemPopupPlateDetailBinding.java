/*
 * Gives typed, non-null references to every view of the item_popup_plate_detail layout under its
 * ConstraintLayout root. The views are a mix of plain TextViews, DinMediumTextViews and one
 * Guideline. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind. Both paths end in bind, which resolves each child by ID and then
 * calls the private constructor. Setting text through a field changes the inflated view itself,
 * because the binding keeps references and no copies. No field can be null after construction,
 * because bind throws instead of building a partial object.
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
import com.example.marketmain.widget.DinMediumTextView;

/**
 * Instances come only from bind, since the constructor is private. Keep the instance for as long
 * as its root lives, because each bind call repeats all nineteen ID lookups.
 */
public final class ItemPopupPlateDetailBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so getRoot can narrow the ViewBinding return type and callers need
     * no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline only positions other ConstraintLayout children and draws nothing. It is still a
     * required lookup, so bind rejects a layout that lacks it.
     */
    @NonNull
    public final Guideline glHalfLine;

    @NonNull
    public final TextView tvBottomKey;

    /**
     * Each field typed DinMediumTextView must be declared with that class in the layout. Otherwise
     * the assignment in bind fails with ClassCastException rather than returning null.
     */
    @NonNull
    public final DinMediumTextView tvBottomValue;

    @NonNull
    public final TextView tvFundInfo;

    @NonNull
    public final TextView tvInnerKey;

    @NonNull
    public final DinMediumTextView tvInnerValue;

    @NonNull
    public final TextView tvMarketInfo;

    @NonNull
    public final TextView tvOutKey;

    @NonNull
    public final DinMediumTextView tvOutValue;

    @NonNull
    public final DinMediumTextView tvOutstandingStock;

    @NonNull
    public final TextView tvOutstandingStockKey;

    @NonNull
    public final TextView tvTopKey;

    @NonNull
    public final DinMediumTextView tvTopValue;

    @NonNull
    public final DinMediumTextView tvTotalAmount;

    @NonNull
    public final TextView tvTotalAmountKey;

    @NonNull
    public final DinMediumTextView tvTotalFund;

    @NonNull
    public final TextView tvTotalFundKey;

    @NonNull
    public final DinMediumTextView tvTotalStock;

    @NonNull
    public final TextView tvTotalStockKey;

    /**
     * Only stores the references. bind has already rejected every null before calling it, so the
     * constructor checks nothing itself.
     */
    private ItemPopupPlateDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glHalfLine,
            @NonNull TextView tvBottomKey, @NonNull DinMediumTextView tvBottomValue,
            @NonNull TextView tvFundInfo, @NonNull TextView tvInnerKey,
            @NonNull DinMediumTextView tvInnerValue, @NonNull TextView tvMarketInfo,
            @NonNull TextView tvOutKey, @NonNull DinMediumTextView tvOutValue,
            @NonNull DinMediumTextView tvOutstandingStock, @NonNull TextView tvOutstandingStockKey,
            @NonNull TextView tvTopKey, @NonNull DinMediumTextView tvTopValue,
            @NonNull DinMediumTextView tvTotalAmount, @NonNull TextView tvTotalAmountKey,
            @NonNull DinMediumTextView tvTotalFund, @NonNull TextView tvTotalFundKey,
            @NonNull DinMediumTextView tvTotalStock, @NonNull TextView tvTotalStockKey) {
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

    /**
     * Returns the same root on every call. After the one-argument inflate, this is the view the
     * caller must add to a container itself.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopupPlateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout attributes are not turned into layout params.
        // Use the three-argument form when a container's params matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopupPlateDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so LayoutInflater returns the inflated root rather than
        // the parent. A non-null parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.item_popup_plate_detail, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException. The root is attached before bind runs, so if bind then throws, the
        // root is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root whose children carry these IDs. The root itself must be a ConstraintLayout,
     * or the cast at the return throws ClassCastException.
     */
    @NonNull
    public static ItemPopupPlateDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the ID of the lookup being tried, so a break leaves the failing ID
        // behind for the message below. Lookups follow field-name order and the first null ends
        // the block. For example, if tv_bottom_key and tv_top_key were both absent, only
        // tv_bottom_key would be reported.
        missingId: {
            id = R.id.gl_half_line;
            // findChildViewById searches only below rootView, so an ID carried by rootView itself
            // is not found here.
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
            DinMediumTextView tvBottomValue = ViewBindings.findChildViewById(rootView, id);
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
            DinMediumTextView tvInnerValue = ViewBindings.findChildViewById(rootView, id);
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
            DinMediumTextView tvOutValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOutValue == null) {
                break missingId;
            }

            id = R.id.tv_outstanding_stock;
            DinMediumTextView tvOutstandingStock = ViewBindings.findChildViewById(rootView, id);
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
            DinMediumTextView tvTopValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTopValue == null) {
                break missingId;
            }

            id = R.id.tv_total_amount;
            DinMediumTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.tv_total_amount_key;
            TextView tvTotalAmountKey = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmountKey == null) {
                break missingId;
            }

            id = R.id.tv_total_fund;
            DinMediumTextView tvTotalFund = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalFund == null) {
                break missingId;
            }

            id = R.id.tv_total_fund_key;
            TextView tvTotalFundKey = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalFundKey == null) {
                break missingId;
            }

            id = R.id.tv_total_stock;
            DinMediumTextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalStock == null) {
                break missingId;
            }

            id = R.id.tv_total_stock_key;
            TextView tvTotalStockKey = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalStockKey == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded. The argument order must match the
            // constructor's parameter order exactly, because several adjacent parameters share a
            // type and a swap would still compile.
            return new ItemPopupPlateDetailBinding((ConstraintLayout) rootView, glHalfLine,
                    tvBottomKey, tvBottomValue, tvFundInfo, tvInnerKey, tvInnerValue, tvMarketInfo,
                    tvOutKey, tvOutValue, tvOutstandingStock, tvOutstandingStockKey, tvTopKey,
                    tvTopValue, tvTotalAmount, tvTotalAmountKey, tvTotalFund, tvTotalFundKey,
                    tvTotalStock, tvTotalStockKey);
        }
        // getResourceName turns the numeric ID back into its package:type/entry name, ending for
        // example in id/tv_bottom_key, so the message names the view. It throws
        // Resources.NotFoundException for an ID these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown in place of returning a binding with a null field, so every @NonNull field above
        // holds.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
