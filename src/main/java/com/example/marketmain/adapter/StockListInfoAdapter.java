/*
 * Binds real-time quote records into stock list rows: code, name, block name, latest price, and
 * one switchable figure chosen by mSortType. The price is coloured by the price change. The sort
 * type is set in the constructor and by setSortType, and applies to rows bound after it changes.
 * mNormalColor, read once from the current activity, colours the figures that carry no up or down
 * colour.
 */
package com.example.marketmain.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;
import com.example.marketmain.ext.lifecycle.KtxActivityManger;
import com.example.marketmain.helper.MarketHelper;
import com.example.marketmain.helper.TextMarketHelper;
import com.example.marketmain.widget.QuickTextView;
import com.market.sdk.tcp.pojo.Realtime;
import com.market.sdk.tcp.utils.NumberUtil;

import java.util.List;

public class StockListInfoAdapter extends BaseQuickAdapter<Realtime , BaseViewHolder> {

    /**
     * Selects what tv_stock_float shows. 0 and 1 show change percent, 2 five-minute speed, 3
     * amplitude, 4 turnover ratio, 5 volume ratio, 6 turnover amount, and 7 volume in hands. Any
     * other value leaves the view untouched.
     */
    private int mSortType;
    //平盘的颜色
    private int mNormalColor;

    public StockListInfoAdapter(List data, int sortType){
        super(R.layout.item_stock_info,data);
        this.mSortType =sortType;
        // KtxActivityManger must have a current activity when the adapter is built, because it
        // supplies the context for this colour lookup.
        mNormalColor = ContextCompat.getColor(KtxActivityManger.INSTANCE.getCurrentActivity(), R.color.market_color_txt_black);
    }

    /**
     * Rows already on screen keep the old figure until they are bound again.
     */
    public void setSortType(int sortType){
        this.mSortType =sortType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Realtime item) {
        if(item!=null){
            TextView tv=  helper.getView(R.id.tv_stock_plate);
            if(item.getStock()!=null){
                String stockCode=item.getStock().getStockcode();
                String stockName=item.getStock().getStockName();
                // Empty code or name is skipped, so the recycled view keeps its previous text.
                if(!TextUtils.isEmpty(stockCode)){
                    QuickTextView tvSC=helper.getView(R.id.tv_stock_code);
                    tvSC.setText(stockCode);
                }
                if(!TextUtils.isEmpty(stockName)){
                    QuickTextView tvSN=helper.getView(R.id.tv_stock_name);
                    tvSN.setText(stockName);
                }
            }
            if(!TextUtils.isEmpty(item.getBlockName())){
                // Block names longer than four characters turn on uniform auto-size from 10 to 15
                // dip in 1 dip steps. Shorter names switch auto-size off, so a recycled view
                // returns to its fixed size. A five-character name shrinks; a four-character one
                // does not.
                if(item.getBlockName().length()>4){
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv,10,15,1, TypedValue.COMPLEX_UNIT_DIP);
                }else{
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(tv,TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
                }
            }
            // A null block name is shown as empty text.
            tv.setText(item.getBlockName()==null ? "" : item.getBlockName());
            // Since item is non-null here, the default is always replaced by the colour
            // TextMarketHelper.getMarketColor derives from the price change.
            int color=mNormalColor;

            if(item!=null){
                color = TextMarketHelper.getMarketColor(getContext(),item.getPriceChange());
            }

            QuickTextView tvFloat=(QuickTextView)helper.getView(R.id.tv_stock_float);
            QuickTextView tvNowPrice=(QuickTextView)helper.getView(R.id.tv_now_price);
            tvNowPrice.setTextColor(color);
            tvNowPrice.setText(NumberUtil.getNumA(item.getNewPrice(),2));

            switch (mSortType){
                case 0:
                case 1:
                    //涨跌幅%
                    if(!TextUtils.isEmpty(item.getPriceChangePercent())){
                        // An empty change percent is skipped. Whether the latest price is 0 is
                        // passed to TextMarketHelper.textviewDealWith as a flag alongside the
                        // percent string.
                        TextMarketHelper.textviewDealWith(getContext(),tvFloat,item.getPriceChangePercent(),item.getNewPrice()==0,true,true,true);
                    }
                    break;
                case 2:
                    //五分钟涨速
                    tvFloat.setTextColor(TextMarketHelper.getMarketColor(getContext(),item.getFiveSpeedUp()));
                    tvFloat.setText(MarketHelper.INSTANCE.getPrice(item.getFiveSpeedUp(),true,false,true));
                    break;
                case 3:
                    //振幅
                    tvFloat.setTextColor(mNormalColor);
                    tvFloat.setText(MarketHelper.INSTANCE.getPrice(item.getAmplitude(),false,false,true));
                    break;
                case 4:
                    //换手率
                    tvFloat.setTextColor(mNormalColor);
                    tvFloat.setText(MarketHelper.INSTANCE.getPrice(item.getTurnoverRatio(),false,false,true));
                    break;
                case 5:
                    //量比
                    String price =MarketHelper.INSTANCE.getPrice(item.getVolumeRatio(),false);
                    tvFloat.setTextColor(mNormalColor);
                    tvFloat.setText(price);
                    break;
                case 6:
                    //成交额
                    tvFloat.setTextColor(mNormalColor);
                    // The total amount is turned into a string by concatenating an empty string
                    // before disposeBigData formats it.
                    tvFloat.setText(MarketHelper.INSTANCE.disposeBigData(item.getTotalMoney()+""));
                    break;
                case 7:
                    //成交量(手)
                    Long allBuySellVolume = item.getTotalVolume()/100L;
                    tvFloat.setTextColor(mNormalColor);
                    tvFloat.setText(MarketHelper.INSTANCE.disposeBigData(allBuySellVolume+""));
                    break;
            }
        }
    }
}
