/*
 * Fills a board-level market summary panel from UIPlateListBean events delivered through EventBus.
 * initView inflates the layout once and keeps it in rootView, reusing it on later calls.
 * onEventUIPlateListBean sets a view only when its string field is non-empty, so a field missing
 * from an update leaves the earlier text in place. preClosePrice is stored across events and
 * serves as the baseline for colouring the open, high and low prices.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.evvovik.android.stock.style.autofit.AutoTypefaceTextView;
import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.PriceFormatter;
import com.evvovik.android.stock.util.StringUtil;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIPlateListBean;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;

public class PagePlateHandicapFragment extends BaseFragment {

    /**
     * Cached layout shared by initView and the event handler; the handler treats null as "not
     * inflated yet" and ignores the event.
     */
    private View rootView;
    /**
     * 前收
     */
    @BindView(R.id.tv_pre_close)
    TextView tvPreClose;
    /**
     * 最高
     */
    @BindView(R.id.tv_max_price)
    TextView tvMaxPrice;
    /**
     * 成交量
     */
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    /**
     * 开盘
     */
    @BindView(R.id.tv_open_price)
    TextView tvOpenPrice;
    /**
     * 最低
     */
    @BindView(R.id.tv_min_price)
    TextView tvMinPrice;
    /**
     * 成交额
     */
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    /**
     * 上涨家数
     */
    @BindView(R.id.tv_rise_count)
    TextView tvRiseCount;
    /**
     * 下跌家数
     */
    @BindView(R.id.tv_fall_count)
    TextView tvFallCount;
    /**
     * 涨速
     */
    @BindView(R.id.tv_up_speed)
    TextView tvUpSpeed;
    /**
     * 换手
     */
    @BindView(R.id.tv_hand_value)
    TextView tvHandValue;
    /**
     * 振幅
     */
    @BindView(R.id.tv_amplitude)
    TextView tvAmplitude;
    /**
     * 委比
     */
    @BindView(R.id.tv_appoint_than)
    TextView tvAppointThan;
    /**
     * 委买
     */
    @BindView(R.id.tv_commissioned_buy)
    TextView tvCommissionedBuy;
    /**
     * 委卖
     */
    @BindView(R.id.tv_commissioned_sell)
    TextView tvCommissionedSell;
    /**
     * 平盘
     */
    @BindView(R.id.tv_flat_plate)
    TextView tvFlatPlate;
    /**
     * 市盈率
     */
    @BindView(R.id.tv_pe_radio)
    TextView tvPeRadio;
    /**
     * 流通市值
     */
    @BindView(R.id.tv_circulate_stock)
    AutoTypefaceTextView tvCirculateStock;
    /**
     * 总市值
     */
    @BindView(R.id.tv_total_market)
    AutoTypefaceTextView tvTotalMarket;

    /**
     * Previous close in display units (raw value divided by 100), 0.0 until a bean carries
     * preClose; a later bean without preClose is still coloured against this remembered value.
     */
    private double preClosePrice;

    @Override
    public void setData(@Nullable Object presenter) {

    }

    /**
     * On the first call the layout is inflated with attachToRoot false. On later calls the cached
     * view may still sit in its old container, and Android rejects adding a view that already has
     * a parent, so it is detached first.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_handicap_layout, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * 接收板块行情(粘性事件)并刷新盘口
     */
    @Subscribe(sticky = true)
    public void onEventUIPlateListBean(UIPlateListBean plateInfoBean) {
        // Because the subscription is sticky, the last posted bean is delivered as soon as the
        // fragment registers, which can happen before the views exist; the rootView check drops
        // such an event rather than touching unbound fields.
        if (plateInfoBean != null && rootView != null) {
            //前收
            if (!TextUtils.isEmpty(plateInfoBean.getPreClose())) {
                // Raw prices arrive scaled by 100, e.g. "312456" becomes 3124.56 and is shown with
                // two decimals; this value must be set before the open, high and low steps below,
                // which compare against it.
                preClosePrice = Double.parseDouble(plateInfoBean.getPreClose());
                preClosePrice = preClosePrice / 100;
                tvPreClose.setText(NumberFormatter.format(preClosePrice, 2));
            }

            //涨速
            if (!TextUtils.isEmpty(plateInfoBean.getMin5Chgpct())) {
                // Text formatting and up/down colouring of the five-minute change are left
                // entirely to ChangeColorUtil; amplitude and entrust rate below use the same call.
                ChangeColorUtil.setColorText(getContext(), tvUpSpeed, plateInfoBean.getMin5Chgpct()
                        , false, true, true);
            }

            //换手
            if (!TextUtils.isEmpty(plateInfoBean.getTurnoverRatio())) {
                // Turnover ratio is a fraction turned into a percent, e.g. "0.0123" becomes 1.23
                // and shows as "1.23%"; a malformed value is only logged, and the view keeps its
                // old text.
                try {
                    double turnOver = Double.parseDouble(plateInfoBean.getTurnoverRatio());
                    turnOver = turnOver * 100;
                    tvHandValue.setText(NumberFormatter.format(turnOver, 2) + "%");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            //振幅
            if (!TextUtils.isEmpty(plateInfoBean.getAmplitude())) {
                ChangeColorUtil.setColorText(getContext(), tvAmplitude, plateInfoBean.getAmplitude(), false, true, true);
            }

            //委比
            if (!TextUtils.isEmpty(plateInfoBean.getEntrustRate())) {
                ChangeColorUtil.setColorText(getContext(), tvAppointThan, plateInfoBean.getEntrustRate(), false, true, true);
            }

            //委买
            if (!TextUtils.isEmpty(plateInfoBean.getBuyAmount())) {
                // Buy and sell volumes, circulating and total market value are passed as raw
                // strings to PriceFormatter.formatAmount, which decides their units.
                tvCommissionedBuy.setText(PriceFormatter.formatAmount(plateInfoBean.getBuyAmount()));
            }
            //委卖
            if (!TextUtils.isEmpty(plateInfoBean.getSellAmount())) {
                tvCommissionedSell.setText(PriceFormatter.formatAmount(plateInfoBean.getSellAmount()));
            }

            //平盘
            if (!TextUtils.isEmpty(plateInfoBean.getFlatCount())) {
                tvFlatPlate.setText(plateInfoBean.getFlatCount());
            }
            //市盈率
            if (!TextUtils.isEmpty(plateInfoBean.getPeRate())) {
                tvPeRadio.setText(plateInfoBean.getPeRate());
            }
            //流通市值
            if (!TextUtils.isEmpty(plateInfoBean.getCirculationValue())) {
                tvCirculateStock.setText(PriceFormatter.formatAmount(plateInfoBean.getCirculationValue()));
            }
            //总市值
            if (!TextUtils.isEmpty(plateInfoBean.getMarketValue())) {
                tvTotalMarket.setText(PriceFormatter.formatAmount(plateInfoBean.getMarketValue()));
            }

            //开盘 最高  最低  成交量 成交额
            int noChange = 0;
            if (!TextUtils.isEmpty(plateInfoBean.getPxChange())) {
                float pxChange = Float.parseFloat(plateInfoBean.getPxChange());
                noChange = ChangeColorUtil.getChangeColor(getContext(), pxChange);
            }
            //开盘
            if (!TextUtils.isEmpty(plateInfoBean.getOpenPx())) {
                double openPx = Double.parseDouble(plateInfoBean.getOpenPx());
                openPx = openPx / 100;

                tvOpenPrice.setText(NumberFormatter.format(openPx, 2));
                if(noChange != 0){
                    // The open-minus-close difference is rounded half-up to two decimals before
                    // choosing a colour, so floating-point residue such as 1e-13, left when open
                    // equals the previous close, rounds to 0.00 and is coloured as no change.
                    BigDecimal b5 = new BigDecimal(openPx - preClosePrice);
                    tvOpenPrice.setTextColor(ChangeColorUtil.getChangeColor(getContext(),b5.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()));
                }
            }
            //最高
            if (!TextUtils.isEmpty(plateInfoBean.getHighPx())) {
                double highPx = Double.parseDouble(plateInfoBean.getHighPx());
                highPx = highPx / 100;
                tvMaxPrice.setText(NumberFormatter.format(highPx, 2));
                // High and low are coloured from the unrounded difference cast to float, and,
                // unlike the open price, regardless of whether pxChange was present.
                tvMaxPrice.setTextColor(ChangeColorUtil.getChangeColor(getContext(),(float)(highPx - preClosePrice)));
            }
            //最低
            if (!TextUtils.isEmpty(plateInfoBean.getLowPx())) {
                double lowPx = Double.parseDouble(plateInfoBean.getLowPx());
                lowPx = lowPx / 100;
                tvMinPrice.setText(NumberFormatter.format(lowPx, 2));
                tvMinPrice.setTextColor(ChangeColorUtil.getChangeColor(getContext(),(float)(lowPx - preClosePrice)));
            }

            //涨的家数
            if (!TextUtils.isEmpty(plateInfoBean.getUpCount()))
                tvRiseCount.setText(plateInfoBean.getUpCount());
            //跌的家数
            if (!TextUtils.isEmpty(plateInfoBean.getDownCount()))
                tvFallCount.setText(plateInfoBean.getDownCount());


            //成交量
            if (!TextUtils.isEmpty(plateInfoBean.getBusinessAmount())) {
                // Volume is shown in three bands: below 10,000 as a whole number, from 10,000 up
                // to under 100,000,000 divided by 10,000 with "万", otherwise divided by
                // 100,000,000 with "亿". For example, 56,789 shows as 5.68万 and 123,456,789 as
                // 1.23亿. Each result goes through StringUtil.styleUnit.
                Double plateTotalAmount = Double.parseDouble(plateInfoBean.getBusinessAmount());
                if (plateTotalAmount < 10000) {
                    tvTotalAmount.setText(StringUtil.styleUnit(NumberFormatter
                            .format(plateTotalAmount, 0)));
                } else if (plateTotalAmount >= 10000 && plateTotalAmount < 100000000) {
                    String money = NumberFormatter.format(plateTotalAmount / 10000, 2);
                    tvTotalAmount.setText(StringUtil.styleUnit(money + "万"));
                } else {
                    String money = NumberFormatter.format(plateTotalAmount / 100000000, 2);
                    tvTotalAmount.setText(StringUtil.styleUnit(money + "亿"));
                }
            }

            //成交额
            if (!TextUtils.isEmpty(plateInfoBean.getBusinessBalance())) {
                // Turnover amount uses the same thresholds as volume, e.g. 98,765,432 stays in the
                // 万 band as 9876.54万, while 100,000,000 exactly moves to 1.00亿.
                Double businessBalance = Double.parseDouble(plateInfoBean.getBusinessBalance());
                if (businessBalance < 10000) {
                    tvTotalMoney.setText(StringUtil.styleUnit(NumberFormatter
                            .format(businessBalance, 0)));
                } else if (businessBalance >= 10000 && businessBalance < 100000000) {
                    String amount = NumberFormatter.format(businessBalance / 10000, 2);
                    tvTotalMoney.setText(StringUtil.styleUnit(amount + "万"));
                } else {
                    String amount = NumberFormatter.format(businessBalance / 100000000, 2);
                    tvTotalMoney.setText(StringUtil.styleUnit(amount + "亿"));
                }
            }
        }
    }
}
