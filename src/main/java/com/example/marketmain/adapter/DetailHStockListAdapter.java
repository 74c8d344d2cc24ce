/*
 * Binds Realtime quotes into stock rows showing name, original code, change rate and latest price,
 * with rate and price colored red for a rise, green for a fall and neutral otherwise. The row
 * whose Stock equals the one passed to setStock gets the selected background; setStock stores it
 * and rebinds every row so the highlight moves. Suspended rows replace the rate with a suspended
 * label and show the previous close instead of the latest price.
 */
package com.example.marketmain.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;
import com.example.marketmain.state.Constant;
import com.market.sdk.tcp.pojo.Realtime;
import com.market.sdk.tcp.pojo.Stock;
import com.market.sdk.tcp.utils.NumberUtil;

import java.util.List;

/**
 * 类描述: 股票列表适配器
 */
public class DetailHStockListAdapter extends BaseQuickAdapter<Realtime, BaseViewHolder> {

    /**
     * 选中的股票
     */
    private Stock mStock = null;

    /**
     * 构造方法
     */
    public DetailHStockListAdapter() {
        super(R.layout.item_detail_h_stock);
    }

    /**
     * 设置数据
     *
     * @param data 数据
     */
    @Override
    public void setNewInstance(List<Realtime> data) {
        super.setNewInstance(data);
    }

    /**
     * 设置当前选中的股票
     *
     * @param stock 数据
     */
    public void setStock(Stock stock) {
        this.mStock = stock;
        // The highlight is decided inside convert, so every row must rebind: the old row loses it
        // and the new one gains it.
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     *
     * @param holder  holder
     * @param realTime 数据
     */
    @Override
    protected void convert(BaseViewHolder holder, Realtime realTime) {
        TextView change = holder.getView(R.id.tv_stock_rate);
        TextView price = holder.getView(R.id.tv_stock_price);
        // Views are looked up first; a null item returns early and leaves the recycled row's texts
        // and colors as they were.
        if (realTime == null) {
            return;
        }
        Stock stock = realTime.getStock();
        // Emptiness is judged on getStockcode, but the text shown is getOriginalStockcode; an
        // empty code shows "--".
        String originalStockCode = TextUtils.isEmpty(stock.getStockcode()) ? "--" : stock.getOriginalStockcode();
        if (!TextUtils.isEmpty(stock.getStockName())) {
            holder.setText(R.id.tv_stock_name, stock.getStockName());
        } else {
            holder.setText(R.id.tv_stock_name, "--");
        }
        if (!TextUtils.isEmpty(stock.getStockcode())) {
            holder.setText(R.id.tv_stock_code, originalStockCode);
        } else {
            holder.setText(R.id.tv_stock_code, "--");
        }
        //涨跌幅
        String preCloseRate;
        //涨跌颜色
        int color;
        try {
            // A percent string such as "-1.5%" loses its "%" and parses to -1.5, giving green with
            // no added sign, while 2.0 gets a leading "+". A null or non-numeric value throws into
            // the catch below, leaving an empty rate and the neutral color.
            double priceChangeRate = Double.parseDouble(realTime.getPriceChangePercent().replace("%", ""));
            //格式化
            preCloseRate = NumberUtil.getNumA(priceChangeRate, 2);
            if (priceChangeRate > 0) {
                //红
                color = R.color.stock_detail_color_txt_red;
                preCloseRate = "+" + preCloseRate + "%";
            } else if (priceChangeRate < 0) {
                //绿
                color = R.color.stock_detail_color_txt_green;
                preCloseRate = preCloseRate + "%";
            } else {
                //等于0
                color = R.color.stock_detail_color_txt_all_32;
                preCloseRate = preCloseRate + "%";
            }
        } catch (Exception e) {
            preCloseRate = "";
            e.printStackTrace();
            //异常没数据
            color = R.color.stock_detail_color_txt_all_32;
        }
        //如果停牌
        if (realTime.getTradeStatus() == Constant.PANEL_LONG_STOP) {
            //涨跌幅：停牌状态下显示“停牌”
            change.setTextColor(ContextCompat.getColor(getContext(), R.color.stock_detail_color_txt_all_32));
            change.setText(getContext().getString(R.string.suspended_stock));
            //显示前收盘价
            price.setText(realTime.getPreClosePrice() + "");
        } else {
            //涨跌幅
            change.setText(preCloseRate);
            change.setTextColor(ContextCompat.getColor(getContext(), color));

            //最新价
            String currentPrice;
            // A latest price of exactly zero prints as "0.0" and is shown as "--"; any other value
            // is reparsed and formatted with NumberUtil.getNumA at 2.
            if ("0.0".equals(realTime.getNewPrice() + "")) {
                //如果是0的话显示"--"
                currentPrice = "--";
            } else {
                currentPrice = realTime.getNewPrice() + "";
            }
            if (!"--".equals(currentPrice)) {
                currentPrice = NumberUtil.getNumA(Double.valueOf(Double.parseDouble(realTime.getNewPrice() + "")), 2);
            }
            // The price uses the same color as the rate, so a failed rate parse also leaves the
            // price neutral.
            price.setTextColor(ContextCompat.getColor(getContext(), color));
            price.setText(currentPrice);
        }

        // Until setStock is called mStock is null and no row is highlighted.
        if (stock.equals(mStock)) {
            //选中状态
            holder.setBackgroundResource(R.id.rl_root, R.color.stock_detail_color_stock_selected_bg);
        } else {
            //非选中状态
            holder.setBackgroundResource(R.id.rl_root, R.color.stock_detail_color_white);
        }
    }
}
