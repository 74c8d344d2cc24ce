/*
 * Wraps the Umeng one-tap phone verification SDK. After UMConfigure is set up, getInstance builds
 * the SDK helper with a token listener and keeps it and the auth page UI config in static fields.
 * getLoginToken opens the auth page, and results come back to the listener, which either
 * pre-fetches or routes the code through handlerErrorCode. A success code sends its token to
 * ymLogin, which posts it to the backend and reports through OnUVerifyCallback before closing the
 * page. getInstance must run first, because getLoginToken and ymLogin read that static state.
 */
package com.example.marketmain.uverify;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.example.marketmain.entity.event.EventRefToken;
import com.example.marketmain.uverify.config.AuthPageConfig;
import com.example.marketmain.uverify.config.BaseUIConfig;
import com.google.gson.Gson;
import com.market.commonmodule.base.BaseApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.rentetia.lib.bean.LoginResultBean;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.SpTools;
import com.rentetia.lib.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class UVerifyHelper {

    private static final String TAG = "UVerifyHelper";

    /**
     * Holds the last helper built by getInstance; ymLogin's observer reads it to hide the loading
     * indicator and close the auth page.
     */
    private static UMVerifyHelper authHelper;

    private static OnUVerifyCallback callback;

    /**
     * Starts true and is cleared when the token listener reports a failure; nothing here sets it
     * back.
     */
    private static boolean sdkAvailable = true;

    /**
     * Auth page UI built for the activity given to getInstance; getLoginToken configures it and
     * ymLogin releases it after the server reply.
     */
    private static AuthPageConfig mUIConfig;

    public static void preInit(Context context) {
        UMConfigure.preInit(context, UVerifyConstants.APP_KEY, UVerifyConstants.CHANNEL);
    }

    public static void init(Context context) {
        // The 1 is UMConfigure's device type argument, and the null leaves the push secret unset.
        UMConfigure.init(context, UVerifyConstants.APP_KEY, UVerifyConstants.CHANNEL, 1, null);
    }

    /**
     * Returns the configured helper, or null after calling onSwitchLoginMode when setup throws any
     * Exception or Error; the listener uses the callback passed here.
     */
    public static UMVerifyHelper getInstance(Context context, OnUVerifyCallback callback) {
        try {
            authHelper = UMVerifyHelper.getInstance(context, new UMTokenResultListener() {
                @Override
                public void onTokenSuccess(String s) {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    // 只记录返回码，不记录token
                    LogUtils.e(TAG, "init onTokenSuccess: " + tokenRet.getCode());
                    // The environment-ready code starts a pre-fetch with a 5000 ms timeout instead
                    // of going to handlerErrorCode, so from this listener that code reaches
                    // handlerErrorCode only through onTokenFailed.
                    if ("600024".equals(tokenRet.getCode())){
                        accelerateLoginPage(authHelper,5000);
                    }else {
                        handlerErrorCode(tokenRet,callback);
                    }
                }

                @Override
                public void onTokenFailed(String s) {
                    LogUtils.e(TAG, "init onTokenFailed: " + s);
                    sdkAvailable = false;
                    // Failure payloads are parsed and dispatched the same way as successes, so
                    // their codes still reach the callback.
                    handlerErrorCode(UMTokenRet.fromJson(s),callback);
                }
            });
            authHelper.setLoggerEnable(true);
            authHelper.setAuthSDKInfo(UVerifyConstants.AUTH_SECRET);
            // 检查环境是否支持认证
            authHelper.checkEnvAvailable(2);

            // The cast needs an AppCompatActivity; any other Context throws ClassCastException,
            // which the catch turns into onSwitchLoginMode and a null return.
            mUIConfig = BaseUIConfig.init((AppCompatActivity) context, authHelper);
            return authHelper;
        }catch (Exception e){
            e.printStackTrace();
            callback.onSwitchLoginMode();
        }catch (Error e){
            e.printStackTrace();
            callback.onSwitchLoginMode();
        }
        return null;
    }

    /**
     * Does nothing for a null helper, so a failed getInstance result can be passed straight in;
     * otherwise mUIConfig must already be set.
     */
    public static void getLoginToken(UMVerifyHelper umVerifyHelper, Context context, int timeout){
        if (null!=umVerifyHelper){
            umVerifyHelper.getLoginToken(context, timeout);
            mUIConfig.configAuthPage();
        }
    }

    /**
     * Both outcomes only log and release the pre-login listener, so the pre-fetch result is not
     * passed to the callback.
     */
    public static void accelerateLoginPage(UMVerifyHelper umVerifyHelper,final int timeout){
        umVerifyHelper.accelerateLoginPage(timeout, new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                LogUtils.e(TAG, "预取号 onTokenSuccess: vendor="+vendor);

                // 预取号完成之后, 释放sdk资源
                umVerifyHelper.releasePreLoginResultListener();
            }

            @Override
            public void onTokenFailed(String vendor, String s1) {
                LogUtils.e(TAG, "预取号 onTokenFailed: vendor="+vendor+" ret="+s1);
                // 预取号完成之后, 释放sdk资源
                umVerifyHelper.releasePreLoginResultListener();
            }
        });
    }

    public static void ymLogin(String token, OnUVerifyCallback callback){
        Map<String, Object> map = new HashMap<>();
        map.put("deviceType", 1);
        map.put("token", token);

        // A missing or empty stored device token is replaced by a random UUID and saved, so later
        // logins on this install send the same value.
        String  device_token_app =SpTools.getString(BaseApplication.getAppContext(), "device_token", "");
        if (TextUtils.isEmpty(device_token_app)){
            device_token_app =UUID.randomUUID().toString();
            SpTools.setString(BaseApplication.getAppContext(), "device_token", device_token_app);
        }
        map.put("deviceToken", device_token_app);
        String params = new Gson().toJson(map);
        // The body gets an explicit JSON media type, so the Gson string is sent as JSON even
        // though FormBody is the class used.
        RequestBody body = FormBody.create(
                MediaType.parse("application/json; charset=utf-8"), params);
        NetWorkManager.getApiService().ymLogin(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<LoginResultBean>() {
                    @Override
                    public void onNext(LoginResultBean data) {
                        super.onNext(data);
                        int code = data.code;
                        // onUserCancel fires for every reply before the code is checked, on a 200
                        // as well as on a server error.
                        callback.onUserCancel();
                        if (200 == code) {
                            LoginResultBean.DataDTO dataDTO=data.data;
                            ToastUtils.toastMessage("登录成功");
                            callback.onLoginSuccess(dataDTO);
                        } else {
                            ToastUtils.toastMessage(data.message);
                        }
                        // After any reply the UI config is released and the auth page closed,
                        // which relies on authHelper and mUIConfig from getInstance.
                        mUIConfig.release();

                        authHelper.hideLoginLoading();
                        authHelper.quitLoginPage();
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        // A refresh request is broadcast as EventRefToken for other components to
                        // handle.
                        EventBus.getDefault().post(new EventRefToken());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (null != authHelper){
                            authHelper.hideLoginLoading();
                        }
                    }
                });
    }

    /**
     * 600000 logs in with the token, the grouped codes report the message and cancel, 700000
     * cancels, 700001 switches mode and then cancels; every other code, listed or not, does
     * nothing.
     */
    public static void handlerErrorCode(UMTokenRet tokenRet, OnUVerifyCallback callback){
        switch (tokenRet.getCode()) {
            case "600000":
                //获取token成功
                ymLogin(tokenRet.getToken(),callback);
                break;
            // These cases fall through to one branch that passes the SDK message to
            // onDeviceVerifyFailed and then calls onUserCancel.
            case "600015":

            case "600010":

            case "600002":

            case "600004":

            case "600005":

            case "600007":

            case "600008":

            case "600009":

            case "600011":

            case "600012":

            case "600013":

            case "600014":

            case "600017":

            case "600021":

            case "600025":


                callback.onDeviceVerifyFailed(tokenRet.getMsg());
                callback.onUserCancel();
                break;
            case "600024":
                //终端环境检查支持认证
                break;
            case "700000":
                //用户点击授权页返回，比如返回键，或者点击左上角的关闭按钮
                callback.onUserCancel();
                break;
            case "700001":
                //用户大概率选择切换登录方式
                callback.onSwitchLoginMode();
                callback.onUserCancel();
                break;
            case "700006":
                break;
            case "700002":
                //用户点击协议勾选
                break;
            case "700003":
                //用户点击协议取消
                break;
            case "700004":
                //用户同意协议并点击登录
                break;
            case "700008":
                //唤起授权页成功
                break;
            case "700009":
                //唤起授权页失败
                break;
        }
    }

    /**
     * Receives outcomes from getInstance, handlerErrorCode and ymLogin; onUserCancel also follows
     * device failures and each onNext reply, so it marks the end of an attempt.
     */
    public interface OnUVerifyCallback {

        /**
         * Gets the data part of a reply whose code is 200.
         */
        void onLoginSuccess(LoginResultBean.DataDTO resultBean);

        void onUserCancel();

        void onDeviceVerifyFailed(String msg);

        void onSwitchLoginMode();
    }
}
