package com.example.marketmain.uverify.config;

import android.app.Activity;
import android.content.Context;
import android.view.Surface;

import com.umeng.umverify.UMVerifyHelper;

/**
 * Base of the one-tap login page styles: holds the activity and the verify helper and works out
 * the screen size in dp for the style's layout numbers.
 */
public abstract class BaseUIConfig implements AuthPageConfig {

    protected Activity mActivity;
    protected Context mContext;
    protected UMVerifyHelper mAuthHelper;
    protected int mScreenWidthDp;
    protected int mScreenHeightDp;

    public BaseUIConfig(Activity activity, UMVerifyHelper authHelper) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    /** The style the app uses: the bottom dialog. */
    public static AuthPageConfig init(Activity activity, UMVerifyHelper authHelper) {
        return new DialogBottomConfig(activity, authHelper);
    }

    /**
     * Reads the screen size in dp for the current rotation of the activity (width and height
     * swapped while it is turned sideways). authPageScreenOrientation is the style's screen-mode
     * value; the size itself depends only on the rotation.
     */
    protected void updateScreenSize(int authPageScreenOrientation) {
        int screenHeightDp = AppUtils.px2dp(mContext, AppUtils.getPhoneHeightPixels(mContext));
        int screenWidthDp = AppUtils.px2dp(mContext, AppUtils.getPhoneWidthPixels(mContext));
        int rotation = mActivity.getWindowManager().getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            mScreenWidthDp = screenHeightDp;
            mScreenHeightDp = screenWidthDp;
        } else {
            mScreenWidthDp = screenWidthDp;
            mScreenHeightDp = screenHeightDp;
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void release() {
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
    }
}
