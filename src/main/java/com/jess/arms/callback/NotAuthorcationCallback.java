/*
 * Turns view_user_login into a LoadSir page for a missing permission by giving it a new icon,
 * message and button text. The button's clicks go through RxBinding's throttleFirst, which passes
 * the first click and drops others for 500 ms, so a double tap acts once. With an empty token from
 * UserUtils.getToken() it routes through ARouter to /user/verificationCodeLogin; otherwise it
 * posts an EventAuthorcation through EventBusManager.
 */
package com.jess.arms.callback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.R;
import com.jess.arms.base.event.EventAuthorcation;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.UserUtils;
import com.kingja.loadsir.callback.Callback;

import java.util.concurrent.TimeUnit;

/**
 * ================================================
 * 没有授权
 * ================================================
 */
public class NotAuthorcationCallback extends Callback {

    /**
     * These three view fields are reassigned from the fresh view on every onViewCreate call.
     */
    Button actionButton;

    ImageView iconImage;

    TextView messageView;

    /**
     * True keeps a tap on the page itself from reaching the reload listener; only the button acts.
     */
    @Override
    protected boolean onReloadEvent(Context context, View onReloadEvent) {
        return true;
    }

    @Override
    protected int onCreateView() {
        return R.layout.view_user_login;
    }

    @Override
    protected void onViewCreate(Context content, View onReloadEvent) {
        actionButton = onReloadEvent.findViewById(R.id.btn_get_code);
        iconImage = onReloadEvent.findViewById(R.id.iv_image);
        messageView = onReloadEvent.findViewById(R.id.textViewMessage);
        // The \n splits the notice over two lines.
        messageView.setText("您暂无本服务查看权限\n请联系助理开通");
        iconImage.setImageResource(R.mipmap.ic_not_auth);
        actionButton.setText("联系客服");


        // not logged in: open login page, otherwise notify that authorization is missing
        RxView.clicks(actionButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe((ignored) -> {
                    // TextUtils.isEmpty is true for both null and an empty string, so either sends
                    // the user to the login route.
                    if (TextUtils.isEmpty(UserUtils.getToken())) {
                        // Passes isNeedBackPage as LOGIN_BACK, sets move_right_in and
                        // move_left_out as the enter and exit animations, and navigates from the
                        // context given to onViewCreate.
                        ARouter.getInstance().build("/user/verificationCodeLogin").withString("isNeedBackPage", "LOGIN_BACK").withTransition(R.anim.move_right_in, R.anim.move_left_out).navigation(content);
                    } else {
                        // Each tap posts a new EventAuthorcation with no payload, so receivers
                        // learn only that it happened.
                        EventBusManager.getInstance().post(new EventAuthorcation());
                    }
                });
    }

}
