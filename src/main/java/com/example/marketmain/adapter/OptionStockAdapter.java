/*
 * Binds one row per Realtime quote: stock name and code, optional risk-management and AI tags
 * looked up in a table supplied by the caller, the change percentage and the current price. Both
 * numbers are coloured red for a rise, green for a fall and neutral otherwise. Two switches
 * control tag visibility and redraw the list when changed. A long-suspended stock shows suspended
 * text and its previous close instead.
 */
package com.example.marketmain.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;
import com.example.marketmain.helper.MarketHelper;
import com.example.marketmain.state.Constant;
import com.market.sdk.tcp.pojo.Realtime;
import com.market.sdk.tcp.pojo.Stock;
import com.market.sdk.tcp.utils.NumberUtil;

import java.util.List;

public class OptionStockAdapter extends BaseQuickAdapter<Realtime, BaseViewHolder> {

    private boolean isRiskManagement = true; //风险管理开关
    private boolean isAi = true; //ai开关
    /**
     * Each row is read by index: 0 is the stock code compared with getStockcode, 4 the AI tag
     * text, 5 the risk tag text.
     */
    private List<List<Object>> mStringData; //用于处理ai和风险管理标签的字符串列表数据

    public OptionStockAdapter() {
        super(R.layout.item_option_stock);
    }

    /**
     * Stored without a redraw, so the table takes effect only when rows are next bound.
     */
    public void setStringData(List<List<Object>> mStringData) {
        this.mStringData = mStringData;
    }

    public void setRiskManagement(boolean riskManagement) {
        isRiskManagement = riskManagement;
        // The redraw makes bound rows reapply tag visibility with the new switch.
        notifyDataSetChanged();
    }

    public void setAi(boolean ai) {
        isAi = ai;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Realtime realtime) {
        TextView tvFloat = holder.getView(R.id.tv_stock_float);
        TextView tvNowPrice = holder.getView(R.id.tv_now_price);
        if (realtime != null) {
            Stock stock = realtime.getStock();
            // The code shown is getOriginalStockcode, while table matching below uses
            // getStockcode; "--" is used when getStockcode is empty.
            String stockCode = TextUtils.isEmpty(stock.getStockcode()) ? "--" : stock.getOriginalStockcode();
            // 获取两个TextView控件
            TextView tvRiskManagement = holder.getView(R.id.tv_risk_management);
            TextView tvAi = holder.getView(R.id.tv_ai);
            //默认两个标签不显示
            tvRiskManagement.setVisibility(View.GONE);
            // Resetting both on every bind keeps a recycled row from showing the tags of the stock
            // it held before.
            tvAi.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(stock.getStockName())) {
                holder.setText(R.id.tv_stock_name, stock.getStockName());
            } else {
                holder.setText(R.id.tv_stock_name, "--");
            }
            if (!TextUtils.isEmpty(stock.getStockcode())) {
                holder.setText(R.id.tv_stock_code, stockCode);
                //处理风险管理 和ai标签
                if (mStringData != null && !mStringData.isEmpty()) {
                    // All rows are scanned without stopping, so if several rows share a code the
                    // last match sets the text. Columns 4 and 5 are read before the code
                    // comparison, so every row needs at least six entries.
                    for (List<Object> row : mStringData) {
                        String risk = row.get(5).toString();  //风险管理参数
                        String ai = row.get(4).toString();    //ai参数
                        if (row.get(0).equals(stock.getStockcode())) {
                            //风险管理
                            if (!MarketHelper.isFund(stock.getCodeType()) && !TextUtils.isEmpty(risk)) {
                                // Funds never get a risk tag; the text is still set when the
                                // switch is off, and only visibility follows the switch.
                                tvRiskManagement.setText(risk);
                                tvRiskManagement.setVisibility(isRiskManagement ? View.VISIBLE : View.GONE);
                            }
                            // The AI tag excludes indices as well as funds.
                            if (!MarketHelper.isFund(stock.getCodeType()) && !MarketHelper.isIndex(stock.getCodeType()) && !TextUtils.isEmpty(ai)) {
                                // 更新标签的可见性
                                tvAi.setText(ai);
                                tvAi.setVisibility(isAi ? View.VISIBLE : View.GONE);
                            }
                        }
                    }

                }

            } else {
                holder.setText(R.id.tv_stock_code, "--");
            }


            //  涨跌幅
            int color;
            String floatString = "";
            try {
                String percentage = realtime.getPriceChangePercent();
                // Example: "2.5%" parses to 2.5, is formatted to two decimals by
                // NumberUtil.getNumA, then gets red and a leading plus. A null or unparsable value
                // goes to the catch, leaving neutral colour and an empty string.
                double floatValue = Double.parseDouble(percentage.replace("%", ""));
                //  涨跌幅保留两位小数
                floatString = NumberUtil.getNumA(floatValue, 2);
                if (floatValue > 0) {
                    color = R.color.optional_color_txt_red;
                    floatString = "+" + floatString + "%";
                } else if (floatValue < 0) {
                    color = R.color.optional_color_txt_green;
                    floatString = floatString + "%";
                } else {
                    color = R.color.optional_color_txt_all_32;
                    floatString = floatString + "%";
                }
            } catch (Exception e) {
                color = R.color.optional_color_txt_all_32;
                e.printStackTrace();
            }

            //  长期停牌
            if (realtime.getTradeStatus() == Constant.PANEL_LONG_STOP) {
                // Long suspension overrides the normal display: neutral colour, right alignment,
                // suspended text, and the previous close as a raw number without two-decimal
                // formatting.
                tvFloat.setTextColor(ContextCompat.getColor(getContext(), R.color.optional_color_txt_all_32));
                tvFloat.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                tvFloat.setText(getContext().getString(R.string.suspended_stock));
                tvNowPrice.setText("" + realtime.getPreClosePrice());
            } else {
                tvFloat.setText(floatString);
                String priceText = "--";
                // A new price of exactly zero is shown as "--" for both price and change, but both
                // still take the colour from the parsed percentage.
                if (realtime.getNewPrice() != 0.0) {
                    // The double is turned into a string and parsed back before being formatted to
                    // two decimals.
                    priceText = NumberUtil.getNumA(Double.parseDouble(realtime.getNewPrice() + ""), 2);
                    tvFloat.setText(floatString); //设置涨跌幅
                } else {
                    tvFloat.setText("--"); //设置涨跌幅
                }
                tvNowPrice.setText(priceText); //设置现价
                // Gravity and colours are reset on every bind because a recycled view may still
                // have the suspended row's right alignment and neutral colour.
                tvFloat.setGravity(Gravity.CENTER);
                tvFloat.setTextColor(ContextCompat.getColor(getContext(), color));
                tvNowPrice.setTextColor(ContextCompat.getColor(getContext(), color));
            }

        }
    }
}
