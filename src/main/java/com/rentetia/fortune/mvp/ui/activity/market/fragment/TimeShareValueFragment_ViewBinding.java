/*
 * Connects the bound fields of TimeShareValueFragment to views in a given root view and later
 * clears them. The constructor looks up each view id under the root and assigns it to the matching
 * field. unbind may run once: it drops the target and sets every one of those fields to null.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class TimeShareValueFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were set. Null after unbind, which is how a repeated unbind is
     * detected.
     */
    private TimeShareValueFragment target;

    @UiThread
    public TimeShareValueFragment_ViewBinding(TimeShareValueFragment target, View source) {
        this.target = target;

        target.tvSellPrice5 = Utils.findRequiredViewAsType(source, R.id.tv_sell_price5, "field 'tvSellPrice5'", TextView.class);
        target.tvSellAmount5 = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount5, "field 'tvSellAmount5'", TextView.class);
        target.tvSellPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_sell_price4, "field 'tvSellPrice4'", TextView.class);
        target.tvSellAmount4 = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount4, "field 'tvSellAmount4'", TextView.class);
        target.tvSellPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_sell_price3, "field 'tvSellPrice3'", TextView.class);
        target.tvSellAmount3 = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount3, "field 'tvSellAmount3'", TextView.class);
        target.tvSellPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_sell_price2, "field 'tvSellPrice2'", TextView.class);
        target.tvSellAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount2, "field 'tvSellAmount2'", TextView.class);
        target.tvSellPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_sell_price1, "field 'tvSellPrice1'", TextView.class);
        target.tvSellAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount1, "field 'tvSellAmount1'", TextView.class);
        target.tvBuyPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price1, "field 'tvBuyPrice1'", TextView.class);
        target.tvBuyAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount1, "field 'tvBuyAmount1'", TextView.class);
        target.tvBuyPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price2, "field 'tvBuyPrice2'", TextView.class);
        target.tvBuyAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount2, "field 'tvBuyAmount2'", TextView.class);
        target.tvBuyPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price3, "field 'tvBuyPrice3'", TextView.class);
        target.tvBuyAmount3 = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount3, "field 'tvBuyAmount3'", TextView.class);
        target.tvBuyPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price4, "field 'tvBuyPrice4'", TextView.class);
        target.tvBuyAmount4 = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount4, "field 'tvBuyAmount4'", TextView.class);
        target.tvBuyPrice5 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price5, "field 'tvBuyPrice5'", TextView.class);
        target.tvBuyAmount5 = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount5, "field 'tvBuyAmount5'", TextView.class);
        // This id alone is resolved as a ProgressBar; the other 21 are TextViews.
        target.progressBarRate = Utils.findRequiredViewAsType(source, R.id.progress_bar_rate, "field 'progressBarRate'", ProgressBar.class);
        target.tvOpenMarket = Utils.findRequiredViewAsType(source, R.id.tv_open_market, "field 'tvOpenMarket'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TimeShareValueFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so even if a field assignment below failed, a
        // later unbind would still see the bindings as cleared.
        this.target = null;

        // After these assignments the fragment holds no references to the views through these
        // fields until a new binding is created.
        target.tvSellPrice5 = null;
        target.tvSellAmount5 = null;
        target.tvSellPrice4 = null;
        target.tvSellAmount4 = null;
        target.tvSellPrice3 = null;
        target.tvSellAmount3 = null;
        target.tvSellPrice2 = null;
        target.tvSellAmount2 = null;
        target.tvSellPrice1 = null;
        target.tvSellAmount1 = null;
        target.tvBuyPrice1 = null;
        target.tvBuyAmount1 = null;
        target.tvBuyPrice2 = null;
        target.tvBuyAmount2 = null;
        target.tvBuyPrice3 = null;
        target.tvBuyAmount3 = null;
        target.tvBuyPrice4 = null;
        target.tvBuyAmount4 = null;
        target.tvBuyPrice5 = null;
        target.tvBuyAmount5 = null;
        target.progressBarRate = null;
        target.tvOpenMarket = null;
    }
}
