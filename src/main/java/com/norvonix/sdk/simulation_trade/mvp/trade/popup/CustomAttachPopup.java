/*
 * Popup attached beside an anchor view that shows one line of fund information and a close icon,
 * drawn on an arrow-shaped white background. showFundInfo builds the text from a resource format
 * string and may run before or after onCreate(). The text is kept in infoText and either set on
 * the view at once or applied when onCreate() later finds the views.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evvovik.android.stock.util.PriceFormatter;
import com.lxj.xpopup.core.HorizontalAttachPopupView;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.mvp.trade.popup.arrow.ArrowDrawable;

public class CustomAttachPopup extends HorizontalAttachPopupView {
      /**
       * Holds the last text built by showFundInfo; null until then, so onCreate() then leaves the
       * layout's own text.
       */
      private String infoText;
      ImageView closeView;
      TextView infoView;
      private String initNowFormat;

    public CustomAttachPopup(@NonNull Context context) {
        super(context);
        // Read once here; each showFundInfo call substitutes the money value into this format.
        initNowFormat = context.getString(R.string.init_now_fund);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_fund_info;
    }

    @Override
    protected Drawable getPopupBackground() {
    // The drawable gets a reference to this popup, the white_c color and an arrow size of 36.
    ArrowDrawable arrowDrawable = new ArrowDrawable(getContext());
    arrowDrawable.setPopupView(this);
    arrowDrawable.setBgColor(ContextCompat.getColor(getContext(), R.color.white_c));
    arrowDrawable.setArrowSize(36);
    return arrowDrawable;
  }

    @Override
    protected void onCreate() {
        super.onCreate();
        closeView = findViewById(R.id.iv_close_view);
        infoView = findViewById(R.id.tv_fund_info);
        // Tapping the close icon only dismisses the popup.
        closeView.setOnClickListener(view -> {
            dismiss();
        });
        if(!TextUtils.isEmpty(infoText)) {
            infoView.setText(infoText);
        }
    }

    public void showFundInfo(String assetsKey, String money){
        // Only a non-empty value is passed through PriceFormatter.formatMoney; null or empty goes
        // into the format unchanged.
        if(!TextUtils.isEmpty(money)){
            money = PriceFormatter.formatMoney(money);
        }
        // Rebuilt on every call, so the latest call replaces any earlier text.
        infoText = String.format(initNowFormat, money);
        // infoView is null until onCreate() has run; then the stored text is applied there instead.
        if(infoView != null) {
            infoView.setText(infoText);
        }
    }
}
