/*
 * Exposes native callbacks to page script through DSBridge-style @JavascriptInterface methods.
 * Each one logs its message, usually parses msg.toString() as JSON with Gson into a small inner
 * bean, and forwards the result to a WebJsListener whose hooks are empty by default. Synchronous
 * methods return a JSON string directly, while the asynchronous ones receive a CompletionHandler
 * and reply through it. Token authentication weighs the page's token against the local login state
 * and either replies, asks the host to show login, or fetches a refreshed token over the network.
 * mToken is shared state that is rewritten by sendToken and by a successful refresh.
 */
package com.example.marketmain.util.web;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.AppUtils;
import com.example.marketmain.util.DarkThemeUtils;
import com.google.gson.Gson;
import com.market.commonmodule.base.BaseApplication;
import com.rentetia.lib.bean.BannerResultBean;
import com.rentetia.lib.bean.RefreshTokenResult;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.HostConfig;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.SpTools;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import wendu.dsbridge.CompletionHandler;

/**
 * 如果要使用到Activity页面
 */
public class Web_JsApi {

    /**
     * Only the two-argument constructor sets this; while it is null, the version reply leaves out
     * the theme key.
     */
    private Context mContext;

    /*jsBride_TokenAuthentication_event* token认证事件
     * jsBride_clickActionSucessBack_event关闭该网页事件
     *  jsBride_clickStock_event点击股票事件
     *  jsBride_share_event分享事件
     * */

    public String mToken = LoginUserModel.getToken();
    /**
     * Most bridge methods call this without a null check, so it must not be null.
     */
    private WebJsListener mWebJsListener;

    public Web_JsApi(WebJsListener webJsListener) {
        mWebJsListener = webJsListener;
    }

    public Web_JsApi(WebJsListener webJsListener, Context context) {
        mWebJsListener = webJsListener;
        mContext = context;
    }


    /**
     * Only notifies the listener; the handler is left unused, so the page gets no reply value.
     */
    @JavascriptInterface
    public void jsBride_clickActionSucessBack_event(Object msg, CompletionHandler<String> handler) {
        LogUtils.e("jsBride_clickActionSucessBack_event---msg---" + msg);
        mWebJsListener.onClickActionSucessBackEvent();
    }

    /**
     * Synchronous call with no handler: msg is JSON with the StockInfor keys, and the page
     * receives an empty string back.
     */
    @JavascriptInterface
    public String jsBride_addOptionalButton_event(Object msg) {
        LogUtils.e("jsBride_addOptionalButton_event---msg222---" + msg);
        StockInfor stockInfor = new Gson().fromJson(msg.toString(), StockInfor.class);
        mWebJsListener.onAddOptionalButtonEvent(stockInfor);
        return "";
    }


    /**
     * Reads the token again on every call rather than using the value captured at construction, so
     * a login that happens later is reflected; the reply has the form {"token":"..."}.
     */
    @JavascriptInterface
    public String jsBride_sendToken_event(Object msg) {
        LogUtils.e("jsBride_sendToken_event---msg---" + msg);

        Map<String, String> map = new HashMap<>();
        mToken = LoginUserModel.getToken();
        map.put("token", mToken);

        String json = new Gson().toJson(map);
        return json;
    }

    /**
     * Reply carries device_type fixed at "1", the app version name, and "Dark" or "Light" only
     * when a context exists.
     */
    @JavascriptInterface
    public String jsBride_sendVersion_event(Object msg) {
        LogUtils.e("jsBride_sendVersion_event---msg---" + msg);

        Map<String, String> map = new HashMap<>();
        map.put("device_type", "1");
        map.put("app_version", AppUtils.getAppVersionName());
        if (mContext != null) {//判断是否处于深色模式
            map.put("theme", DarkThemeUtils.isDarkTheme(mContext) ? "Dark" : "Light");
        }
        String json = new Gson().toJson(map);
        return json;
    }

    /**
     * 如果在webview第一次加载时，是没有token的，安卓里面也没有本地token，需要重新请求新的token，
     */
    @JavascriptInterface
    public void jsBride_TokenAuthentication_event(Object msg, CompletionHandler<String> handler) {
        LogUtils.e("jsBride_TokenAuthentication_event---msg---");
        // msg must be JSON with a token key; if the key is missing the token is null, and
        // TextUtils.isEmpty treats null as empty.
        String token = new Gson().fromJson(msg.toString(), Token.class).token;

        LogUtils.e("jsBride_TokenAuthentication_event---msg---");
        //关于Webview嵌套Webview的问题，
        mWebJsListener.onTokenAuthenticationEvent(token, handler);

        /*
        保持protocol (http/https) host (domain) port (8080)相同
        则为同源
        * */
        /*
        有些H5页面是没有token，需要本地去取的
        * */
        boolean login = LoginUserModel.isLogin();

        // The listener has already been notified whatever the branch. A non-empty token with a
        // login completes with the raw token string, not JSON; an empty token with a login leads
        // to a refresh that replies with JSON {"token":...}; with no login, both cases go to the
        // login page.
        if (!TextUtils.isEmpty(token)) {
            if (login) {
                //通知H5使用传递过来的参数
                handler.complete(token);
            } else {//通知App跳转至登录页面
                startLoginActivity();
            }
        } else {//token为空
            // Only this branch waits on the network, and the page receives a reply only if the
            // refresh returns code 200.
            if (login) {
                //本地获取但是H5传过来为空，需要请求刷新token
                getNewToken(handler);
            } else {//通知App跳转至登录页面
                startLoginActivity();
            }
        }
    }

    /**
     * 跳转到登陆页面
     */
    public void startLoginActivity() {
        // Same hook that jsBride_presentLoginPage_event calls directly.
        mWebJsListener.startLoginActivity();
    }


    /**
     * Builds user info from stored preferences: name defaults to "", deviceId holds the app
     * version name, and loginType is fixed at "1".
     */
    @JavascriptInterface
    public void jsBride_sendParamter_event(Object msg, CompletionHandler<String> handler) {
        LogUtils.e("jsBride_sendParamter_event---msg---" + msg);

        Map<String, String> map = new HashMap<>();
        map.put("name", SpTools.getString(BaseApplication.getAppContext(), "user_name", ""));
        // With no stored user, the default -1 concatenated with "" gives the string "-1".
        map.put("userId", SpTools.getInt(BaseApplication.getAppContext(), "user_id", -1) + "");
        map.put("deviceId", AppUtils.getAppVersionName());
        map.put("loginType", "1");
        map.put("sourceId", HostConfig.Parm_WebView_Source_Id);

        String json = new Gson().toJson(map);
        handler.complete(json);

    }

    @JavascriptInterface
    public void jsBride_handleScore_event(Object msg, CompletionHandler<String> handler) {
        LogUtils.e("jsBride_handleScore_event---msg---" + msg);
        // msg must be JSON such as {"id":"..."}; the id is forwarded as a string.
        IDBean idBean = new Gson().fromJson(msg.toString(), IDBean.class);
        LogUtils.e("jsBride_handleScore_event---msg---" + idBean.id);

        mWebJsListener.onHandleScoreEvent(idBean.id);
    }


    @JavascriptInterface
    public void jsBride_share_event(Object msg, CompletionHandler<String> handler) {
        LogUtils.e("jsBride_share_event---msg---" + msg);

        // Same ShareStock payload as jsBride_addShareButton_event, but it triggers a share instead
        // of adding a button.
        ShareStock shareStock = new Gson().fromJson(msg.toString(), ShareStock.class);
        LogUtils.e("---shareStock---" + shareStock.title);
        LogUtils.e("---shareStock---" + shareStock.descr);
        LogUtils.e("---shareStock---" + shareStock.shareUrl);
        mWebJsListener.onShareEvent(shareStock);
    }


    @JavascriptInterface
    public void jsBride_addShareButton_event(Object msg) {
        LogUtils.e("jsBride_addShareButton_event---msg---" + msg);

        ShareStock shareStock = new Gson().fromJson(msg.toString(), ShareStock.class);
        mWebJsListener.addShareButtonEvent(shareStock);

    }


    @JavascriptInterface
    public void jsBride_clickStock_event(Object msg, CompletionHandler<String> handler) {
        LogUtils.e("jsBride_clickStock_event---msg---" + msg);
        // Same StockInfor payload as the add-optional event, but routed to onStockEvent.
        StockInfor stockInfor = new Gson().fromJson(msg.toString(), StockInfor.class);
        mWebJsListener.onStockEvent(stockInfor);
    }

    @JavascriptInterface
    public void jsBride_DestroyWebView_event(Object msg, CompletionHandler<String> handler) {
        LogUtils.e("jsBride_DestroyWebView_event---msg---" + msg);
        mWebJsListener.onDestroyWebViewEvent();
    }

    @JavascriptInterface
    public void jsBride_presentLoginPage_event(Object msg, CompletionHandler<String> handler) {
        LogUtils.e("jsBride_presentLoginPage_event---msg---" + msg);
        mWebJsListener.startLoginActivity();
    }

    @JavascriptInterface
    public void jsBride_openNewWebPage_event(Object msg, CompletionHandler<String> handler) {
        LogUtils.e("jsBride_openNewWebPage_event---msg---" + msg);
        // The message is passed as-is as a string, with no JSON parsing.
        mWebJsListener.onOpenNewWebPage_event(msg.toString());
    }

    @JavascriptInterface
    public void jsBridge_OpenNewPageWithAction_event(Object msg, CompletionHandler<String> handler) {
        LogUtils.e("jsBridge_OpenNewPageWithAction_event---msg---" + msg);
        // Parsed into the banner DTO, so the page's JSON keys must match that bean's fields; the
        // listener decides which page to open.
        BannerResultBean.DataDTO dataDTO = new Gson().fromJson(msg.toString(), BannerResultBean.DataDTO.class);
        mWebJsListener.onOpenNewPageWithActionEvent(dataDTO);
    }

    @JavascriptInterface
    public void jsBride_handleImgClick_event(Object msg, CompletionHandler<String> handler) {
        // Only logs, reusing the score event's tag text; no listener is called.
        LogUtils.e("jsBride_handleScore_event---msg---" + msg);
    }

    @JavascriptInterface
    public void jsBridge_openSafariWebPage_event(Object msg, CompletionHandler<String> handler) {
        LogUtils.e("jsBridge_openSafariWebPage_event---msg---" + msg);
        // The raw message string goes to onOpenWebBrowser unparsed.
        mWebJsListener.onOpenWebBrowser(msg.toString());
    }

    @JavascriptInterface
    public void jsBride_paySuccess_event(Object msg, CompletionHandler<String> handler) {
        LogUtils.e("jsBride_paySuccess_event---msg---" + msg);
        mWebJsListener.onPaySuccess();
    }


    /**
     * Gson fills the fields by name, so each field name must equal the JSON key the page sends.
     */
    class Token {
        public String token;
    }

    class IDBean {
        public String id;
    }

    /**
     * All four keys are read as strings, including isConcern.
     */
    public class StockInfor {
        public String secName;
        public String secCode;
        public String codeType;
        public String isConcern;
    }

    public class ShareStock {
        public String title;
        public String descr;
        /**
         * 1 -- 4选1的话页面
         * 其他 -- 直接分享
         */
        public int type;
        public String shareUrl;
        /**
         * Because type and imgType are ints, a key missing from the JSON leaves them at 0.
         */
        public int imgType;
        public String date;

    }

    /**
     * 网页事件回调，默认空实现，由子类按需重写
     */
    public static abstract class WebJsListener {
        /**
         * Every hook has an empty body, so a subclass overrides only the events it handles; being
         * static, the class can be instantiated without a Web_JsApi.
         */
        public void onHandleScoreEvent(String id) {
        }

        public void startLoginActivity() {

        }

        public void onClickActionSucessBackEvent() {

        }

        public void onAddOptionalButtonEvent(StockInfor stockInfor) {

        }

        /**
         * Called before Web_JsApi runs its own login check, which may also complete this same
         * handler.
         */
        public void onTokenAuthenticationEvent(String token, CompletionHandler<String> handler) {

        }

        public void onShareEvent(ShareStock shareStock) {
        }

        public void addShareButtonEvent(ShareStock shareStock) {
        }

        public void onStockEvent(StockInfor stockInfor) {

        }

        public void onOpenWebBrowser(String toString) {

        }

        public void onDestroyWebViewEvent() {
        }

        public void onOpenNewWebPage_event(String msg) {
        }

        /**
         * 1000 百度好运道：1000
         * 1001 客服：1001
         * 1002 关于我们：1002
         * 1003 申报的声明：1003
         * 1004 隐私协议：1004
         * 1005 用户协议：1005
         * 1006 传入H5跳转地址：1006 (需要传入网页）
         * 当跳转跳转到对应页面时，回调对象是空，时一定要处理
         */
        public void onOpenNewPageWithActionEvent(BannerResultBean.DataDTO photoBean) {
        }

        public void onPaySuccess() {
        }
    }


    /**
     * Sends an empty JSON body to the refresh endpoint; on code 200 it stores the token, updates
     * mToken and replies to the page, and any other code leaves the handler uncompleted.
     */
    private void getNewToken(CompletionHandler<String> handler) {

        // Gson serializes a plain Object as "{}", which becomes the request body.
        Object obj = new Object();
        RequestBody requestBody = FormBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , (new Gson()).toJson(obj));
        NetWorkManager.getApiService().resfrshToken(requestBody)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<RefreshTokenResult>() {
                    @Override
                    public void onNext(RefreshTokenResult value) {
                        super.onNext(value);
                        if (200 == value.code) {//说明刷新token成功
                            // Persists the new token under "user_token" so that later reads of the
                            // stored token see it.
                            SpTools.setString(BaseApplication.getAppContext(), "user_token", value.data);
                            mToken = value.data;
                            Map<String, String> map = new HashMap<>();
                            map.put("token", value.data);
                            String json = new Gson().toJson(map);
                            // Replies in the same {"token":...} shape that jsBride_sendToken_event
                            // returns.
                            handler.complete(json);
                        }
                    }
                });
    }
}
