/*
 * Wraps an Android PopupWindow that is set up through PopupWindowBuilder. Each builder setter
 * writes straight into a new instance, and build() creates the window from either a given content
 * view or an inflated layout. The show methods do nothing until the window exists, and several of
 * them dim the host Activity. Dismissal restores full alpha and then calls the DismissListener.
 * bindRealtime fills a quote detail panel from a Realtime and a FinancialItem, colouring prices by
 * their change against the previous close and scaling volume and turnover to 万 or 亿 units. The
 * context is cast to Activity for dimming and restoring, so it must be an Activity.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.PriceFormatter;
import com.evvovik.android.stock.util.StringUtil;
import com.evvovik.android.stock.util.WindowUtils;
import com.selrobex.sdk.message.use.Realtime;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.FinancialItem;

import java.math.BigDecimal;

public class PlatePopWindow {
   private Context context;
    /**
     * Protected so instances come from PopupWindowBuilder, whose build() also creates the
     * underlying window.
     */
    protected PlatePopWindow(Context context) {
        this.context = context;
    }
    /**
     * Background alpha applied to the Activity while a dimming show method is active; fullAlpha is
     * restored on dismiss.
     */
    private float dimAlpha = 0.3F;
    private float fullAlpha = 1.0F;
    private View contentView;
    private PopupWindow popupWindow;
    private int width;
    private int height;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    /**
     * -1 means no layout; layoutId and contentView replace each other in the builder, and the
     * layout is inflated only when no content view was given.
     */
    private int layoutId = -1;
    private int animationStyle = -1;
    private boolean clippingEnabled = true;
    private boolean ignoreCheekPress = false;
    /**
     * -1 leaves the PopupWindow default input method and soft input modes untouched; see
     * applyConfig.
     */
    private int inputMode = -1;
    private int softInputMode = -1;
    private PopupWindow.OnDismissListener onDismissListener;
    private View.OnTouchListener touchListener;
    private View extraView;
    private DismissListener dismissListener;
    private boolean touchable = true;
    /**
     * Reads popupWindow directly, so calling this before build() throws a NullPointerException;
     * instances made through the builder are always built.
     */
    public boolean isShowing() {
        if (this.popupWindow.isShowing()) {
            return true;
        }
        return false;
    }
    private PopupWindow buildPopupWindow() {

        // Inflated without a parent, so the root's own layout params in the layout file are not
        // applied; the window size comes from the values below.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        // A fixed size is used only when both width and height are non-zero; otherwise the window
        // wraps its content and is measured further down.
        if (width != 0 && height != 0) {
            popupWindow = new PopupWindow(contentView, width, height);
        } else {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }

        // Applied before the dismiss handler below. PopupWindow keeps a single dismiss listener,
        // so the handler installed at the end of this method is the one in effect.
        applyConfig(popupWindow);

        popupWindow.setFocusable(focusable);
        // A fully transparent background drawable, so only the content view is drawn.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(outsideTouchable);
        // Measures the content with no constraints to record its natural size for getWidth and
        // getHeight. If only one dimension was given, both are overwritten by the measured values.
        if (width == 0 || height == 0) {
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = popupWindow.getContentView().getMeasuredWidth();
            height = popupWindow.getContentView().getMeasuredHeight();
        }

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full alpha whichever show method was used, then forwards to the
                // DismissListener if one is set.
                WindowUtils.setBackgroundAlpha((Activity)context, fullAlpha);
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });

        // Pushes the settings made above to the window.
        popupWindow.update();

        return popupWindow;
    }

    /**
     * Invalidates the content and updates the window; it does nothing without a content view and
     * assumes the window was built.
     */
    public void refresh(){
        if(this.contentView != null){
            this.contentView.invalidate();
            popupWindow.update();
        }

    }

    /**
     * After build() this is either the configured width or the measured one, which callers can use
     * to compute show offsets.
     */
    public int getWidth() {
        return this.width;
    }

    public View getContentView() {
        return contentView;
    }


    public int getHeight() {
        return this.height;
    }

    public PopupWindow getPopupWindow() {
        return this.popupWindow;
    }



    /**
     * Each show method does nothing when the window is not built and returns this for chaining.
     */
    public PlatePopWindow showAsDropDown(View anchor, int xoff, int yoff) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
        return this;
    }

    /**
     * Dims after showing, while showAtLocation dims before showing; in both cases the dismiss
     * handler restores the alpha.
     */
    public PlatePopWindow showAsDropDownDim(View anchor, int xoff, int yoff) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
            WindowUtils.setBackgroundAlpha((Activity)context, dimAlpha);
        }
        return this;
    }

    public PlatePopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            WindowUtils.setBackgroundAlpha((Activity)context, dimAlpha);
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    /**
     * Keeps the extra view and makes it visible; this class does not hide it again on dismiss.
     */
    public PlatePopWindow showAsDropDownWithExtra(View anchor, int xoff, int yoff, View extra) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
            extraView = extra;
            extra.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public PlatePopWindow showAsDropDown(View anchor) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor);
        }
        return this;
    }

    /**
     * The gravity overload of showAsDropDown exists from KitKat onward, hence the API requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public PlatePopWindow showAsDropDownWithGravity(View anchor, int xoff, int yoff, int gravity) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
        }
        return this;
    }


    /**
     * Cheek-press ignoring can only be switched on, and modes left at -1 keep the window defaults;
     * touchability is always set.
     */
    private void applyConfig(PopupWindow popupWindow) {
        popupWindow.setClippingEnabled(clippingEnabled);
        if (ignoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }
        if (inputMode != -1) {
            popupWindow.setInputMethodMode(inputMode);
        }
        if (softInputMode != -1) {
            popupWindow.setSoftInputMode(softInputMode);
        }

        if (onDismissListener != null) {
            popupWindow.setOnDismissListener(onDismissListener);
        }

        if (touchListener != null) {
            popupWindow.setTouchInterceptor(touchListener);
        }

        popupWindow.setTouchable(touchable);
    }

    /**
     * Does nothing before build(); otherwise the dismiss handler runs, which restores the Activity
     * alpha.
     */
    public void dismiss() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        };
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Every setter mutates the same PlatePopWindow, so settings must be made before build(), which
     * creates the window once from them.
     */
    public static class PopupWindowBuilder {
        private PlatePopWindow plate;

        public PopupWindowBuilder(Context context) {
            plate = new PlatePopWindow(context);
        }


        /**
         * Both values must be non-zero to take effect; otherwise the content is measured and
         * wrapped.
         */
        public PopupWindowBuilder size(int width, int height) {
            plate.width = width;
            plate.height = height;
            return this;
        }


        public PopupWindowBuilder focusable(boolean focusable) {
            plate.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder ignoreCheekPress(boolean ignoreCheekPress) {
            plate.ignoreCheekPress = ignoreCheekPress;
            return this;
        }

        /**
         * Clears any content view so that build() inflates this layout; a later contentView call
         * undoes this.
         */
        public PopupWindowBuilder layoutId(int layoutId) {
            plate.layoutId = layoutId;
            plate.contentView = null;
            return this;
        }

        public PopupWindowBuilder touchable(boolean touchable) {
            plate.touchable = touchable;
            return this;

        }


        public PopupWindowBuilder inputMode(int mode) {
            plate.inputMode = mode;
            return this;
        }

        public PopupWindowBuilder softInputMode(int softInputMode) {
            plate.softInputMode = softInputMode;
            return this;
        }

        /**
         * Resets layoutId to -1, so whichever of layoutId or contentView is called last decides
         * the content.
         */
        public PopupWindowBuilder contentView(View contentView) {
            plate.contentView = contentView;
            plate.layoutId = -1;
            return this;
        }


        public PopupWindowBuilder outsideTouchable(boolean touchable) {
            plate.outsideTouchable = touchable;
            return this;
        }

        public PopupWindowBuilder animationStyle(int animationStyle) {
            plate.animationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder clippingEnabled(boolean enabled) {
            plate.clippingEnabled = enabled;
            return this;
        }

        public PopupWindowBuilder onDismissListener(PopupWindow.OnDismissListener onDismissListener) {
            plate.onDismissListener = onDismissListener;
            return this;
        }

        public PopupWindowBuilder touchListener(View.OnTouchListener touchListener) {
            plate.touchListener = touchListener;
            return this;
        }

        /**
         * Creates the PopupWindow from the current settings and returns the configured instance.
         */
        public PlatePopWindow build() {
            plate.buildPopupWindow();
            return plate;
        }
    }

    /**
     * Binds a fresh PopupViews on root each call, keeping the latest one in viewHolder. Prices are
     * formatted with dep, and the open and previous close are formatted without it.
     */
    public void bindRealtime(View root, Realtime realtime, FinancialItem financialItem, boolean dep) {
        this.realtime = realtime;
        this.viewHolder = new PopupViews(root);
        //最高
        if (realtime.getHighPrice() == 0){
            // A zero high or low price is shown as the default_str placeholder with the text color
            // left unchanged. Otherwise the color comes from the difference to the previous close;
            // for example, a high of 10.5 against a close of 10.0 passes 0.5 to ChangeColorUtil.
            viewHolder.topValue.setText(context.getString(R.string.default_str));
        }else {
            viewHolder.topValue.setText(PriceFormatter.format(realtime.getHighPrice(),dep));
            viewHolder.topValue.setTextColor(ChangeColorUtil.getChangeColor(context,(float) (realtime.getHighPrice()-realtime.getPreClosePrice())));
        }
        //最低
        if (realtime.getLowPrice() == 0){
            viewHolder.bottomValue.setText(context.getString(R.string.default_str));
        }else {
            viewHolder.bottomValue.setText(PriceFormatter.format(realtime.getLowPrice(),dep));
            viewHolder.bottomValue.setTextColor(ChangeColorUtil.getChangeColor(context,(float) (realtime.getLowPrice()-realtime.getPreClosePrice())));
        }
        //开盘
        viewHolder.innerValue.setText(PriceFormatter.format(realtime.getOpenPrice(),false));
        // The difference is rounded half-up to two places before choosing a color, so
        // floating-point noise such as 0.000000001 is treated as 0.
        BigDecimal openBg = new BigDecimal(realtime.getOpenPrice()-realtime.getPreClosePrice());
        viewHolder.innerValue.setTextColor(ChangeColorUtil.getChangeColor(context,openBg.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()));
        //昨收
        viewHolder.outValue.setText(PriceFormatter.format(realtime.getPreClosePrice(),false));

        //总成交量
        if (!TextUtils.isEmpty(realtime.getPriceChange())) {
            //判断数据的范围 小于1万 小于1亿 大于1亿
            double allMoney = Double.parseDouble(realtime.getPriceChange());
            //小于1万
            if (allMoney < 10000) {
                // getPriceChange is parsed as a number and scaled by size: below 10000 it is shown
                // with 0 decimals; from 10000 up to 1e8 it is divided by 10000 and marked 万; from
                // there up it is divided by 1e8 and marked 亿. For example, 123456 becomes 12.3456
                // formatted to 2 decimals, plus 万. An empty value leaves the text as it was.
                viewHolder.totalAmount.setText(StringUtil.formatValue(NumberFormatter.format(Double.valueOf(allMoney), 0)));
            } else if (allMoney >= 10000 && allMoney < 100000000) {
                //大于1万，小于1亿
                String temp = NumberFormatter.format(Double.valueOf(allMoney / 10000.0), 2);
                viewHolder.totalAmount.setText(StringUtil.formatValue(temp + "万"));
            } else {
                //大于1亿
                String temp = NumberFormatter.format(Double.valueOf(allMoney / 100000000.0), 2);
                viewHolder.totalAmount.setText(StringUtil.formatValue(temp + "亿"));
            }
        }
        //总成交额

        double moneyAll = realtime.getTotalMoney();
        // Total turnover uses the same thresholds. For example, 250000000 is at least 1e8, so it
        // is divided by 1e8 to 2.5, formatted to 2 decimals and marked 亿.
        if (moneyAll < 10000) {
            viewHolder.totalFund.setText(StringUtil.formatValue(NumberFormatter.format(Double.valueOf(moneyAll), 0)));
        } else if (moneyAll >= 10000 && moneyAll < 100000000) {
            //大于1万，小于1亿
            String temp = NumberFormatter.format(Double.valueOf(moneyAll / 10000), 2);
            viewHolder.totalFund.setText(StringUtil.formatValue(temp + "万"));
        } else {
            //大于1亿
            String temp = NumberFormatter.format(Double.valueOf(moneyAll / 100000000), 2);
            viewHolder.totalFund.setText(StringUtil.formatValue(temp + "亿"));
        }
        //绑定财务指标数据
        bindFinancial(financialItem);
    }

    /**
     * Shows the market values exactly as the FinancialItem returns them; the item must not be
     * null.
     */
    private void bindFinancial(FinancialItem financialItem) {
        //总市值
        viewHolder.totalStock.setText(financialItem.getMarketValue());
        //流通市值
        viewHolder.outstandingStock.setText(financialItem.getCirculationValue());
    }


    /**
     * Hold the views and quote from the latest bindRealtime call.
     */
    PopupViews viewHolder;
    Realtime realtime;
    /**
     * Looks up every panel TextView once from the root passed to bindRealtime, which must contain
     * all of these ids.
     */
    public class PopupViews {
        private View rootView;
        public PopupViews(View root) {
            this.rootView = root;
            findViews();
        }

        TextView innerValue, outValue, totalAmount, topValue, topRate, bottomValue, quantityRate, totalFund,
                handValue, totalStock, outstandingFund, amplitudeValue, outstandingStock, panelAmountValue, panelMoneyValue;

        private void findViews() {
            innerValue = rootView.findViewById(R.id.tv_inner_value);
            outValue = rootView.findViewById(R.id.tv_out_value);
            totalAmount = rootView.findViewById(R.id.tv_total_amount);
            topValue = rootView.findViewById(R.id.tv_top_value);
            topRate = rootView.findViewById(R.id.tv_top_rate);
            bottomValue = rootView.findViewById(R.id.tv_bottom_value);
            quantityRate = rootView.findViewById(R.id.tv_quantity_rate);
            totalFund = rootView.findViewById(R.id.tv_total_fund);
            handValue = rootView.findViewById(R.id.tv_hand_value);
            totalStock = rootView.findViewById(R.id.tv_total_stock);
            outstandingFund = rootView.findViewById(R.id.tv_outstanding_fund);
            amplitudeValue = rootView.findViewById(R.id.tv_amplitude_value);
            outstandingStock = rootView.findViewById(R.id.tv_outstanding_stock);
            panelAmountValue = rootView.findViewById(R.id.tv_panel_amount_value);
            panelMoneyValue = rootView.findViewById(R.id.tv_panel_money_value);
        }
    }


    /**
     * Called after the Activity alpha has been restored when the window is dismissed.
     */
    public interface DismissListener {
        void onDismiss();
    }

}
