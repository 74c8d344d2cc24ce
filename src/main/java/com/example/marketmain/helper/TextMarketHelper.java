/*
 * Picks rise, fall and flat colors for market figures and writes signed percentage text into text
 * views. The getMarketColor overloads share three static color fields, loaded from resources on
 * first use and cleared by resetColor so that the next call reads them again. The two
 * textviewDealWith overloads parse a string that may carry a percent sign. They then set both
 * color and text from its sign, with "--" for empty or unreadable input.
 */
package com.example.marketmain.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.marketmain.R;
import com.example.marketmain.widget.QuickTextView;
import com.market.sdk.tcp.utils.NumberUtil;

public class TextMarketHelper {

    /**
     * Cached colors; 0 marks "not yet loaded", so a resource color whose value is 0 is read again
     * on every call.
     */
    private static int mRedColor = 0;
    private static int mGreenColor = 0;
    private static int mNormalColor = 0;

    /**
     * After this, each getMarketColor call reloads its color from the Context it is given.
     */
    public static void resetColor(){
        mRedColor = 0;
        mGreenColor = 0;
        mNormalColor = 0;
    }

    /**
     * Null, empty or unparsable text counts as 0 and gets the flat color; "%" is not stripped
     * here, so "1.5%" fails to parse and also comes out flat.
     */
    public static int getMarketColor(Context context,String percent){
        if (!TextUtils.isEmpty(percent)){
            try {
                return getMarketColor(context,Float.parseFloat(percent));
            }catch (NumberFormatException excep){
                excep.printStackTrace();
            }
        }
        return getMarketColor(context,0);
    }

    /**
     * Positive gives red, negative green, zero the flat color, each loaded once and then served
     * from the static cache whatever Context later calls pass.
     */
    public static int getMarketColor(Context context,float percent){
        try {
            if (percent>0){
                if (mRedColor == 0)
                    mRedColor = ContextCompat.getColor(context, R.color.optional_color_txt_red);
                return mRedColor;
            }else if (percent<0){
                if (mGreenColor == 0)
                    mGreenColor = ContextCompat.getColor(context, R.color.optional_color_txt_green);
                return mGreenColor;
            }else {
                if (mNormalColor == 0)
                    mNormalColor = ContextCompat.getColor(context, R.color.optional_color_txt_all_32);
                return mNormalColor;
            }
        }catch (NumberFormatException ex){
            ex.printStackTrace();
            if (mNormalColor == 0)
                mNormalColor = ContextCompat.getColor(context, R.color.optional_color_txt_all_32);
            return mNormalColor;
        }
    }

    public static int getMarketColor(Context context,double percent){
        try {
            if (percent>0){
                if (mRedColor == 0)
                    mRedColor = ContextCompat.getColor(context, R.color.optional_color_txt_red);
                return mRedColor;
            }else if (percent<0){
                if (mGreenColor == 0)
                    mGreenColor = ContextCompat.getColor(context, R.color.optional_color_txt_green);
                return mGreenColor;
            }else {
                if (mNormalColor == 0)
                    mNormalColor = ContextCompat.getColor(context, R.color.optional_color_txt_all_32);
                return mNormalColor;
            }
        }catch (NumberFormatException ex){
            ex.printStackTrace();
            if (mNormalColor == 0)
                mNormalColor = ContextCompat.getColor(context, R.color.optional_color_txt_all_32);
            return mNormalColor;
        }
    }

    /**
     * Differs from the TextView overload only in using market_color_txt_black, not
     * market_color_txt_all_32, for empty input.
     */
    public static void  textviewDealWith(Context context, QuickTextView textview, String num, boolean percent, boolean mThrough, boolean mShowString, boolean mIsUpDown) {
        if (textview == null || context==null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(num)) {
                textview.setTextColor(ContextCompat.getColor(context, R.color.market_color_txt_black));
                textview.setText("--");
                return;
            }
            // Every "%" is removed so "-1.23%" parses as -1.23; the unit is added back later only
            // when mShowString is set.
            String number = num.contains("%")? num.replace("%", ""):num;

            double parseDouble = Double.parseDouble(number);
            String unin = "%";
            if (!mShowString) {
                //判断是否显示单位
                unin = "";
            }

            // With percent set, zero shows "--" but the color is left as it was, so a reused view
            // keeps its earlier color.
            if (percent && parseDouble == 0) {
                textview.setText("--");
            } else if (parseDouble > 0) {
                textview.setTextColor(ContextCompat.getColor(context, R.color.market_color_txt_red));
                // Example: "2.5" with mThrough and mShowString set gives red text of "+", then
                // getNumA(2.5, 2), then "%". Negatives get no prefix and rely on their own minus
                // sign.
                textview.setText((mThrough ? "+" : "") + NumberUtil.getNumA(parseDouble, 2) + unin);
            } else if (parseDouble < 0) {
                if (mIsUpDown) {
                    textview.setTextColor(ContextCompat.getColor(context, R.color.market_color_txt_green));
                } else {
                    textview.setTextColor(ContextCompat.getColor(context, R.color.blue_info_color));
                }

                textview.setText(NumberUtil.getNumA(parseDouble, 2) + unin);
            } else {
                textview.setTextColor(ContextCompat.getColor(context, R.color.market_color_txt_black));
                textview.setText(NumberUtil.getNumA(parseDouble, 2) + unin);
            }
        } catch (NumberFormatException e) {
            textview.setTextColor(ContextCompat.getColor(context, R.color.market_color_txt_black));
            textview.setText("--");
        }
    }

    /**
     * 处理文字表示的百分比
     *
     * @param context      上下文
     * @param textview     要显示的
     * @param num          要转的字符串
     * @param percent      使能--显示（数值为0时）
     * @param mThrough     使能+号显示（数值为正时）
     * @param mShowString  使能单位%显示
     * @param mIsUpDown    下跌时使用绿色，否则使用蓝色
     */
    public static void textviewDealWith(Context context,TextView textview, String num, boolean percent, boolean mThrough, boolean mShowString, boolean mIsUpDown) {
        if (textview==null || context==null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(num)) {
                // Null or empty num shows "--", while a zero value with percent unset falls
                // through and is printed as a number in black.
                textview.setTextColor(ContextCompat.getColor(context, R.color.market_color_txt_all_32));
                textview.setText("--");
                return;
            }
            String number = num.contains("%")? num.replace("%", ""):num;

            double parseDouble = Double.parseDouble(number);
            String unin = "%";

            if (!mShowString) {
                //判断是否显示单位
                unin = "";
            }

            // Trace for "-0.8%" with percent false, mShowString true and mIsUpDown false: the text
            // becomes -0.8, the negative branch picks blue_info_color, and the view shows
            // getNumA(-0.8, 2) followed by "%".
            if (percent && parseDouble == 0) {
                textview.setText("--");
            } else if (parseDouble > 0) {
                textview.setTextColor(ContextCompat.getColor(context, R.color.market_color_txt_red));
                textview.setText((mThrough ? "+" : "") + NumberUtil.getNumA(Double.valueOf(parseDouble), 2) + unin);
            } else if (parseDouble < 0) {
                if (mIsUpDown) {
                    textview.setTextColor(ContextCompat.getColor(context, R.color.market_color_txt_green));
                } else {
                    textview.setTextColor(ContextCompat.getColor(context, R.color.blue_info_color));
                }

                textview.setText(NumberUtil.getNumA(Double.valueOf(parseDouble), 2) + unin);
            } else {
                // Reached for zero when percent is false; "NaN" also parses, fails every
                // comparison above and ends here.
                textview.setTextColor(ContextCompat.getColor(context, R.color.market_color_txt_black));
                textview.setText(NumberUtil.getNumA(Double.valueOf(parseDouble), 2) + unin);
            }
        } catch (NumberFormatException e) {
            textview.setTextColor(ContextCompat.getColor(context, R.color.market_color_txt_black));
            textview.setText("--");
        }
    }
}
