/*
 * Wraps an Android PopupWindow whose options are collected by the nested PopupWindowBuilder and
 * turned into a window by create(), which calls build() to inflate or take the content view, size
 * it, apply the options and install a dismiss listener. Some show methods dim the host Activity's
 * background to showAlpha, and the dismiss listener installed in build() restores alpha 1.
 * Separately, setStockInfo fills a PopuViewHolder of TextViews from a Realtime quote, while
 * setOherUI adds share-capital fields from a StockSnapShotEntity. Both setStockInfo and
 * setStockSnapShotEntity call setOherUI, so those fields appear whichever of the two arrives last.
 */
package com.example.marketmain.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.marketmain.R;
import com.example.marketmain.entity.StockSnapShotEntity;
import com.example.marketmain.helper.MarketHelper;
import com.example.marketmain.helper.TextMarketHelper;
import com.example.marketmain.util.CollectionUtils;
import com.example.marketmain.util.WindowBackgroundAlphaUtils;
import com.market.sdk.tcp.pojo.Realtime;
import com.market.sdk.tcp.utils.NumberUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class BasePopWindow {
    /**
     * Quote last passed to setStockInfo; setOherUI reads its prices to compute market values and
     * skips those two fields while it is null.
     */
    Realtime realtime;
    /**
     * Extra dismiss callback, invoked after the builder's listener by the listener that build()
     * installs.
     */
    private OnDisMissLiseter onDisMissLiseter;

    /**
     * After create(), this is the measured content width whenever the builder was not given both
     * dimensions as nonzero.
     */
    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }


    /**
     * Shows below the anchor at the offset without dimming the background, unlike the
     * three-argument showAsDropDown; does nothing before create().
     */
    public BasePopWindow showAsDropDownOff(View view, int xoff, int yoff) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(view, xoff, yoff);
        }
        return this;
    }

    /**
     * Dims the host screen to showAlpha (0.3 by default) after showing; mContext must be an
     * Activity or the cast throws ClassCastException.
     */
    public BasePopWindow showAsDropDown(View view, int xoff, int yoff) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(view, xoff, yoff);
            WindowBackgroundAlphaUtils.backgroundAlpha((Activity) mContext, showAlpha);
        }
        return this;
    }

    private View view;

    /**
     * Shows without dimming and instead makes the extra view v visible, keeping it in the view
     * field; v must not be null.
     */
    public BasePopWindow showAsDropDown(View view, int xoff, int yoff, View v) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(view, xoff, yoff);
            this.view = v;
            v.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public BasePopWindow showAsDropDown(View view) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(view);
        }
        return this;
    }

    /**
     * Passes gravity through so the popup can be aligned to a chosen edge of the anchor; no
     * dimming.
     */
    public BasePopWindow showAsDropDown(View view, int xoff, int yoff, int gravity) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(view, xoff, yoff, gravity);
        }
        return this;
    }

    /**
     * Dims before showing, then places the popup at an absolute position in parent's window; same
     * Activity requirement as the dimming showAsDropDown.
     */
    public BasePopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow != null) {
            WindowBackgroundAlphaUtils.backgroundAlpha((Activity) mContext, showAlpha);
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }


    /**
     * Copies the optional settings onto a newly built window; -1 in mInputMode or mSoftInputMode
     * means the PopupWindow keeps its own default for that mode.
     */
    private void apply(PopupWindow popupWindow) {
        popupWindow.setClippingEnabled(mClippEnable);
        if (mIgnoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }
        if (mInputMode != -1) {
            popupWindow.setInputMethodMode(mInputMode);
        }
        if (mSoftInputMode != -1) {
            popupWindow.setSoftInputMode(mSoftInputMode);
        }
        if (mOnDismissListener != null) {
            popupWindow.setOnDismissListener(mOnDismissListener);
        }
        if (mOnTouchListener != null) {
            popupWindow.setTouchInterceptor(mOnTouchListener);
        }

        //设置popupWindow是否可以点击
        popupWindow.setTouchable(mTouchable);
    }

    private Context mContext;
    private View mContentView;
    private int mWidth; //宽度
    private int mHeight;//高度
    private boolean mIsFocusable = true; //是否获取焦点
    private boolean mIsOutside = true;//设置点击外部能否关闭popupWindow
    /**
     * -1 means no layout resource; setView(View) resets it to -1 and setView(int) clears
     * mContentView, so whichever setter runs last decides the content.
     */
    private int mResLayoutId = -1;//资源id
    /**
     * -1 leaves the window's default animation.
     */
    private int mAnimationStyle = -1;
    private boolean mClippEnable = true;
    private boolean mIgnoreCheekPress = false;
    private int mInputMode = -1;
    private int mSoftInputMode = -1;

    private boolean mTouchable = true;

    //popupWindow消失事件监听
    private PopupWindow.OnDismissListener mOnDismissListener;
    private View.OnTouchListener mOnTouchListener;
    /**
     * Alpha handed to WindowBackgroundAlphaUtils by the dimming show methods; the dismiss listener
     * hands it 1.
     */
    private float showAlpha = 0.3f;
    private float hideAlpha = 1.0f;
    /**
     * Null until create() runs build(); each further create() replaces it with a new window.
     */
    private PopupWindow mPopupWindow;

    /**
     * The context is kept for inflating, colours, strings and the Activity cast used for dimming.
     */
    protected BasePopWindow(Context context) {
        mContext = context;
    }

    public View getmContentView() {
        return mContentView;
    }


    /**
     * Redraws the content view and asks the window to update; needs create() to have run once a
     * content view exists.
     */
    public void invalidate() {
        if (mContentView != null) {
            mContentView.invalidate();
            mPopupWindow.update();
        }
    }

    /**
     * Order matters: the window is created around the content view, options are applied, then
     * wrap-content windows are measured so mWidth and mHeight hold the real size. Example:
     * size(300, 0) fails the both-nonzero test, so the window wraps its content and both 300 and 0
     * are overwritten by the measured size.
     */
    private PopupWindow build() {
        if (mContentView == null) {
            mContentView = LayoutInflater.from(mContext).inflate(mResLayoutId, null);
        }

        if (mWidth != 0 && mHeight != 0) {
            mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        } else {
            //未设置宽高,自适应宽高(wrap_content比例)
            mPopupWindow = new PopupWindow(mContentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        //动画效果
        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }

        //设置各个属性
        apply(mPopupWindow);

        //设置是否获取焦点
        mPopupWindow.setFocusable(mIsFocusable);

        //设置背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //设置点击外部能否关闭popupWindow
        mPopupWindow.setOutsideTouchable(mIsOutside);

        // Same condition as the wrap-content branch above, so only those windows are measured;
        // UNSPECIFIED lets the layout report its full natural size.
        if (mWidth == 0 || mHeight == 0) {
            //获取宽高
            mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED);

            //得到测量宽高
            mWidth = mPopupWindow.getContentView().getMeasuredWidth();
            mHeight = mPopupWindow.getContentView().getMeasuredHeight();
        }
        // PopupWindow keeps one dismiss listener, so this replaces the one set in apply(); callers
        // are notified through the builder's listener and setOnDisMissLiseter.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including one caused by an outside touch, before the
                // two listeners are told.
                WindowBackgroundAlphaUtils.backgroundAlpha((Activity) mContext, 1f);
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
                if (onDisMissLiseter != null) {
                    onDisMissLiseter.onDismiss();
                }
            }
        });
        mPopupWindow.update();
        return mPopupWindow;
    }


    public void dissmiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Requires create() to have run; returns the window's current showing state.
     */
    public boolean isShow() {
        if (mPopupWindow.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public void setOnDisMissLiseter(OnDisMissLiseter onDisMissLiseter) {
        this.onDisMissLiseter = onDisMissLiseter;
    }

    public interface OnDisMissLiseter {
        void onDismiss();
    }

    PopuViewHolder mPopuViewHolder;

    /**
     * Binds a new holder to view, which must contain the ids PopuViewHolder looks up, and fills
     * each quote field; showMall goes to MarketHelper.getPrice for the price fields. Ends with
     * setOherUI so snapshot data received earlier is shown too.
     */
    public void setStockInfo(View view,Realtime mPriceVo, boolean showMall) {
        this.realtime=mPriceVo;
        mPopuViewHolder = new PopuViewHolder(view);

        //涨跌比
        String rate = mPriceVo.getPriceChangePercent();
        // High and low both zero is treated as no trading yet; only then is a null or 0.00% rate
        // replaced by --.
        if (mPriceVo.getHighPrice() == 0.0 && mPriceVo.getHighPrice() == mPriceVo.getLowPrice()) {
            //未到交易时间
            if (rate == null || rate.equals("0.00%")) {
                rate = "--";
            }
        }

        mPopuViewHolder.tv_top_rate.setTextColor(TextMarketHelper.getMarketColor(mContext, mPriceVo.getPriceChange()));
        mPopuViewHolder.tv_top_rate.setText(rate);
        //涨停价
        if (mPriceVo.getHighLimitPrice() == 0.0) {
            // A zero limit price counts as no value and shows the default_str resource; the lower
            // limit follows the same rule.
            mPopuViewHolder.tv_top_value.setText(mContext.getString(R.string.default_str));
        } else {
            mPopuViewHolder.tv_top_value.setText(MarketHelper.INSTANCE.getPrice(mPriceVo.getHighLimitPrice(),showMall));
        }
        //跌停价
        if (mPriceVo.getLowLimitPrice() == 0.0) {
            mPopuViewHolder.tv_bottom_value.setText(mContext.getString(R.string.default_str));
        } else {
            mPopuViewHolder.tv_bottom_value.setText(MarketHelper.INSTANCE.getPrice(mPriceVo.getLowLimitPrice(),showMall));
        }
        String mResult = NumberUtil.getNumA((double) mPriceVo.getVolumeRatio(), 2);
        // A volume ratio that formats to 0.00 shows as --.
        if (mResult.equals("0.00")) {
            mResult = "--";
        }
        mPopuViewHolder.tv_quantity_rate.setText(mResult);
        //最大振幅
        String val = MarketHelper.getPrice(mPriceVo.getAmplitude(), false, false, true, true);
        mPopuViewHolder.tv_amplitude_value.setText(val);

        //内盘数据
        double innerVal = MarketHelper.getInOutNum(mPriceVo.getInside());
        // Below 10000 the value is truncated to an integer; from 10000 it is divided by 10000 and
        // suffixed 万, so 25300 goes to getNumA as 2.53. Exactly zero shows -- in the neutral
        // colour.
        if (innerVal != 0) {
            mPopuViewHolder.tv_inner_value.setTextColor(ContextCompat.getColor(mContext, R.color.popup_view_color_txt_green));
            if (innerVal < 10000) {
                mPopuViewHolder.tv_inner_value.setText(((int) (innerVal)) + "");
            } else if (innerVal >= 10000) {
                mPopuViewHolder.tv_inner_value.setText((NumberUtil.getNumA(Double.valueOf(innerVal / 10000), 2) + "万"));
            }
        } else {
            mPopuViewHolder.tv_inner_value.setTextColor(ContextCompat.getColor(mContext, R.color.popup_view_color_txt_all_32));
            mPopuViewHolder.tv_inner_value.setText("--");
        }

        //外盘数据
        double outerVal = MarketHelper.getInOutNum(mPriceVo.getOutside());
        // Same scaling as the inner value, with the red colour when nonzero and a different
        // neutral colour at zero.
        if (outerVal != 0.0) {
            mPopuViewHolder.tv_out_value.setTextColor(ContextCompat.getColor(mContext, R.color.popup_view_color_txt_red));
            if (outerVal < 10000) {
                mPopuViewHolder.tv_out_value.setText(((int) (outerVal)) + "");
            } else if (outerVal >= 10000) {
                mPopuViewHolder.tv_out_value.setText((NumberUtil.getNumA(Double.valueOf(outerVal / 10000), 2) + "万"));
            }
        } else {
            mPopuViewHolder.tv_out_value.setTextColor(ContextCompat.getColor(mContext, R.color.popup_view_color_txt_all_32_e1));
            mPopuViewHolder.tv_out_value.setText("--");
        }

        //委比
        if (mPriceVo.getFiveRangeData() != null) {
            long totalBuyData = mPriceVo.getFiveRangeData().getBuyCount1() + mPriceVo.getFiveRangeData().getBuyCount2() + mPriceVo.getFiveRangeData().getBuyCount3()
                    + mPriceVo.getFiveRangeData().getBuyCount4() + mPriceVo.getFiveRangeData().getBuyCount5();
            long totalSalesData = mPriceVo.getFiveRangeData().getSellCount1() + mPriceVo.getFiveRangeData().getSellCount2() + mPriceVo.getFiveRangeData().getSellCount3()
                    + mPriceVo.getFiveRangeData().getSellCount4() + mPriceVo.getFiveRangeData().getSellCount5();

            //委比
            double data = ((double) (totalBuyData - totalSalesData) / (double) (totalBuyData + totalSalesData)) * 100;
            // data is (buy - sell) / (buy + sell) x 100, so buy 300 and sell 100 give 50 before
            // formatting with a % suffix. When both totals are 0 the division is 0/0, which is
            // NaN, and the text becomes --.
            int color = TextMarketHelper.getMarketColor(mContext, data);
            String mResultData = "";
            if (!Double.isNaN(data)) {
                mResultData = NumberUtil.getNumA(data, 2);
                // A -- result from getNumA is left without the % suffix.
                if (!mResultData.equals("--")) {
                    mResultData += "%";
                }
            } else {
                mResultData = "--";
            }
            mPopuViewHolder.tv_appoint_than_value.setTextColor(color);
            mPopuViewHolder.tv_appoint_than_value.setText(mResultData);
        }
        //换手率
        double turnoverRatio = mPriceVo.getTurnoverRatio();
        // A turnover ratio of exactly 0 shows --.
        if (turnoverRatio != 0) {
            mPopuViewHolder.tv_hand_value.setText(NumberUtil.getNumA(Double.valueOf(turnoverRatio), 2) + "%");
        } else {
            mPopuViewHolder.tv_hand_value.setText("--");
        }


        //均价
        double avg = mPriceVo.getTotalMoney() / mPriceVo.getTotalVolume();
        // avg is total money over total volume; at or above the previous close it is red, below it
        // green. Example: 1,050,000 over 100,000 gives 10.5, red against a close of 10.4.
        int color = 0;
        if (avg >= mPriceVo.getPreClosePrice()) {
            color = ContextCompat.getColor(mContext, R.color.popup_view_color_txt_red);
        } else {
            color = ContextCompat.getColor(mContext, R.color.popup_view_color_txt_green);
        }

        mPopuViewHolder.tv_avg_price_value.setTextColor(color);
        mPopuViewHolder.tv_avg_price_value.setText(MarketHelper.INSTANCE.getPrice(avg,showMall));

        // After-hours fields: both views are optional in the layout, so findViewById may have left
        // them null. The ATP total is divided by 100 before formatting, so 25000 becomes 250.
        if (mPriceVo.getKshAfterData() != null) {
            if (mPopuViewHolder.tv_panel_amount_value != null) {
                double atpCount = mPriceVo.getKshAfterData().getATPTotal();
                String mResultCount = MarketHelper.INSTANCE.getPrice(atpCount / 100.0, false);
                mPopuViewHolder.tv_panel_amount_value.setText(mResultCount);
            }
            if (mPopuViewHolder.tv_panel_money_value != null) {
                String mResultMoney = MarketHelper.disposeBigData(mPriceVo.getKshAfterData().getATPMoney() + "");
                mPopuViewHolder.tv_panel_money_value.setText(mResultMoney);
            }
        }

        setOherUI();
    }
    private StockSnapShotEntity mStockSnapShotEntity;

    /**
     * Stores the snapshot and fills the fundamentals at once if setStockInfo has already bound the
     * holder; otherwise setStockInfo fills them later.
     */
    public void setStockSnapShotEntity(StockSnapShotEntity stockSnapShotEntity) {
        this.mStockSnapShotEntity = stockSnapShotEntity;
        setOherUI();
    }

    /**
     * Reads only the first row of the snapshot, using column 0 as total shares, 1 as PB, 2 as PE
     * and 3 as circulating shares. Market values use the latest price, or the previous close when
     * it is 0, times shares, rounded HALF_UP to 2 places: 1000 shares at 1.2345 give 1234.50. A
     * non-numeric column makes BigDecimal or parseDouble throw NumberFormatException.
     */
    public void setOherUI() {
        if (mPopuViewHolder == null)
            return;
        if (mStockSnapShotEntity != null) {
            if (CollectionUtils.isNotEmpty(mStockSnapShotEntity.getDatas())) {
                List<String> list = mStockSnapShotEntity.getDatas().get(0);

                //总股本
                mPopuViewHolder.tv_total_stock.setText(MarketHelper.disposeBigData(list.get(0)));

                //总值
                if (realtime != null) {
                    double price = realtime.getNewPrice();
                    if (price == 0) {
                        price = realtime.getPreClosePrice();
                    }
                    String totalValue = new BigDecimal(list.get(0)).multiply(BigDecimal.valueOf(price)).setScale(2, RoundingMode.HALF_UP).toString();
                    mPopuViewHolder.tv_total_fund.setText(MarketHelper.disposeBigData(totalValue));

                    String outstanding = new BigDecimal(list.get(3)).multiply(BigDecimal.valueOf(price)).setScale(2, RoundingMode.HALF_UP).toString();
                    mPopuViewHolder.tv_outstanding_fund.setText(MarketHelper.disposeBigData(outstanding));
                }
                //pe
                double peData = Double.parseDouble(list.get(2));
                mPopuViewHolder.tv_pe.setText(MarketHelper.disposeStockData(peData));

                //pb
                double pbVAl = Double.parseDouble(list.get(1));
                mPopuViewHolder.tv_pb.setText(MarketHelper.disposeStockData(pbVAl));
                //流通股本
                mPopuViewHolder.tv_outstanding_stock.setText(MarketHelper.disposeBigData(list.get(3)));
            }
        }
    }


    /**
     * Each setter writes straight into the wrapped BasePopWindow and returns the builder for
     * chaining; no window exists until create().
     */
    public static class PopupWindowBuilder {
        private BasePopWindow mBasePopWindow;

        public PopupWindowBuilder(Context context) {
            mBasePopWindow = new BasePopWindow(context);
        }

        public PopupWindowBuilder size(int width, int height) {
            mBasePopWindow.mWidth = width;
            mBasePopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mBasePopWindow.mIsFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setView(int resLayoutId) {
            mBasePopWindow.mResLayoutId = resLayoutId;
            mBasePopWindow.mContentView = null;
            return this;
        }

        public PopupWindowBuilder setView(View view) {
            mBasePopWindow.mContentView = view;
            mBasePopWindow.mResLayoutId = -1;
            return this;
        }


        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mBasePopWindow.mIsOutside = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mBasePopWindow.mAnimationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setClippingEnable(boolean enable) {
            mBasePopWindow.mClippEnable = enable;
            return this;
        }

        public PopupWindowBuilder setIgnoreCheekPress(boolean ignoreCheekPress) {
            mBasePopWindow.mIgnoreCheekPress = ignoreCheekPress;
            return this;
        }

        public PopupWindowBuilder setInputMethodMode(int mode) {
            mBasePopWindow.mInputMode = mode;
            return this;
        }

        /**
         * Called by the wrapper listener installed in build(), after the background alpha is
         * restored.
         */
        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDissmissListener) {
            mBasePopWindow.mOnDismissListener = onDissmissListener;
            return this;
        }

        public PopupWindowBuilder setSoftInputMode(int softInputMode) {
            mBasePopWindow.mSoftInputMode = softInputMode;
            return this;
        }

        public PopupWindowBuilder setTouchable(boolean touchable) {
            mBasePopWindow.mTouchable = touchable;
            return this;
        }

        public PopupWindowBuilder setTouchIntercepter(View.OnTouchListener touchIntercepter) {
            mBasePopWindow.mOnTouchListener = touchIntercepter;
            return this;
        }

        /**
         * Returns the same BasePopWindow each time; a second call builds a new PopupWindow and
         * replaces the reference to the old one.
         */
        public BasePopWindow create() {
            //构建popupwindow
            mBasePopWindow.build();
            return mBasePopWindow;
        }
    }

    /**
     * Inner class, so each holder keeps its BasePopWindow; an id missing from the layout leaves
     * its field null, and setStockInfo checks null only for the two after-hours views.
     */
    public class PopuViewHolder {
        private View view;
        TextView tv_inner_value;
        TextView tv_out_value;
        TextView tv_pe;
        TextView tv_pb;
        TextView tv_top_value;
        TextView tv_top_rate;
        TextView tv_bottom_value;
        TextView tv_quantity_rate;
        TextView tv_total_fund;
        TextView tv_hand_value;
        TextView tv_total_stock;
        TextView tv_outstanding_fund;
        TextView tv_amplitude_value;
        TextView tv_outstanding_stock;
        TextView tv_panel_amount_value;
        TextView tv_panel_money_value;
        TextView tv_avg_price_value;
        TextView tv_appoint_than_value;

        public PopuViewHolder(View view) {
            this.view = view;
            initView();
        }

        private void initView() {
            tv_inner_value = (TextView) view.findViewById(R.id.tv_inner_value);//内盘value
            tv_out_value = (TextView) view.findViewById(R.id.tv_out_value);//外盘value
            tv_pe = (TextView) view.findViewById(R.id.tv_pe);
            tv_pb = (TextView) view.findViewById(R.id.tv_pb);
            tv_top_value = (TextView) view.findViewById(R.id.tv_top_value);//涨停
            tv_top_rate = (TextView) view.findViewById(R.id.tv_top_rate);//涨跌率
            tv_bottom_value = (TextView) view.findViewById(R.id.tv_bottom_value);//跌停
            tv_quantity_rate = (TextView) view.findViewById(R.id.tv_quantity_rate);//量比
            tv_total_fund = (TextView) view.findViewById(R.id.tv_total_fund);//总市值
            tv_hand_value = (TextView) view.findViewById(R.id.tv_hand_value);//换手率
            tv_total_stock = (TextView) view.findViewById(R.id.tv_total_stock);//总股本
            tv_outstanding_fund = (TextView) view.findViewById(R.id.tv_outstanding_fund);//流通市值
            tv_amplitude_value = (TextView) view.findViewById(R.id.tv_amplitude_value);//振幅
            tv_outstanding_stock = (TextView) view.findViewById(R.id.tv_outstanding_stock);//流通股本
            tv_panel_amount_value = (TextView) view.findViewById(R.id.tv_panel_amount_value);//盘后数量
            tv_panel_money_value = (TextView) view.findViewById(R.id.tv_panel_money_value);//盘后金额
            tv_avg_price_value = (TextView) view.findViewById(R.id.tv_avg_price_value);//平均价格
            tv_appoint_than_value = (TextView) view.findViewById(R.id.tv_appoint_than_value);//委比
        }
    }
}
