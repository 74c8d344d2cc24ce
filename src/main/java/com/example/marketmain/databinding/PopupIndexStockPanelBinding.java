/*
 * Gives typed access to the popup_index_stock_panel layout. It binds the same thirteen ids, in the
 * same order and with the same view types, that PopupIndexChartBinding binds for
 * popup_index_chart. The two classes share no code, so each layout's ids are checked only by its
 * own class. inflate hands the inflated root to bind, which stops at the first absent id and
 * throws; the binding is built only when all thirteen resolve, so each field is non-null.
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
import com.example.marketmain.widget.DinRegularTextView;
import com.example.marketmain.widget.flowlayout.TagFlowLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.market.marketlibrary.chart.TimeShareChartView;

public final class PopupIndexStockPanelBinding implements ViewBinding {
    /**
     * The root is private and reachable only through getRoot, typed as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The XML element with id fl_index_value must be a DinMediumTextView or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final DinMediumTextView flIndexValue;

    @NonNull
    public final Guideline glFortyLine;

    @NonNull
    public final Guideline glNinetyLine;

    /**
     * The button is only located here; no styling or click handling is set by this class.
     */
    @NonNull
    public final QMUIRoundButton qrTopTip;

    @NonNull
    public final TimeShareChartView tcStockTime;

    @NonNull
    public final TagFlowLayout tlIndexName;

    @NonNull
    public final DinRegularTextView tvAvgPrice;

    @NonNull
    public final DinMediumTextView tvIndexAmount;

    @NonNull
    public final DinMediumTextView tvIndexRate;

    @NonNull
    public final TextView tvShIndex;

    @NonNull
    public final DinRegularTextView tvTradePrice;

    @NonNull
    public final DinRegularTextView tvTradeRate;

    @NonNull
    public final DinRegularTextView tvTradeTime;

    /**
     * The constructor is private, so every instance comes from bind, after all thirteen lookups
     * have produced non-null views.
     */
    private PopupIndexStockPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull DinMediumTextView flIndexValue, @NonNull Guideline glFortyLine,
            @NonNull Guideline glNinetyLine, @NonNull QMUIRoundButton qrTopTip,
            @NonNull TimeShareChartView tcStockTime, @NonNull TagFlowLayout tlIndexName,
            @NonNull DinRegularTextView tvAvgPrice, @NonNull DinMediumTextView tvIndexAmount,
            @NonNull DinMediumTextView tvIndexRate, @NonNull TextView tvShIndex,
            @NonNull DinRegularTextView tvTradePrice, @NonNull DinRegularTextView tvTradeRate,
            @NonNull DinRegularTextView tvTradeTime) {
        this.rootView = rootView;
        this.flIndexValue = flIndexValue;
        this.glFortyLine = glFortyLine;
        this.glNinetyLine = glNinetyLine;
        this.qrTopTip = qrTopTip;
        this.tcStockTime = tcStockTime;
        this.tlIndexName = tlIndexName;
        this.tvAvgPrice = tvAvgPrice;
        this.tvIndexAmount = tvIndexAmount;
        this.tvIndexRate = tvIndexRate;
        this.tvShIndex = tvShIndex;
        this.tvTradePrice = tvTradePrice;
        this.tvTradeRate = tvTradeRate;
        this.tvTradeTime = tvTradeTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupIndexStockPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes from the XML go unused until a
        // container adds the view with params of its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupIndexStockPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false builds layout params from parent without attaching; the step
        // below attaches only on request.
        View root = inflater.inflate(R.layout.popup_index_stock_panel, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise it throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupIndexStockPanelBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.fl_index_value;
            DinMediumTextView flIndexValue = ViewBindings.findChildViewById(rootView, id);
            if (flIndexValue == null) {
                break missingId;
            }

            // Guidelines are views too, so a layout without gl_forty_line fails here just like a
            // missing widget.
            id = R.id.gl_forty_line;
            Guideline glFortyLine = ViewBindings.findChildViewById(rootView, id);
            if (glFortyLine == null) {
                break missingId;
            }

            id = R.id.gl_ninety_line;
            Guideline glNinetyLine = ViewBindings.findChildViewById(rootView, id);
            if (glNinetyLine == null) {
                break missingId;
            }

            id = R.id.qr_top_tip;
            QMUIRoundButton qrTopTip = ViewBindings.findChildViewById(rootView, id);
            if (qrTopTip == null) {
                break missingId;
            }

            // The chart is only found here; nothing in this class gives it data.
            id = R.id.tc_stock_time;
            TimeShareChartView tcStockTime = ViewBindings.findChildViewById(rootView, id);
            if (tcStockTime == null) {
                break missingId;
            }

            id = R.id.tl_index_name;
            TagFlowLayout tlIndexName = ViewBindings.findChildViewById(rootView, id);
            if (tlIndexName == null) {
                break missingId;
            }

            id = R.id.tv_avg_price;
            DinRegularTextView tvAvgPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgPrice == null) {
                break missingId;
            }

            id = R.id.tv_index_amount;
            DinMediumTextView tvIndexAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvIndexAmount == null) {
                break missingId;
            }

            id = R.id.tv_index_rate;
            DinMediumTextView tvIndexRate = ViewBindings.findChildViewById(rootView, id);
            if (tvIndexRate == null) {
                break missingId;
            }

            // tvShIndex is the one plain TextView among the text fields; any TextView subclass in
            // the XML also satisfies it.
            id = R.id.tv_sh_index;
            TextView tvShIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvShIndex == null) {
                break missingId;
            }

            id = R.id.tv_trade_price;
            DinRegularTextView tvTradePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTradePrice == null) {
                break missingId;
            }

            id = R.id.tv_trade_rate;
            DinRegularTextView tvTradeRate = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeRate == null) {
                break missingId;
            }

            id = R.id.tv_trade_time;
            DinRegularTextView tvTradeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeTime == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast still requires the
            // layout's root to be a ConstraintLayout.
            return new PopupIndexStockPanelBinding((ConstraintLayout) rootView, flIndexValue,
                    glFortyLine, glNinetyLine, qrTopTip, tcStockTime, tlIndexName, tvAvgPrice,
                    tvIndexAmount, tvIndexRate, tvShIndex, tvTradePrice, tvTradeRate, tvTradeTime);
        }
        // For example, with every view present except tv_trade_rate, eleven lookups pass, id holds
        // R.id.tv_trade_rate, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
