package com.rentetia.fortune.mvp.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.PriceFormatter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.activity.market.PageStockDetail;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 股票指数
 */
public class StockIndexAdapter extends BaseQuickAdapter {

    private Context context;
    private ArrayList<Stock> stocks;
    private int itemWidth;

    public StockIndexAdapter(Context context) {
        super(R.layout.item_move_stock);
        this.context = context;
        // Each item takes a third of the screen after 40dp of total margin. For example, 1080px
        // wide at density 3 gives (1080 - 120) / 3 = 320px.
        itemWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context,40))/3;
        stocks = new ArrayList<>();
        initStocks();
    }

    /**
     * 初始化股票
     */
    private void initStocks(){
        // The order of adds fixes the slot order on screen. Code type values are passed as they
        // stand.
        Stock stock1a0001 = new Stock("1A0001", 4352);
        stocks.add(stock1a0001);
        Stock stock2a01 =new Stock("2A01",4608);
        stocks.add(stock2a01);

        Stock stock399006 = new Stock("399006", 4608);
        stocks.add(stock399006);
        Stock stock399005 = new Stock("399005", 4608);
        stocks.add(stock399005);
        Stock stock1b0300 = new Stock("1B0300", 4352);
        stocks.add(stock1b0300);
        Stock stock1b0016 = new Stock("1B0016", 4352);
        stocks.add(stock1b0016);

    }

    public ArrayList<Stock> getStocks() {
        return stocks;
    }

    @Override protected void convert(BaseViewHolder holder, Object item) {
        holder.itemView.getLayoutParams().width = itemWidth;
        holder.itemView.getLayoutParams().height = UIUtil.dip2px(context,61F);
        Realtime realtime = (Realtime) item;
        int color = R.color.blk_a;
        int bgColor = R.color.stock_normal_color;
        int changeType = 0;
        // A null item only resets the background to the neutral color, and the texts keep whatever
        // they showed before.
        if (realtime == null) {
            ((QMUIRoundButtonDrawable) (holder.itemView.getBackground())).setBgData(ContextCompat.getColorStateList(context,bgColor));
            return;
        }
        try {
            // An empty or unparseable change keeps the neutral colors with changeType 0. A zero
            // change keeps the normal background but sets changeType 3.
            if (!TextUtils.isEmpty(realtime.getPriceChange())) {
                Double priceChange = Double.parseDouble(realtime.getPriceChange());
                if (priceChange > 0) {
                    color = R.color.red_color;
                    bgColor = R.color.stock_red_bg_color;
                    changeType = 1;
                } else if (priceChange < 0) {
                    color = R.color.green_color;
                    bgColor = R.color.stock_green_bg_color;
                    changeType = 2;
                } else {
                    color = R.color.blk_a;
                    changeType = 3;
                }
            }
        } catch (NumberFormatException e) {
        }
        ((QMUIRoundButtonDrawable) (holder.itemView.getBackground()))
                    .setBgData(ContextCompat.getColorStateList(context,bgColor));

        if (ListUtils.isNotEmpty(stocks)){
            // The slot's code comes from the current adapter position. Texts are bound only when
            // the realtime stock code matches it, while the background above is recolored either
            // way.
            String cd = stocks.get(holder.getAdapterPosition()).getStockcode();
            if (!TextUtils.isEmpty(cd) && cd.equals(realtime.getStock().getStockcode())){
                bindRealtime(holder, realtime, color, changeType);
            }
        }

    }

    /**
     * 获取code
     */
    public String getStockCodeAt(int position) {
        if (stocks != null && stocks.size()>0){
            return stocks.get(position).getStockcode();
        }else{
            return "";
        }
    }

    /**
     * 拼装显示行情数据
     */
    public void bindRealtime(BaseViewHolder holder, Realtime realtime, int color, int changeType) {
        if (holder == null || realtime == null){
            return;
        }

        String name = realtime.getName();
        if (!TextUtils.isEmpty(name)) {
            holder.setText(R.id.tv_index_name, name);
        } else {
            holder.setText(R.id.tv_index_name,
                    context.getString(R.string.default_str));
        }
        holder.setText(R.id.shangzheng_zs,
                PriceFormatter.formatPrice(realtime.getNewPrice(), false));
        holder.setTextColor(R.id.shangzheng_zs,
                ContextCompat.getColor(context, color));

        String price = realtime.getPriceChange();
        if (!TextUtils.isEmpty(price)) {
            holder.setText(R.id.shangzheng_zdz,
                    PriceFormatter.formatChange(price, false, realtime.getNewPrice() == 0));
            holder.setTextColor(R.id.shangzheng_zdz,
                    ContextCompat.getColor(context, color));
        } else {
            holder.setText(R.id.shangzheng_zdz,
                    context.getString(R.string.default_str));
        }

        String percent = realtime.getPriceChangePercent();
        if (TextUtils.isEmpty(percent)) {
            holder.setText(R.id.shangzheng_zdf,
                    context.getString(R.string.default_str));
        } else{
            holder.setText(R.id.shangzheng_zdf,
                    PriceFormatter.formatChange(percent, false, realtime.getNewPrice() == 0));
            holder.setTextColor(R.id.shangzheng_zdf,
                    ContextCompat.getColor(context, color));
        }

        holder.itemView
                .setOnClickListener(view -> {
                    if (ListUtils.isNotEmpty(stocks)){
                        // The stock is looked up at click time from the holder's current position,
                        // not captured at bind time.
                        Stock stock = stocks.get(holder.getAdapterPosition());
                        Bundle bundle = PageStockDetail.buildArguments(stock.getStockcode(), stock.getCodeType(), "0", true);
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/market/stockDetail")
                                .with(bundle).withTransition(R.anim.move_right_in, R.anim.move_left_out).navigation(context);
                    }
                });

    }

    // changeType: 0 无, 1 涨, 2 跌
    private void setChangeIcon(int changeType, ImageView iconView) {
        // changeType 3 falls to default, leaving the icon's image and visibility unchanged.
        switch (changeType) {
            case 0:
                iconView.setVisibility(View.GONE);
                break;
            case 1:
                iconView.setImageResource(R.mipmap.ic_zhang);
                iconView.setVisibility(View.VISIBLE);
                break;
            case 2:
                iconView.setImageResource(R.mipmap.ic_die);
                iconView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }




    @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // This is fixed at six to match the six slots from initStocks. Positions index into
        // stocks, so both must change together.
        return 6;
    }


}
