/*
 * Shows index cards sized to a third of the screen width less 46dp and 61dp tall, tied by position
 * to five fixed index Stocks created in the constructor. convert picks a color and change type
 * from the sign of the price change, but fills a card through setRefreshUI only when the bound
 * Realtime's stock code equals the fixed stock's code at that adapter position, so the data list
 * must follow stockList's order. Tapping a filled card opens the individual stock detail page
 * through ARouter for the fixed stock at the tapped position.
 */
package com.example.marketmain.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;
import com.example.marketmain.helper.MarketHelper;
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP;
import com.example.marketmain.util.CollectionUtils;
import com.market.marketlibrary.chart.util.AdaptScreenUtils;
import com.market.sdk.tcp.pojo.Realtime;
import com.market.sdk.tcp.pojo.Stock;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 指数adapter
 */
public class IndexStockLIstAdapter extends BaseQuickAdapter<Realtime, BaseViewHolder> {


    private Context context;
    private ArrayList<Stock> stockList;
    private int stockWidth;

    public IndexStockLIstAdapter(Context con) {
        super(R.layout.item_index_info);
        this.context = con;
        // Integer split: on a 1080px screen where 46dp is 138px, each card gets (1080 - 138) / 3 =
        // 314px.
        stockWidth = (AdaptScreenUtils.getScreenWidth(con) - AdaptScreenUtils.dip2px(con, 46.0F)) / 3;
        stockList = new ArrayList<>();
        setStockList();
    }

    private void setStockList() {
        // Insertion order defines position: indexes 0 to 4 of the data list must carry these five
        // stocks in this order.
        Stock sh = new Stock("1A0001", 4352);
        stockList.add(sh);
        Stock sz = new Stock("2A01", 4608);
        stockList.add(sz);
        Stock cy = new Stock("399006", 4608);
        stockList.add(cy);
        Stock hs = new Stock("1B0300", 4352);
        stockList.add(hs);
        Stock gz = new Stock("1B0016", 4352);
        stockList.add(gz);
    }

    public ArrayList<Stock> getStockList() {
        return stockList;
    }

    /**
     * Returns "" only when the list is empty; positions outside 0 to 4 throw
     * IndexOutOfBoundsException.
     */
    public String getStockCode(int posiiton) {
        String code = "";
        if (stockList != null && stockList.size() > 0) {
            code = stockList.get(posiiton).getStockcode();
        }
        return code;
    }

    /**
     * Writes name, latest price, change amount and change percent into the card in stockColor; an
     * empty name, change or percent shows the default string and keeps its previous color. Also
     * attaches the tap handler.
     */
    public void setRefreshUI(BaseViewHolder holder, Realtime realtime, int stockColor, int type) {
        if (holder == null) {
            return;
        }
        if (realtime == null) {
            return;
        }
        //名称
        String name = realtime.getName();
        if (!TextUtils.isEmpty(name)) {
            holder.setText(R.id.tv_index_name, name);
        } else {
            holder.setText(R.id.tv_index_name, context.getString(R.string.default_str));
        }
        //最新
        double newPrice = realtime.getNewPrice();
        holder.setText(R.id.tv_index_zs, MarketHelper.INSTANCE.getPrice(newPrice, false));
        holder.setTextColor(R.id.tv_index_zs, ContextCompat.getColor(context, stockColor));
        //涨跌额
        String change = realtime.getPriceChange();
        if (!TextUtils.isEmpty(change)) {
            // Change and percent both go through MarketHelper.getPrice with a final flag that is
            // set when the latest price is zero.
            holder.setText(R.id.tv_index_zdz, MarketHelper.INSTANCE.getPrice(change, true, false,
                    false, newPrice == 0));
            holder.setTextColor(R.id.tv_index_zdz, ContextCompat.getColor(context, stockColor));
        } else {
            holder.setText(R.id.tv_index_zdz, context.getString(R.string.default_str));
        }
        //涨跌幅
        String changePencent = realtime.getPriceChangePercent();
        if (TextUtils.isEmpty(changePencent)) {
            holder.setText(R.id.tv_index_zdf, context.getString(R.string.default_str));
        } else {
            holder.setText(R.id.tv_index_zdf, MarketHelper.INSTANCE.getPrice(changePencent, true,
                    false, true, newPrice == 0));
            holder.setTextColor(R.id.tv_index_zdf, ContextCompat.getColor(context, stockColor));
        }
        holder.itemView.setOnClickListener(v -> {
            if (CollectionUtils.isNotEmpty(stockList)) {
                // The stock is looked up at click time from the current adapter position, so the
                // card opens whichever fixed stock now belongs to that slot.
                Stock stock = stockList.get(holder.getAdapterPosition());
                Bundle bundle = IndividualStockDetailActivityP.Companion.buildBundle(stock.getStockcode(),
                        stock.getCodeType(),
                        "0", true);
                ARouter.getInstance().build("/market/individualStockDetail")
                        .with(bundle)
                        .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                        .navigation(context);
            }

        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, Realtime realtime) {
        // Card size is reassigned on every bind, null items included.
        holder.itemView.getLayoutParams().width = stockWidth;
        holder.itemView.getLayoutParams().height = UIUtil.dip2px(context, 61);
        // type is 1 for a rise, 2 for a fall, 3 for no change and 0 for a missing or unparsable
        // change; only a rise or fall moves the color off neutral.
        int type = 1;
        int stockColor = R.color.market_color_txt_all_32;
        if (realtime == null) {
            // A null item at position 5 hides the card's content and background; a null item
            // elsewhere keeps the content visible without refreshing its text.
            if (holder.getAdapterPosition() == 5) {
                holder.setVisible(R.id.cl_content_view, false);
                holder.itemView.setBackground(null);
            } else {
                holder.setVisible(R.id.cl_content_view, true);
            }
            return;
        }
        try {
            holder.setVisible(R.id.cl_content_view, true);
            String change = realtime.getPriceChange();
            if (!TextUtils.isEmpty(change)) {
                // Example: "-12.30" parses to -12.3, giving green and type 2; "abc" throws
                // NumberFormatException and falls back to type 0 and neutral.
                Double changeD = Double.parseDouble(change);
                if (changeD > 0) {
                    //红 涨
                    stockColor = R.color.market_color_txt_red;
                    type = 1;
                } else if (changeD < 0) {
                    //绿 跌
                    stockColor = R.color.market_color_txt_green;
                    type = 2;
                } else {
                    type = 3;
                }
            } else {
                type = 0;
            }
        } catch (NumberFormatException e) {
            type = 0;
            stockColor = R.color.market_color_txt_all_32;
        }
        if (!CollectionUtils.isNotEmpty(stockList)) {
            return;
        }
        // A non-null item must sit at a position below stockList's size, since that position
        // indexes the fixed list.
        String code = stockList.get(holder.getAdapterPosition()).getStockcode();
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // A mismatched code skips the refresh, leaving the card's previous texts and listener in
        // place.
        if (code.equals(realtime.getStock().getStockcode())) {
            setRefreshUI(holder, realtime, stockColor, type);
        }
    }


}
