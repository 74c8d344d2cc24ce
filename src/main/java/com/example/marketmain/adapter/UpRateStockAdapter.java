/*
 * Shows stocks from a limit-up analysis: name, code, latest price, change rate, consecutive days,
 * time and reason, plus a wrapping row of sector tags from getBlocks. The price and the rate share
 * one color, chosen from the change rate by TextMarketHelper. Tapping the row content opens the
 * stock detail route through ARouter, with a bundle built from the code and code type.
 */
package com.example.marketmain.adapter;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;
import com.example.marketmain.entity.AnalysisReasonsEntity;
import com.example.marketmain.helper.MarketHelper;
import com.example.marketmain.helper.TextMarketHelper;
import com.example.marketmain.helper.UIHelper;
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP;
import com.example.marketmain.util.ClickShakeUtil;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.market.sdk.tcp.utils.NumberUtil;

public class UpRateStockAdapter extends BaseQuickAdapter<AnalysisReasonsEntity, BaseViewHolder> {
    public UpRateStockAdapter(){
        super(R.layout.item_up_analyse);
    }

    @Override
    protected void convert(BaseViewHolder holder, AnalysisReasonsEntity info) {

        holder.setText(R.id.tv_stock_name , info.getSecName());
        holder.setText(R.id.tv_stock_code , info.getSecCode());
        holder.setText(R.id.tv_new_price , NumberUtil.formatNumber(info.getLastPx()));
        // The color is computed once, so the price and the rate always match.
        int color = TextMarketHelper.getMarketColor(getContext() , info.getPxChangeRate());
        holder.setTextColor(R.id.tv_new_price , color);
        holder.setTextColor(R.id.tv_up_down_rate , color);
        holder.setText(R.id.tv_up_down_rate , MarketHelper.INSTANCE.getPrice(info.getPxChangeRate() , true, false, true));
        // A null day count shows as blank text instead of "null".
        if(info.getLimitUpDays() !=null)
            holder.setText(R.id.tv_continuous_plate , info.getLimitUpDays().toString());
        else
            holder.setText(R.id.tv_continuous_plate , "");

        holder.setText(R.id.tv_last_occur , info.getCreationTime());

        holder.setText(R.id.tv_stock_news_title , info.getReason());

        RecyclerView rvAttentionStock = holder.getView(R.id.rv_attention_stock);
        // The nested list is set up only the first time a row view is bound; a recycled view keeps
        // its layout manager and adapter and only receives the new block list.
        if (rvAttentionStock.getAdapter() == null) {
            // Row direction with wrapping lets the tags flow onto extra lines, aligned to the
            // start and centered vertically.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            layoutManager.setAlignItems(AlignItems.CENTER);
            UIHelper.defaultRecyclerView(rvAttentionStock , layoutManager);
            StockFlagAdapter flagAdapter = new StockFlagAdapter(info.getBlocks());
            rvAttentionStock.setAdapter(flagAdapter);
        } else {
            StockFlagAdapter flagAdapter = (StockFlagAdapter) rvAttentionStock.getAdapter();
            flagAdapter.setNewInstance(info.getBlocks());
        }

        // The listener is set on every bind, so it captures the current item and not the one a
        // recycled view showed before.
        holder.getView(R.id.layer_stock_content).setOnClickListener(v -> {
            // Drops rapid repeated taps, as judged by ClickShakeUtil.
            if (ClickShakeUtil.isInvalidClick(v)) return;
            // Passes the code, the code type, "0" and false to buildBundle, which defines what
            // these arguments mean for the detail screen.
            Bundle bundle = IndividualStockDetailActivityP.Companion.buildBundle(info.getSecCode() , info.getCodeType() , "0" , false);
            ARouter
                    .getInstance()
                    .build("/market/individualStockDetail")
                    .with(bundle)
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(getContext());
        });
    }
}
