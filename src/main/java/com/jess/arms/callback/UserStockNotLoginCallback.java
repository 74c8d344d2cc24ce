/*
 * A LoadSir page on view_user_login that keeps the layout's own text and image and only wires its
 * button to open /user/verificationCodeLogin with isNeedBackPage set to LOGIN_BACK, the route and
 * extra NotAuthorcationCallback also uses.
 */
package com.jess.arms.callback;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.R;
import com.kingja.loadsir.callback.Callback;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class UserStockNotLoginCallback extends Callback{

    QMUIRoundButton loginButton;
    @Override
    protected boolean onReloadEvent(Context context, View onReloadEvent) {
        // A tap on the page body is consumed; only the login button navigates.
        return true;
    }

    @Override
    protected int onCreateView() {
        return R.layout.view_user_login;
    }

    @Override
    protected void onViewCreate(Context context, View onReloadEvent) {
        // btn_get_code must exist as a QMUIRoundButton; each onViewCreate call sets a new click
        // listener, replacing the previous one.
        loginButton = onReloadEvent.findViewById(R.id.btn_get_code);
        loginButton.setOnClickListener(v -> {
            ARouter.getInstance().build("/user/verificationCodeLogin").withString("isNeedBackPage","LOGIN_BACK").withTransition(R.anim.move_right_in, R.anim.move_left_out).navigation(context);
        });
    }
}
