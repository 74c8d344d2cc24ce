/*
 * Wraps an Android PopupWindow that is built through the nested PopupWindowBuilder. The builder's
 * setters fill this object's fields, and build() then calls createPopupWindow to inflate or take
 * the content view, size it and apply the options. The show methods place that window, and the
 * dimming variants lower the Activity's background alpha. The dismiss listener installed in
 * createPopupWindow sets the alpha back to 1.0, then calls the builder's listener and then the
 * DismissCallback. The same object also fills a stock-quote panel: bindRealtime creates a
 * StockPanelHolder over a given view and writes realtime values, while setFinanceData and
 * setStockData store data and refresh their fields whenever that holder exists.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.PriceFormatter;
import com.evvovik.android.stock.util.ScreenAlphaUtil;
import com.selrobex.sdk.message.entity.AnsFinanceData;
import com.selrobex.sdk.message.use.Realtime;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIStockReal;

public class CustomPopWindow {
    private Context context;
    /**
     * Width and height in pixels; if either is zero the window wraps its content, and
     * createPopupWindow then overwrites both with the measured size.
     */
    private int popupWidth;
    private int popupHeight;

    //内容，视图
    private View contentView;
    //弹出窗口
    private PopupWindow popupWindow;
    //载入的布局id
    private int layoutId = -1;
    //设置屏幕透明度
    private float dimAmount = 0.3f;
    //屏幕透明度
    private float backgroundAlpha = 1f;
    //消失监听方法
    private PopupWindow.OnDismissListener onDismissListener;
    //窗口消失回调
    private DismissCallback dismissCallback;
    //是否获得焦点
    private boolean focusable = true;
    //设置监听触屏的事件
    private View.OnTouchListener touchListener;
    //设置popwindow点击外围是否可以退出
    private boolean outsideTouchable = true;
    //动画样式
    private int animationStyle = -1;
    //窗口裁剪
    private boolean clippingEnabled = true;
    //忽略脸颊误触
    private boolean ignoreCheekPress = false;
    //内容输入模式
    private int inputMethodMode = -1;
    //软键盘的输入模式
    private int softInputMode = -1;
    //是否可触摸
    private boolean touchable = true;
    /**
     * Set by showAsDropDownWithTip to the caller's tip view.
     */
    private View tipView;

    /**
     * Protected, so instances normally come from PopupWindowBuilder, whose build() runs
     * createPopupWindow; context must be an Activity, because the dim and dismiss code casts it.
     */
    protected CustomPopWindow(Context context){
        this.context = context;
    }

    /**
     * Runs from build() and leaves popupWindow, contentView, popupWidth and popupHeight set for
     * the getters and show methods.
     */
    private PopupWindow createPopupWindow() {
        //如果外界没有设置主动的contenView，则尝试使用layoutId载入视图
        if(contentView == null){
            // If neither setContentView nor setLayoutId was called, layoutId is still -1 and
            // inflation fails, so one of them is required before build().
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        //设置宽高
        if (popupWidth != 0 && popupHeight != 0) {
            //显示长宽
            popupWindow = new PopupWindow(contentView, popupWidth, popupHeight);
        } else {
            //自适应长宽
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        //设置动画
        if(animationStyle!=-1)popupWindow.setAnimationStyle(animationStyle);
        //设置各项属性
        applyConfig(popupWindow);
        // Focusable by default, so the window takes key input, including back presses, while
        // shown.
        popupWindow.setFocusable(focusable);
        //设置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // outsideTouchable defaults to true, so a tap outside closes the window; the transparent
        // ColorDrawable set just above gives the window a background, which older platform
        // releases need for outside taps to take effect.
        popupWindow.setOutsideTouchable(outsideTouchable);
        //测量宽高
        if (popupWidth ==0 || popupHeight ==0) {
            // measure(0, 0) passes an UNSPECIFIED spec of size 0 both ways, so the content reports
            // its natural size; for example size(300, 0) lands here and both fields are replaced
            // by the measured values, dropping the 300.
            popupWindow.getContentView().measure(0,0);
            //系统为我们计算出来的宽度
            popupWidth = popupWindow.getContentView().getMeasuredWidth();
            //系统为我们计算出来的高度
            popupHeight = popupWindow.getContentView().getMeasuredHeight();
        }
        //监听销毁
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Restores full background alpha on every dismissal, whether or not a dimming show
            // method was used.
            @Override
            public void onDismiss() {
                //销毁的时候透明度设置回来
                ScreenAlphaUtil.setBackgroundAlpha((Activity)context,1.0f);
                // The builder's OnDismissListener was replaced by this listener, so it is called
                // here, before dismissCallback.
                if(onDismissListener != null){
                    onDismissListener.onDismiss();
                }
                // Runs after the builder's listener, so a DismissCallback sees the window already
                // closed and the background restored.
                if(dismissCallback != null){
                    dismissCallback.onDismiss();
                }
            }
        });
        //刷新UI
        popupWindow.update();
        // The window is also kept in popupWindow; build() ignores this return value.
        return popupWindow;
    }

    /**
     * Fills the two share-count fields from financeData and does nothing until both financeData
     * and panelHolder exist. A negative value shows "--". Otherwise the value is scaled by 10000
     * and passed to formatAmount as text, so 1.5 becomes "15000.0".
     */
    private void updateFinanceViews(){
        if(financeData != null && panelHolder != null){
            float total = financeData.getValue(2);
            if(total < 0){
                panelHolder.totalStock.setText("--");
            }else{
                String totalValue = (total * 10000) + "";
                panelHolder.totalStock.setText(PriceFormatter.formatAmount(totalValue));
            }

            float outstanding = financeData.getValue(8);
            if(outstanding < 0){
                panelHolder.outstandingStock.setText("--");
            }else{
                String outstandingValue = (outstanding * 10000) + "";
                panelHolder.outstandingStock.setText(PriceFormatter.formatAmount(outstandingValue));
            }
        }
    }

    /**
     * Relies on popupWindow, which exists only after createPopupWindow; on an instance where it
     * never ran this throws a NullPointerException.
     */
    public boolean isShowing(){
        return popupWindow.isShowing();
    }

    //更新行情面板数据
    public void updateStockViews(){
        // Returns quietly until both bindRealtime and setStockData have supplied their parts;
        // whichever of them comes last triggers the first fill.
        if(panelHolder == null || stockData == null){
            return;
        }
        // getHsl is divided by 100 and formatted to two decimals with a "%" suffix, so 235 becomes
        // 2.35 before formatting.
        double handValue = stockData.getHsl() / 100.0;
        panelHolder.handValue.setText(NumberFormatter.formatDecimal(handValue,2)+"%");

        panelHolder.totalFund.setText(PriceFormatter.formatAmount(stockData.getMarket_value()));
        panelHolder.outstandingFund.setText(PriceFormatter.formatAmount(stockData.getCirculation_value()));

        double peValue = stockData.getSyl();
        panelHolder.peValue.setText(PriceFormatter.formatRatio(peValue));

        double pbValue = stockData.getSjl();
        panelHolder.pbValue.setText(PriceFormatter.formatRatio(pbValue));

        // getLb is likewise divided by 100 (87 gives 0.87) but shown without a percent sign.
        double qrValue = stockData.getLb() / 100.0;
        panelHolder.quantityRate.setText(NumberFormatter.formatDecimal(qrValue,2));
    }

    /**
     * Only redraws the content and refreshes a window already built; it does not re-read realtime,
     * finance or stock data.
     */
    public void update() {
        if(contentView != null){
            contentView.invalidate();
            popupWindow.update();
        }
    }

    public int getWidth(){
        return popupWidth;
    }

    public View getContentView(){
        return contentView;
    }
    public int getHeight(){
        return popupHeight;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Each show method does nothing when no window exists and returns this for chaining; this one
     * leaves the background undimmed.
     */
    public CustomPopWindow showAsDropDownAt(View anchor, int xoff, int yoff) {
        if (popupWindow != null) popupWindow.showAsDropDown(anchor, xoff, yoff);
        return this;
    }

    //显示popupwindow，并且设置半透明
    public CustomPopWindow showAsDropDownWithDim(View anchor, int xoff, int yoff) {
        // Dims after the window is placed; the alpha goes back to 1.0 only through the dismiss
        // listener.
        if (popupWindow != null){
            popupWindow.showAsDropDown(anchor, xoff, yoff);
            ScreenAlphaUtil.setBackgroundAlpha((Activity)context,dimAmount);
        }
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y){
        if(popupWindow!=null) {
            // Here the background is dimmed before the window appears, the reverse of the order in
            // showAsDropDownWithDim.
            ScreenAlphaUtil.setBackgroundAlpha((Activity)context,dimAmount);
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    //显示popupwindow，同时显示传入的提示视图
    public CustomPopWindow showAsDropDownWithTip(View anchor, int xoff, int yoff, View tipView) {
        // tipView is dereferenced at once, so it must be non-null; it is made visible only when
        // the window exists.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
            this.tipView = tipView;
            this.tipView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor){
        if(popupWindow != null) popupWindow.showAsDropDown(anchor);
        return this;
    }

    /**
     * The gravity overload of showAsDropDown needs API 19, and the annotation passes that
     * requirement on to callers.
     */
    @RequiresApi(api = 19)
    public CustomPopWindow showAsDropDownWithOffsets(View anchor, int xoff, int yoff, int gravity) {
        if (popupWindow != null) popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
        return this;
    }

    /**
     * Modes still at -1 leave the platform defaults alone; ignoreCheekPress can only switch
     * cheek-press filtering on here, never off.
     */
    private void applyConfig(PopupWindow popupWindow){
        popupWindow.setClippingEnabled(clippingEnabled);
        if(ignoreCheekPress)popupWindow.setIgnoreCheekPress();
        if(inputMethodMode != -1)popupWindow.setInputMethodMode(inputMethodMode);
        if(softInputMode != -1)popupWindow.setSoftInputMode(softInputMode);
        if(onDismissListener != null)popupWindow.setOnDismissListener(onDismissListener);
        if(touchListener != null)popupWindow.setTouchInterceptor(touchListener);
        popupWindow.setTouchable(touchable);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * May be set after build(), because the dismiss listener reads the field when the dismissal
     * happens.
     */
    public void setDismissCallback(DismissCallback dismissCallback){
        this.dismissCallback = dismissCallback;
    }

    /**
     * Builds the StockPanelHolder over parent, so parent must contain the panel's ids, and ends by
     * applying any finance and stock data already stored. hideDecimal is passed through to the
     * limit-price formatting only.
     */
    public void bindRealtime(View parent,Realtime realtime,boolean hideDecimal){
        this.realtime = realtime;

        panelHolder = new StockPanelHolder(parent);
        panelHolder.topRate.setTextColor(ChangeColorUtil.getChangeColor(context, realtime.getPriceChange()));
        panelHolder.topRate.setText(realtime.getPriceChangePercent());

        // A zero limit price shows the default_str resource instead of a formatted 0.
        if(realtime.getHighLimitPrice() == 0){
            panelHolder.topValue.setText(context.getString(R.string.default_str));
        }else{
            panelHolder.topValue.setText(PriceFormatter.formatPrice(realtime.getHighLimitPrice(), hideDecimal));
        }

        if(realtime.getLowLimitPrice() == 0){
            panelHolder.bottomValue.setText(context.getString(R.string.default_str));
        }else{
            panelHolder.bottomValue.setText(PriceFormatter.formatPrice(realtime.getLowLimitPrice(), hideDecimal));
        }

        // Uses the literal "0.00" when formatPercent gives "0.00"; either way a "%" suffix is
        // added.
        String amp = "0.00";
        if (!PriceFormatter.formatPercent(realtime.getAmplitude()).equals("0.00")) {
            amp = PriceFormatter.formatPercent(realtime.getAmplitude());
        }
        panelHolder.amplitudeValue.setText(amp + "%");

        // Counts below 10000 are truncated to a whole number. Larger ones are divided by 10000,
        // given two decimals and the 万 suffix, so 123456 becomes 12.3456 before formatting.
        double inner = PriceFormatter.toDouble(realtime.getInside());
        if(inner < 10000){
            panelHolder.innerValue.setText(((int) inner) + "");
        }else if(inner >= 10000){
            String innerValue = NumberFormatter.formatDecimal(inner / 10000, 2) + "万";
            panelHolder.innerValue.setText(innerValue);
        }

        // Same split at 10000 as the inside count.
        double out = PriceFormatter.toDouble(realtime.getOutside());

        if(out < 10000){
            panelHolder.outValue.setText(((int) out) + "");
        }else if(out >= 10000){
            String outValue = NumberFormatter.formatDecimal(out / 10000, 2) + "万";
            panelHolder.outValue.setText(outValue);
        }

        // The two after-hours fields may be absent from the layout, hence the null checks;
        // getATPTotal is divided by 100 before formatting.
        if(realtime.getKshAfterData() != null) {
            if (panelHolder.panelAmountValue != null) {
                String amtVal = (realtime.getKshAfterData().getATPTotal() / 100) + "";
                amtVal = PriceFormatter.formatAmount(amtVal);
                panelHolder.panelAmountValue.setText(amtVal);
            }

            if (panelHolder.panelMoneyValue != null) {
                String money = realtime.getKshAfterData().getATPMoney() + "";
                money = PriceFormatter.formatAmount(money);
                panelHolder.panelMoneyValue.setText(money);
            }
        }

        updateFinanceViews();
        updateStockViews();
    }

    /**
     * Can be called before or after bindRealtime; if it comes before, the value is only stored and
     * is applied when the panel is bound.
     */
    public void setFinanceData(AnsFinanceData financeData){
        this.financeData = financeData;
        updateFinanceViews();
    }

    /**
     * Same contract as setFinanceData, for the quote fields.
     */
    public void setStockData(UIStockReal stockData){
        this.stockData = stockData;
        updateStockViews();
    }

    public interface DismissCallback{
        void onDismiss();
    }

    /**
     * Every setter writes straight into the one CustomPopWindow created in the constructor, and
     * build() runs createPopupWindow on that same object each time it is called.
     */
    public static class PopupWindowBuilder{
        private CustomPopWindow popup;
        public PopupWindowBuilder(Context context){
            popup = new CustomPopWindow(context);
        }
        /**
         * Both values must be non-zero for a fixed size; otherwise createPopupWindow wraps and
         * measures the content.
         */
        public PopupWindowBuilder size(int width,int height){
            popup.popupWidth = width;
            popup.popupHeight = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable){
            popup.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setIgnoreCheekPress(boolean ignoreCheekPress){
            popup.ignoreCheekPress = ignoreCheekPress;
            return this;
        }

        /**
         * Clears any content view so the layout is inflated at build time; setContentView does the
         * reverse, so whichever of the two is called last decides the content.
         */
        public PopupWindowBuilder setLayoutId(int layoutId){
            popup.layoutId = layoutId;
            popup.contentView = null;
            return this;
        }

        public PopupWindowBuilder setTouchable(boolean touchable){
            popup.touchable = touchable;
            return this;
        }

        public PopupWindowBuilder setInputMethodMode(int mode){
            popup.inputMethodMode = mode;
            return this;
        }

        public PopupWindowBuilder setSoftInputMode(int softInputMode){
            popup.softInputMode = softInputMode;
            return this;
        }

        public PopupWindowBuilder setContentView(View contentView){
            popup.contentView = contentView;
            popup.layoutId = -1;
            return this;
        }

        /**
         * Sets outsideTouchable, so passing false keeps the window open on outside taps.
         */
        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean disMiss){
            popup.outsideTouchable = disMiss;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle){
            popup.animationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setClippingEnabled(boolean enable){
            popup.clippingEnabled = enable;
            return this;
        }


        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDissmissListener) {
            popup.onDismissListener = onDissmissListener;
            return this;
        }

        /**
         * Installed with setTouchInterceptor, so it sees touches on the window before the content
         * does.
         */
        public PopupWindowBuilder setTouchListener(View.OnTouchListener touchListener) {
            popup.touchListener = touchListener;
            return this;
        }

        public CustomPopWindow build(){
            popup.createPopupWindow();
            return popup;
        }
    }

    /**
     * Set by bindRealtime; panelHolder stays null until then, which keeps both update methods
     * inert.
     */
    Realtime realtime;
    StockPanelHolder panelHolder;

    /**
     * Holds the panel's TextViews, each looked up once by id when the holder is constructed; any
     * id missing from the bound view leaves its field null.
     */
    public class StockPanelHolder{
        private View view;
        TextView bottomValue;
        TextView topValue;
        TextView handValue;
        TextView outstandingFund;
        TextView outstandingStock;
        TextView totalFund;
        TextView totalStock;
        TextView topRate;
        TextView innerValue;
        TextView outValue;
        TextView quantityRate;
        TextView amplitudeValue;
        TextView peValue;
        TextView pbValue;
        TextView panelAmountValue;
        TextView panelMoneyValue;

        public StockPanelHolder(View view){
            this.view = view;
            bindViews();
        }

        private void bindViews(){
            innerValue = (TextView) view.findViewById(R.id.tv_inner_value);
            outValue = (TextView) view.findViewById(R.id.tv_out_value);

            peValue = (TextView) view.findViewById(R.id.tv_pe);
            pbValue = (TextView) view.findViewById(R.id.tv_pb);

            topValue = (TextView) view.findViewById(R.id.tv_top_value);
            topRate = (TextView) view.findViewById(R.id.tv_top_rate);
            bottomValue = (TextView) view.findViewById(R.id.tv_bottom_value);
            quantityRate = (TextView) view.findViewById(R.id.tv_quantity_rate);

            totalFund = (TextView) view.findViewById(R.id.tv_total_fund);
            handValue = (TextView) view.findViewById(R.id.tv_hand_value);
            totalStock = (TextView) view.findViewById(R.id.tv_total_stock);
            outstandingFund = (TextView) view.findViewById(R.id.tv_outstanding_fund);
            amplitudeValue = (TextView) view.findViewById(R.id.tv_amplitude_value);
            outstandingStock = (TextView) view.findViewById(R.id.tv_outstanding_stock);

            panelAmountValue = (TextView) view.findViewById(R.id.tv_panel_amount_value);
            panelMoneyValue = (TextView) view.findViewById(R.id.tv_panel_money_value);
        }
    }

    /**
     * Read by updateFinanceViews; stockData below is read by updateStockViews.
     */
    AnsFinanceData financeData;
    private UIStockReal stockData;
}
