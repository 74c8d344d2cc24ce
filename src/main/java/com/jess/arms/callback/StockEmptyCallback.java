/*
 * Reuses view_user_login as a LoadSir page with text from the add_option and user_not_option
 * string resources and the null_wuzixuan image, and wires its button to open /search/details
 * through ARouter.
 */
package com.jess.arms.callback;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.R;
import com.kingja.loadsir.callback.Callback;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * ================================================
 * 自选页面
 * ================================================
 */
public class StockEmptyCallback extends Callback {

    QMUIRoundButton actionButton;

    @Override
    protected boolean onReloadEvent(Context context, View onReloadEvent) {
        // Taps on the page body are consumed; only the button below navigates.
        return true;
    }

    @Override
    protected int onCreateView() {
        return R.layout.view_user_login;
    }

    @Override
    protected void onViewCreate(Context context, View onReloadEvent) {
        TextView messageview = onReloadEvent.findViewById(R.id.textViewMessage);
        ImageView imageview = onReloadEvent.findViewById(R.id.iv_image);
        // btn_get_code must be a QMUIRoundButton in view_user_login, or this assignment throws
        // ClassCastException.
        actionButton = onReloadEvent.findViewById(R.id.btn_get_code);

        // Both texts come from string resources, so they follow the app's locale, unlike the
        // hard-coded texts in the other callbacks.
        actionButton.setText(context.getString(R.string.add_option));
        imageview.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.null_wuzixuan));

        messageview.setText(context.getString(R.string.user_not_option));

        // Opens /search/details with a slide transition. Each onViewCreate call sets a new listener,
        // replacing any earlier one.
        actionButton.setOnClickListener(v -> {
            ARouter.getInstance().build("/search/details").withTransition(R.anim.move_right_in, R.anim.move_left_out).navigation(context);
        });
    }

}
