package com.rentetia.fortune.mvp.ui.activity.user;

import android.content.Context;
import android.widget.TextView;

import com.rentetia.fortune.mvp.model.entity.EventLoginSuccess;

import org.greenrobot.eventbus.EventBus;

/**
 * Login flow helper of the user pages: tells the app a login went through (the pages listening for
 * EventLoginSuccess reload and the login pages close) and shows the third-party login icons.
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** A login finished: the pages that show user data reload. */
    public void onLoginSuccess() {
        EventBus.getDefault().post(new EventLoginSuccess());
    }

    /** The stored session changed (third-party or token login): same notice as a login. */
    public void refreshLoginState() {
        onLoginSuccess();
    }

    /** Shows a third-party login entry: the platform name with its icon above it. */
    public void bindLoginIcon(String platform, Context context, int iconRes, TextView button) {
        if (button == null) {
            return;
        }
        button.setText(platform);
        button.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
    }
}
