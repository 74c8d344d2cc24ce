/*
 * Keeps the signed-in user's session as key-value settings written through SpTools. loginSuccess
 * stores the token and profile fields, logoutSuccess resets them, and isLogin and getToken read
 * them back through the application context. The token read here is what RetrofitUtils sends as
 * Authorization, so key strings must match between writers and readers.
 */
package com.rentetia.net;

import android.content.Context;

import com.market.commonmodule.base.BaseApplication;
import com.rentetia.bean.LoginResultBean;
import com.rentetia.lib.util.SpTools;

public class LoginUserModel {

    /**
     * dataDTO must not be null, since its fields are read without a check.
     */
    public static void loginSuccess(Context context, LoginResultBean.DataDTO dataDTO,String phone) {
        SpTools.setBoolean(context, "user_login_on", true);
        SpTools.setString(context, "user_phone", phone);
        SpTools.setString(context, "user_token", dataDTO.token);
        SpTools.setInt(context, "user_id", dataDTO.userId);
        SpTools.setString(context, "user_head_image", dataDTO.avatar);
        SpTools.setInt(context, "user_identity_type", dataDTO.identityType);
        SpTools.setString(context, "user_name", dataDTO.userName);
    }

    /**
     * Resets each key to a sentinel (false, empty string or -1) rather than removing it, and
     * zeroes both unread counters. getToken then returns an empty string.
     */
    public static void logoutSuccess(Context context) {
        SpTools.setBoolean(context, "user_login_on", false);
        SpTools.setString(context, "user_token", "");
        SpTools.setInt(context, "user_id", -1);
        SpTools.setString(context, "user_head_image", "");
        SpTools.setInt(context, "user_identity_type", -1);
        SpTools.setString(context, "user_name", "");
        SpTools.setString(context, "user_phone", "");
        SpTools.setInt(context, "info_mess_unread_num", 0);
        SpTools.setInt(context, "info_sub_unread_num", 0);
    }

    public static boolean isLogin() {
        return SpTools.getBoolean(BaseApplication.getAppContext(), "user_login_on", false);
    }

    public static String getToken(){
        return SpTools.getString(BaseApplication.getAppContext(), "user_token", "");
    }

}
