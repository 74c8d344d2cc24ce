/*
 * Bottom sheet popup that inflates the edit-trade-info layout and limits its height to a share of
 * the window height.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norvonix.sdk.simulation_trade.R;

public class EditTradeInfoPopup extends BottomPopupView{

    public EditTradeInfoPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_trade_info;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the height at 78% of what XPopupUtils.getWindowHeight returns, truncated toward zero: 2000 gives 1560.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .78f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }
}
