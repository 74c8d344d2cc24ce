/*
 * Lays out the one-tap login auth page as a bottom dialog half the screen height tall. It clears
 * the registered XML and view configs and refreshes the screen size. It then derives a layout unit
 * from the dialog height and gives the helper one UMAuthUIConfig whose offsets and sizes are
 * multiples of that unit. The helper, context, activity, screen height field and updateScreenSize
 * come from BaseUIConfig.
 */
package com.example.marketmain.uverify.config;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.example.marketmain.R;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAuthUIConfig;
import com.rentetia.lib.net.constant.UrlConstantH5;

public class DialogBottomConfig extends BaseUIConfig {

    public DialogBottomConfig(Activity activity, UMVerifyHelper umAuthHelper) {
        super(activity, umAuthHelper);
    }

    @Override
    public void configAuthPage() {
        //清理授权页面的配置信息
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();

        // Passes a different flag value to updateScreenSize on API level 26 than on every other
        // level, and runs before dialogHeight reads mScreenHeightDp.
        int tempType = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? 0b00000011 : 0b00000111;
        updateScreenSize(tempType);

        //dialog height
        int dialogHeight = (int) (mScreenHeightDp * 0.5f);
        int titleBarHeight = 50;
        // Splits the height left after a fixed 50 dp title bar into ten units, with integer
        // division dropping any remainder: (400 - 50) / 10 = 35.
        int unit = (dialogHeight - titleBarHeight) / 10;
        // One and a half units, cast to int when passed as the button height: 35 gives 52.5, then
        // 52.
        double designBottomBtnHeight = 1.5 * unit;

        Resources resources = mContext.getResources();

        // All page text except the button label comes from string resources, and the builder pairs
        // each of the three privacy labels with an H5 URL constant.
        String navText = resources.getString(R.string.u_verify_nav_text);
        String privacyBefore = resources.getString(R.string.u_verify_privacy_before);
        String privacyEnd = resources.getString(R.string.u_verify_privacy_end);
        String appPrivacyOne = resources.getString(R.string.u_verify_app_privacy_one);
        String appPrivacyTwo = resources.getString(R.string.u_verify_app_privacy_two);
        String appPrivacyThree = resources.getString(R.string.u_verify_app_privacy_three);
        String switchAccText = resources.getString(R.string.u_verify_switch_acc_text);

        // The vertical offsets keep their order as the dialog height changes. With unit 35 the
        // logo spans 0 to 105 and the number field starts at 105. The privacy text sits at 157
        // (4.5 units, truncated), the login button at 245 with height 52, and the switch-account
        // text at 315.
        mAuthHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setNavText(navText)
                .setNavTextColor(ContextCompat.getColor(mContext, R.color.all_3d_color))
                .setNavTextSize(17)
                .setNavReturnImgDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_close)) //设置返回键图片
                .setNavReturnImgWidth(17)
                .setNavReturnImgHeight(17)
                .setPrivacyOffsetY((int) (unit * 4.5))

                .setCheckBoxWidth(15)
                .setCheckBoxHeight(15)
                .setCheckedImgDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_select_error))

                .setPrivacyBefore(privacyBefore)
                .setPrivacyEnd(privacyEnd)
                .setAppPrivacyOne(appPrivacyOne, UrlConstantH5.H5_USER_AGREEMENT)
                .setAppPrivacyTwo(appPrivacyTwo, UrlConstantH5.H5_PRIVACY_PROTECTION)
                .setAppPrivacyThree(appPrivacyThree, UrlConstantH5.H5_DECLARATION)
                .setAppPrivacyColor(ContextCompat.getColor(mContext, R.color.all_7c_color), Color.parseColor("#FF2592FB"))
                .setWebViewStatusBarColor(ContextCompat.getColor(mActivity, R.color.color_main))
                .setWebNavColor(ContextCompat.getColor(mActivity, R.color.color_main))
                .setWebNavReturnImgDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_back_arrow_left_ffffff))
                .setProtocolGravity(Gravity.LEFT)

                .setSwitchAccText(switchAccText)
                .setSwitchAccTextSizeDp(12)
                .setSwitchAccTextColor(ContextCompat.getColor(mContext, R.color.all_6a_color))
                .setSwitchOffsetY(unit * 9)

                .setLogoImgDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_launcher))
                .setLogoOffsetY(0)
                .setLogoWidth(unit * 3)
                .setLogoHeight(unit * 3)

                .setNumFieldOffsetY(unit * 3)
                .setNumberSizeDp(24)
                .setSloganHidden(true)
                .setLogBtnOffsetY(unit * 7)
                .setLogBtnHeight((int) designBottomBtnHeight)
                .setLogBtnMarginLeftAndRight(30)
                .setLogBtnTextSizeDp(14)
                .setLogBtnText("本机号码一键登录/注册")
                .setLogBtnBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_verify_select))

                .setPageBackgroundPath("dialog_page_background")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setDialogHeight(dialogHeight)
                .setDialogBottom(true)
                .create());
    }

}
