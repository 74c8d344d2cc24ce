/*
 * Shows a ten-level bid and ask order book for one stock and keeps it refreshed from Level 2
 * snapshots. setStock, or instance state restored in initData(Bundle), supplies the stock.
 * initData then asks Level2SnapshotLoader for a type "3" snapshot at once and again after 3000 ms,
 * passing i_4 along with each request. Replies handled in a() are unpacked into a
 * StockMarketDataL2 and passed to updateOrderBook. updateOrderBook scales and formats every
 * level's price and volume into the bound TextViews, colors prices against basePrice, and drives
 * the progress bar from the summed bid and ask volumes.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.util.PriceFormatter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.selrobex.sdk.level2.entity.BaseInfo;
import com.selrobex.sdk.level2.entity.StockMarketDataL2;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.selrobex.sdk.level2.api.Level2SnapshotLoader;

import java.math.BigDecimal;

/**
 * 分时  十档盘口
 */
public class TimeTenValeueFragment extends BaseFragment {
    /**
     * Primary progress shows only whether any bid volume exists (0 or 100). Secondary progress
     * carries the ask share of total volume, as a whole percentage.
     */
    @BindView(R.id.progress_bar_rate)
    ProgressBar progressBarRate;
    /**
     * The bid views follow in pairs for levels 1 to 10. Level n is filled from index n-1 of the
     * snapshot's bid price and bid volume lists.
     */
    @BindView(R.id.tv_buy_price1)
    TextView tvBuyPrice1;
    @BindView(R.id.tv_buy_amount1)
    TextView tvBuyAmount1;
    @BindView(R.id.tv_buy_price2)
    TextView tvBuyPrice2;
    @BindView(R.id.tv_buy_amount2)
    TextView tvBuyAmount2;
    @BindView(R.id.tv_buy_price3)
    TextView tvBuyPrice3;
    @BindView(R.id.tv_buy_amount3)
    TextView tvBuyAmount3;
    @BindView(R.id.tv_buy_price4)
    TextView tvBuyPrice4;
    @BindView(R.id.tv_buy_amount4)
    TextView tvBuyAmount4;
    @BindView(R.id.tv_buy_price5)
    TextView tvBuyPrice5;
    @BindView(R.id.tv_buy_amount5)
    TextView tvBuyAmount5;
    @BindView(R.id.tv_buy_price6)
    TextView tvBuyPrice6;
    @BindView(R.id.tv_buy_amount6)
    TextView tvBuyAmount6;
    @BindView(R.id.tv_buy_price7)
    TextView tvBuyPrice7;
    @BindView(R.id.tv_buy_amount7)
    TextView tvBuyAmount7;
    @BindView(R.id.tv_buy_price8)
    TextView tvBuyPrice8;
    @BindView(R.id.tv_buy_amount8)
    TextView tvBuyAmount8;
    @BindView(R.id.tv_buy_price9)
    TextView tvBuyPrice9;
    @BindView(R.id.tv_buy_amount9)
    TextView tvBuyAmount9;
    @BindView(R.id.tv_buy_price10)
    TextView tvBuyPrice10;
    @BindView(R.id.tv_buy_amount10)
    TextView tvBuyAmount10;
    /**
     * The ask views follow in pairs for levels 1 to 10. Level n is filled from index n-1 of the
     * ask price and ask volume lists.
     */
    @BindView(R.id.tv_sell_price1)
    TextView tvSellPrice1;
    @BindView(R.id.tv_sell_amount1)
    TextView tvSellAmount1;
    @BindView(R.id.tv_sell_price2)
    TextView tvSellPrice2;
    @BindView(R.id.tv_sell_amount2)
    TextView tvSellAmount2;
    @BindView(R.id.tv_sell_price3)
    TextView tvSellPrice3;
    @BindView(R.id.tv_sell_amount3)
    TextView tvSellAmount3;
    @BindView(R.id.tv_sell_price4)
    TextView tvSellPrice4;
    @BindView(R.id.tv_sell_amount4)
    TextView tvSellAmount4;
    @BindView(R.id.tv_sell_price5)
    TextView tvSellPrice5;
    @BindView(R.id.tv_sell_amount5)
    TextView tvSellAmount5;
    @BindView(R.id.tv_sell_price6)
    TextView tvSellPrice6;
    @BindView(R.id.tv_sell_amount6)
    TextView tvSellAmount6;
    @BindView(R.id.tv_sell_price7)
    TextView tvSellPrice7;
    @BindView(R.id.tv_sell_amount7)
    TextView tvSellAmount7;
    @BindView(R.id.tv_sell_price8)
    TextView tvSellPrice8;
    @BindView(R.id.tv_sell_amount8)
    TextView tvSellAmount8;
    @BindView(R.id.tv_sell_price9)
    TextView tvSellPrice9;
    @BindView(R.id.tv_sell_amount9)
    TextView tvSellAmount9;
    @BindView(R.id.tv_sell_price10)
    TextView tvSellPrice10;
    @BindView(R.id.tv_sell_amount10)
    TextView tvSellAmount10;
    /**
     * Set in initView. Until it is set, updateOrderBook returns at once, so snapshots that arrive
     * before the layout is inflated are dropped.
     */
    private View rootView;
    /**
     * Supplies the code and code type for every snapshot request. Each request dereferences it, so
     * it must be non-null before any request runs. It is written to the saved state bundle.
     */
    private Stock stock;
    /**
     * Reference price for coloring: each shown price is colored by (float) price minus this value.
     * It stays 0 until setBasePrice is called, so before then the difference is just the price
     * itself.
     */
    private float basePrice;

    public TimeTenValeueFragment() {
    }

    /**
     * Requests a type "3" snapshot for whatever stock is current when this runs, handing i_4 to
     * the loader along with the code and code type.
     */
    private void requestDefaultSnapshot() {
        Level2SnapshotLoader.getInstance().loadSubLevelTwoSnapshoot(stock.getStockcode(), stock.getCodeType(), "3", i_4);
    }

    /**
     * Same request as above with the caller's type; this class uses it with "2" and "1".
     */
    private void requestSnapshotOfType(String type) {
        Level2SnapshotLoader.getInstance().loadSubLevelTwoSnapshoot(stock.getStockcode(), stock.getCodeType(), type, i_4);
    }

    /**
     * Sends one request now and schedules a second on i_4 after 3000 ms. The delayed lambda reads
     * the stock field only when it fires, so a stock replaced in the meantime is the one
     * requested.
     */
    private void initData() {
        requestDefaultSnapshot();
        i_4.postDelayed(() -> requestDefaultSnapshot(), 3000);
    }

    /**
     * Schedules a type "2" request after 2000 ms. As in initData, the stock is read when the post
     * runs, not when it is scheduled.
     */
    @Override
    public void N() {
        i_4.postDelayed(() -> requestSnapshotOfType("2"), 2000);
    }

    /**
     * Schedules a type "1" request after 2000 ms; the stock is read when it runs.
     */
    @Override
    public void P() {
        i_4.postDelayed(() -> requestSnapshotOfType("1"), 2000);
    }

    /**
     * The type "2" request below goes out for the previous stock, because it runs before the field
     * is overwritten. Example: setStock(A) sends "3" for A and schedules another at 3000 ms. If
     * setStock(B) follows at 1000 ms, it sends "2" for A, then "3" for B now and later. At 3000 ms
     * the first scheduled request reads the field and also goes out for B.
     */
    public void setStock(Stock stock) {
        if (this.stock != null) {
            requestSnapshotOfType("2");
        }
        this.stock = stock;
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The stock is stored as Serializable, possibly null. initData(Bundle) only restores it when
     * the saved value is non-null.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in initData.
        outState.putSerializable("BUNDLE_STATE_STOCK", stock);
    }

    /**
     * Inflated without attaching to the container. Keeping the root in rootView is what lets
     * updateOrderBook proceed.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_time_share_ten, container, false);

        return rootView;

    }

    /**
     * Ignores its argument. The order book changes only through snapshot messages and direct
     * updateOrderBook calls.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Takes effect on the next updateOrderBook call; colors already on screen are not recomputed.
     */
    public void setBasePrice(float basePrice) {
        this.basePrice = basePrice;
    }

    /**
     * A stock set earlier through setStock survives unless the bundle holds a non-null one. The
     * requests that follow dereference stock, so one must be present by now. If setStock already
     * ran, this issues a second pair of type "3" requests for the same stock.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.getSerializable("BUNDLE_STATE_STOCK") != null) {
                stock = (Stock) savedInstanceState.getSerializable("BUNDLE_STATE_STOCK");
            }
        }
        initData();
    }

    /**
     * Only messages whose what equals LEVEL2_WHAT and that carry a BaseInfo with non-null data are
     * shown, always with hasHKTDelayTime false. Every message, shown or not, is still passed to
     * super.a, whose result is returned.
     */
    @Override
    public boolean a(Message msg) {
        if (msg.what == Level2SnapshotLoader.LEVEL2_WHAT) {
            BaseInfo baseInfo = (BaseInfo) msg.obj;
            if (baseInfo != null && baseInfo.getData() != null) {
                StockMarketDataL2 stockMarketDataL2 = (StockMarketDataL2) baseInfo.getData();
                updateOrderBook(stockMarketDataL2, false);
            }
        }
        return super.a(msg);
    }

    /**
     * 更新买卖盘口
     */
    public void updateOrderBook(StockMarketDataL2 stockMarketDataL2, boolean hasHKTDelayTime) {
        // Returns early with no snapshot or before inflation. tvBuyPrice1 is checked as the sign
        // that the views are bound, and the rest are then assumed bound too.
        if (stockMarketDataL2 == null || rootView == null) {
            return;
        }
        if (tvBuyPrice1 == null) return;
        //买价
        double buyPrice1 = scalePrice((long) stockMarketDataL2.getBidPrice().get(0));
        // Indices 0 to 9 are read, so each bid price list needs ten entries. Each raw value is
        // cast to long and scaled by scalePrice; for example, raw 105000 becomes 10.50.
        double buyPrice2 = scalePrice((long) stockMarketDataL2.getBidPrice().get(1));
        double buyPrice3 = scalePrice((long) stockMarketDataL2.getBidPrice().get(2));
        double buyPrice4 = scalePrice((long) stockMarketDataL2.getBidPrice().get(3));
        double buyPrice5 = scalePrice((long) stockMarketDataL2.getBidPrice().get(4));
        double buyPrice6 = scalePrice((long) stockMarketDataL2.getBidPrice().get(5));
        double buyPrice7 = scalePrice((long) stockMarketDataL2.getBidPrice().get(6));
        double buyPrice8 = scalePrice((long) stockMarketDataL2.getBidPrice().get(7));
        double buyPrice9 = scalePrice((long) stockMarketDataL2.getBidPrice().get(8));
        double buyPrice10 = scalePrice((long) stockMarketDataL2.getBidPrice().get(9));
        // The text uses the caller's hasHKTDelayTime flag. The color gets price minus basePrice in
        // float, e.g. 10.50 against 10.20 passes about 0.30, not exactly.
        tvBuyPrice1.setText(PriceFormatter.formatPrice(buyPrice1, hasHKTDelayTime));
        tvBuyPrice1.setTextColor(ChangeColorUtil.getColorByChange(getActivity(), (float) buyPrice1 - basePrice));
        tvBuyPrice2.setText(PriceFormatter.formatPrice(buyPrice2, hasHKTDelayTime));
        tvBuyPrice2.setTextColor(ChangeColorUtil.getColorByChange(getActivity(), (float) buyPrice2 - basePrice));
        tvBuyPrice3.setText(PriceFormatter.formatPrice(buyPrice3, hasHKTDelayTime));
        tvBuyPrice3.setTextColor(ChangeColorUtil.getColorByChange(getActivity(), (float) buyPrice3 - basePrice));
        tvBuyPrice4.setText(PriceFormatter.formatPrice(buyPrice4, hasHKTDelayTime));
        tvBuyPrice4.setTextColor(ChangeColorUtil.getColorByChange(getActivity(), (float) buyPrice4 - basePrice));
        tvBuyPrice5.setText(PriceFormatter.formatPrice(buyPrice5, hasHKTDelayTime));
        tvBuyPrice5.setTextColor(ChangeColorUtil.getColorByChange(getActivity(), (float) buyPrice5 - basePrice));
        tvBuyPrice6.setText(PriceFormatter.formatPrice(buyPrice6, hasHKTDelayTime));
        tvBuyPrice6.setTextColor(ChangeColorUtil.getColorByChange(getActivity(), (float) buyPrice6 - basePrice));
        tvBuyPrice7.setText(PriceFormatter.formatPrice(buyPrice7, hasHKTDelayTime));
        tvBuyPrice7.setTextColor(ChangeColorUtil.getColorByChange(getActivity(), (float) buyPrice7 - basePrice));
        tvBuyPrice8.setText(PriceFormatter.formatPrice(buyPrice8, hasHKTDelayTime));
        tvBuyPrice8.setTextColor(ChangeColorUtil.getColorByChange(getActivity(), (float) buyPrice8 - basePrice));
        tvBuyPrice9.setText(PriceFormatter.formatPrice(buyPrice9, hasHKTDelayTime));
        tvBuyPrice9.setTextColor(ChangeColorUtil.getColorByChange(getActivity(), (float) buyPrice9 - basePrice));
        tvBuyPrice10.setText(PriceFormatter.formatPrice(buyPrice10, hasHKTDelayTime));
        tvBuyPrice10.setTextColor(ChangeColorUtil.getColorByChange(getActivity(), (float) buyPrice10 - basePrice));
        //买量
        long buyAmount1 = (long) stockMarketDataL2.getBidVol().get(0);
        long buyAmount2 = (long) stockMarketDataL2.getBidVol().get(1);
        long buyAmount3 = (long) stockMarketDataL2.getBidVol().get(2);
        long buyAmount4 = (long) stockMarketDataL2.getBidVol().get(3);
        long buyAmount5 = (long) stockMarketDataL2.getBidVol().get(4);
        long buyAmount6 = (long) stockMarketDataL2.getBidVol().get(5);
        long buyAmount7 = (long) stockMarketDataL2.getBidVol().get(6);
        long buyAmount8 = (long) stockMarketDataL2.getBidVol().get(7);
        long buyAmount9 = (long) stockMarketDataL2.getBidVol().get(8);
        long buyAmount10 = (long) stockMarketDataL2.getBidVol().get(9);
        // formatVolume takes text, so each long volume is concatenated onto an empty string to get
        // its decimal form.
        tvBuyAmount1.setText(PriceFormatter.formatVolume("" + buyAmount1));
        tvBuyAmount2.setText(PriceFormatter.formatVolume("" + buyAmount2));
        tvBuyAmount3.setText(PriceFormatter.formatVolume("" + buyAmount3));
        tvBuyAmount4.setText(PriceFormatter.formatVolume("" + buyAmount4));
        tvBuyAmount5.setText(PriceFormatter.formatVolume("" + buyAmount5));
        tvBuyAmount6.setText(PriceFormatter.formatVolume("" + buyAmount6));
        tvBuyAmount7.setText(PriceFormatter.formatVolume("" + buyAmount7));
        tvBuyAmount8.setText(PriceFormatter.formatVolume("" + buyAmount8));
        tvBuyAmount9.setText(PriceFormatter.formatVolume("" + buyAmount9));
        tvBuyAmount10.setText(PriceFormatter.formatVolume("" + buyAmount10));
        //卖价
        double sellPrice1 = scalePrice((long) stockMarketDataL2.getAskPrice().get(0));
        // Ask prices are scaled and colored against basePrice exactly as the bid prices are.
        double sellPrice2 = scalePrice((long) stockMarketDataL2.getAskPrice().get(1));
        double sellPrice3 = scalePrice((long) stockMarketDataL2.getAskPrice().get(2));
        double sellPrice4 = scalePrice((long) stockMarketDataL2.getAskPrice().get(3));
        double sellPrice5 = scalePrice((long) stockMarketDataL2.getAskPrice().get(4));
        double sellPrice6 = scalePrice((long) stockMarketDataL2.getAskPrice().get(5));
        double sellPrice7 = scalePrice((long) stockMarketDataL2.getAskPrice().get(6));
        double sellPrice8 = scalePrice((long) stockMarketDataL2.getAskPrice().get(7));
        double sellPrice9 = scalePrice((long) stockMarketDataL2.getAskPrice().get(8));
        double sellPrice10 = scalePrice((long) stockMarketDataL2.getAskPrice().get(9));
        tvSellPrice1.setText(PriceFormatter.formatPrice(sellPrice1, hasHKTDelayTime));
        tvSellPrice1.setTextColor(ChangeColorUtil.getColorByChange(getActivity(), (float) sellPrice1 - basePrice));
        tvSellPrice2.setText(PriceFormatter.formatPrice(sellPrice2, hasHKTDelayTime));
        tvSellPrice2.setTextColor(ChangeColorUtil.getColorByChange(getActivity(), (float) sellPrice2 - basePrice));
        tvSellPrice3.setText(PriceFormatter.formatPrice(sellPrice3, hasHKTDelayTime));
        tvSellPrice3.setTextColor(ChangeColorUtil.getColorByChange(getActivity(), (float) sellPrice3 - basePrice));
        tvSellPrice4.setText(PriceFormatter.formatPrice(sellPrice4, hasHKTDelayTime));
        tvSellPrice4.setTextColor(ChangeColorUtil.getColorByChange(getActivity(), (float) sellPrice4 - basePrice));
        tvSellPrice5.setText(PriceFormatter.formatPrice(sellPrice5, hasHKTDelayTime));
        tvSellPrice5.setTextColor(ChangeColorUtil.getColorByChange(getActivity(), (float) sellPrice5 - basePrice));
        tvSellPrice6.setText(PriceFormatter.formatPrice(sellPrice6, hasHKTDelayTime));
        tvSellPrice6.setTextColor(ChangeColorUtil.getColorByChange(getActivity(), (float) sellPrice6 - basePrice));
        tvSellPrice7.setText(PriceFormatter.formatPrice(sellPrice7, hasHKTDelayTime));
        tvSellPrice7.setTextColor(ChangeColorUtil.getColorByChange(getActivity(), (float) sellPrice7 - basePrice));
        tvSellPrice8.setText(PriceFormatter.formatPrice(sellPrice8, hasHKTDelayTime));
        tvSellPrice8.setTextColor(ChangeColorUtil.getColorByChange(getActivity(), (float) sellPrice8 - basePrice));
        tvSellPrice9.setText(PriceFormatter.formatPrice(sellPrice9, hasHKTDelayTime));
        tvSellPrice9.setTextColor(ChangeColorUtil.getColorByChange(getActivity(), (float) sellPrice9 - basePrice));
        tvSellPrice10.setText(PriceFormatter.formatPrice(sellPrice10, hasHKTDelayTime));
        tvSellPrice10.setTextColor(ChangeColorUtil.getColorByChange(getActivity(), (float) sellPrice10 - basePrice));
        //卖量
        tvSellAmount1.setText(PriceFormatter.formatVolume("" + stockMarketDataL2.getAskVol().get(0)));
        // Ask volumes are turned into text from the list element itself, without the long cast the
        // bid volumes get.
        tvSellAmount2.setText(PriceFormatter.formatVolume("" + stockMarketDataL2.getAskVol().get(1)));
        tvSellAmount3.setText(PriceFormatter.formatVolume("" + stockMarketDataL2.getAskVol().get(2)));
        tvSellAmount4.setText(PriceFormatter.formatVolume("" + stockMarketDataL2.getAskVol().get(3)));
        tvSellAmount5.setText(PriceFormatter.formatVolume("" + stockMarketDataL2.getAskVol().get(4)));
        tvSellAmount6.setText(PriceFormatter.formatVolume("" + stockMarketDataL2.getAskVol().get(5)));
        tvSellAmount7.setText(PriceFormatter.formatVolume("" + stockMarketDataL2.getAskVol().get(6)));
        tvSellAmount8.setText(PriceFormatter.formatVolume("" + stockMarketDataL2.getAskVol().get(7)));
        tvSellAmount9.setText(PriceFormatter.formatVolume("" + stockMarketDataL2.getAskVol().get(8)));
        tvSellAmount10.setText(PriceFormatter.formatVolume("" + stockMarketDataL2.getAskVol().get(9)));
        // Slot 0 holds the total bid volume and slot 1 the total ask volume, as filled by
        // sumBidAskVolumes.
        long[] sumArray = sumBidAskVolumes(stockMarketDataL2);
        long askVolume = sumArray[1];
        long bidVolume = sumArray[0];
        try {
            long totalVolume = askVolume + bidVolume;
            // With no volume on either side the bar is hidden until a snapshot with volume
            // arrives.
            if (totalVolume == 0) {
                if (progressBarRate.getVisibility() == View.VISIBLE) {
                    progressBarRate.setVisibility(View.GONE);
                }
                return;
            }

            // Shows the bar again once volume returns after a snapshot that hid it.
            if (progressBarRate.getVisibility() != View.VISIBLE) {
                progressBarRate.setVisibility(View.VISIBLE);
            }

            // Primary progress is all or nothing: 100 whenever any bid volume exists, otherwise 0.
            if (bidVolume > 0) {
                progressBarRate.setProgress(100);
            } else {
                progressBarRate.setProgress(0);
            }

            // Both values are converted to double so the ratio is not integer division. Bid 300
            // and ask 100 give 100 / 400 * 100 = 25. The int cast truncates, so ask 1 out of a
            // total of 3 gives 33.
            double dAskVolume = askVolume;
            double dTotalVolume = totalVolume;
            try {
                progressBarRate.setSecondaryProgress((int) ((dAskVolume / dTotalVolume) * 100));

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slot 0 accumulates the ten bid levels and slot 1 the ten ask levels, each element cast to
     * long first. A new long array starts at zero, so the += chain sums from nothing. Ten bid
     * levels of 100 each give 1000.
     */
    private long[] sumBidAskVolumes(StockMarketDataL2 info) {
        long[] bidAndAskVolummes = new long[2];

        bidAndAskVolummes[0] += (long) info.getBidVol().get(0);
        bidAndAskVolummes[0] += (long) info.getBidVol().get(1);
        bidAndAskVolummes[0] += (long) info.getBidVol().get(2);
        bidAndAskVolummes[0] += (long) info.getBidVol().get(3);
        bidAndAskVolummes[0] += (long) info.getBidVol().get(4);
        bidAndAskVolummes[0] += (long) info.getBidVol().get(5);
        bidAndAskVolummes[0] += (long) info.getBidVol().get(6);
        bidAndAskVolummes[0] += (long) info.getBidVol().get(7);
        bidAndAskVolummes[0] += (long) info.getBidVol().get(8);
        bidAndAskVolummes[0] += (long) info.getBidVol().get(9);

        bidAndAskVolummes[1] += (long) info.getAskVol().get(0);
        bidAndAskVolummes[1] += (long) info.getAskVol().get(1);
        bidAndAskVolummes[1] += (long) info.getAskVol().get(2);
        bidAndAskVolummes[1] += (long) info.getAskVol().get(3);
        bidAndAskVolummes[1] += (long) info.getAskVol().get(4);
        bidAndAskVolummes[1] += (long) info.getAskVol().get(5);
        bidAndAskVolummes[1] += (long) info.getAskVol().get(6);
        bidAndAskVolummes[1] += (long) info.getAskVol().get(7);
        bidAndAskVolummes[1] += (long) info.getAskVol().get(8);
        bidAndAskVolummes[1] += (long) info.getAskVol().get(9);
        return bidAndAskVolummes;
    }

    /**
     * Divides the raw integer by 10000 and rounds half up to two decimals with BigDecimal, then
     * converts to double. So 123456 becomes 12.35 and 123449 becomes 12.34.
     */
    private double scalePrice(long priceL) {
        return BigDecimal.valueOf(priceL).divide(BigDecimal.valueOf(10000), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Left empty, so nothing is injected here. The fragment gets its data only through the setters
     * and snapshot messages.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent component) {
    }
}
