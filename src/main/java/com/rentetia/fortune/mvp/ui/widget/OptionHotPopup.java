/*
 * Bottom popup that inflates R.layout.popu_market_hot and caps its height at 160 dp; its creation
 * and dismissal hooks add no behavior of their own.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evvovik.android.stock.util.DensityUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.rentetia.fortune.R;

public class OptionHotPopup extends BottomPopupView {
    private Context context;
    public OptionHotPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getMaxHeight() {
      // The dp value is converted to pixels with the context kept from the constructor.
      return   DensityUtil.dp2px(context, 160f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popu_market_hot;
    }

    @Override
    protected void onDismiss() {
    }
}
