/*
 * Empty-state page whose message and button text come from string resources. Its button opens the
 * search detail route with a slide transition and then logs an app event.
 */
package com.example.marketmain.callback.loadsir;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.marketmain.R;
import com.example.marketmain.base.viewmodel.BaseViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.kingja.loadsir.callback.Callback;

public class StateEmptyOptionCallback extends Callback {

    /**
     * Filled in when LoadSir creates the view.
     */
    QMUIRoundButton btnUserStock;

    @Override
    protected int onCreateView() {
        return R.layout.state_option_empty;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        TextView textMsg = (TextView) view.findViewById(R.id.textViewMessage);
        ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
        btnUserStock = (QMUIRoundButton) view.findViewById(R.id.btn_get_code);

        btnUserStock.setText(context.getString(R.string.user_search_add_option));
        textMsg.setText(context.getString(R.string.people_not_add_stock));

        // Navigation runs first, then a new BaseViewModel is created just to send the
        // "Choose_add_click" event.
        btnUserStock.setOnClickListener(v -> {
            ARouter
                    .getInstance()
                    .build("/homepage/searchDetail")
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
            BaseViewModel viewModel = new BaseViewModel();
            viewModel.addAppEventLog("Choose_add_click");

        });
    }

    /**
     * Returning true keeps LoadSir from reloading when the page itself is tapped; only the button
     * reacts.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
