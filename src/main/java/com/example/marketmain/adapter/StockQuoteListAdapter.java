/*
 * Binds one Realtime quote per row of a stock list: name, code, change percentage and latest
 * price, colored by the sign of the change. The percentage string is parsed once, and its color is
 * used for both the change text and the price text. Suspended stocks instead show a suspended
 * label and the previous close. The row whose adapter position equals the value last given to
 * setSelectPosition gets the highlight background.
 */
package com.example.marketmain.adapter;

import android.content.Context;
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

//涨跌幅列表适配器
public class StockQuoteListAdapter extends BaseQuickAdapter<Realtime, BaseViewHolder> {

    /**
     * As an int field this starts at 0, so the first row is highlighted until setSelectPosition is
     * called; -1 turns off all background changes.
     */
    private int mSelectPosition;
    private int mSelectColor;
    private int mNormalColor;

    public StockQuoteListAdapter(Context context) {
        super(R.layout.item_change_stock);
        mSelectColor = ContextCompat.getColor(context, com.example.marketmain.R.color.f7_f8_color);
        mNormalColor = ContextCompat.getColor(context, com.market.marketlibrary.R.color.white_color);
    }

    /**
     * Only stores the value; a row picks it up the next time convert runs for it.
     */
    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, Realtime info) {
        TextView tvStockFloat = holder.getView(com.example.marketmain.R.id.tv_stock_float);
        TextView tvNewPrice = holder.getView(com.example.marketmain.R.id.tv_now_price);

        if (info != null) {
            Stock stock = info.getStock();
            if (stock != null && !TextUtils.isEmpty(stock.getStockName())) {
                holder.setText(com.example.marketmain.R.id.tv_stock_name, stock.getStockName());
            }
            // The check is on getStockcode, but the text shown comes from getOriginalStockcode.
            if (stock != null && !TextUtils.isEmpty(stock.getStockcode())) {
                holder.setText(com.example.marketmain.R.id.tv_stock_code, stock.getOriginalStockcode());
            }

            String floatRate;
            int colorId;

            try {
                // Strips the percent sign before parsing, so "-1.25%" becomes -1.25; a null or
                // unparseable value falls into the catch below.
                double rate = Double.parseDouble(info.getPriceChangePercent().replace("%", ""));
                floatRate = NumberUtil.getNumA(rate, 2);
                // A positive change is red, a negative one green and zero gray; every branch
                // appends "%" to the text from NumberUtil.getNumA.
                if (rate > 0) {
                    floatRate += "%";
                    colorId = com.example.marketmain.R.color.stock_red_color;
                } else if (rate < 0) {
                    floatRate += "%";
                    colorId = com.example.marketmain.R.color.stock_green_color;
                } else {
                    floatRate += "%";
                    colorId = com.market.marketlibrary.R.color.black_gray_color;
                }
            } catch (Exception e) {
                // On failure the change text is blank and gray, and the price text below is
                // colored with this same gray.
                floatRate = "";
                colorId = com.market.marketlibrary.R.color.black_gray_color;
                e.printStackTrace();
            }


            //停牌股涨幅展示为停牌，最新价显示为昨天收盘价
            if (info.getTradeStatus() == Constant.PANEL_LONG_STOP) {
                tvStockFloat.setText(getContext().getString(com.example.marketmain.R.string.suspended_stock));
                tvNewPrice.setText(info.getPreClosePrice()+"");

            } else {

                tvStockFloat.setText(floatRate);
                int color = ContextCompat.getColor(getContext(), colorId);
                tvStockFloat.setTextColor(color);

                String newPrice = info.getNewPrice() + "";

                // Relies on a zero price turning into the string "0.0", so a price of zero shows
                // "--" instead of a number.
                if ("0.0".equals(newPrice)) {
                    newPrice = "--";
                } else {
                    newPrice = info.getNewPrice() + "";
                }

                // Any nonzero price is parsed again and passed to getNumA with 2, so the shown
                // text is getNumA's output rather than the raw value.
                if (!newPrice.equals("--")) {
                    double numberA = Double.parseDouble(info.getNewPrice() + "");
                    newPrice = NumberUtil.getNumA(numberA, 2);
                }

                tvNewPrice.setTextColor(color);


                tvNewPrice.setText(newPrice);
            }

            // With -1 the background is not touched; otherwise the matching row gets mSelectColor
            // and every other row gets mNormalColor.
            if (mSelectPosition != -1) {
                if (mSelectPosition == holder.getBindingAdapterPosition()) {
                    holder.itemView.setBackgroundColor(mSelectColor);
                } else {
                    holder.itemView.setBackgroundColor(mNormalColor);
                }
            }
        }
    }
}
