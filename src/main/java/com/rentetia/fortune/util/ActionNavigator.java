package com.rentetia.fortune.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.rentetia.fortune.mvp.model.entity.ParameterEntity;
import com.rentetia.fortune.mvp.model.entity.UIHomeIconEntity;
import com.rentetia.fortune.push.JumpBean;
import com.rentetia.fortune.push.PushMessageResult;
import com.rentetia.lib.net.constant.UrlConstantH5;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Action router of the MVP screens: opens the page that a server-configured action (banner, icon,
 * message, push, web page request) names. An action that needs checking goes through the
 * authentication web page (/web/authentication, parameter webParam = the action entity as JSON),
 * which hands it back (navigate with viaAuthentication false) when the user may open it; the page
 * is then opened natively.
 */
public class ActionNavigator {

    private static final String PATH_AUTHENTICATION = "/web/authentication";
    private static final String KEY_WEB_PARAM = "webParam";

    /**
     * Opens the page of the action. viaAuthentication sends it through the authentication web page
     * first; otherwise h5 opens the in-app web page, broadcastInfo the live room, broadcastWordInfo
     * the text live room, curriculumInfo the course, live today's lives. Other actions open
     * nothing.
     */
    public static void navigate(Context context, String action, int permission, ParameterEntity parameter, boolean viaAuthentication) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (parameter == null) {
            parameter = new ParameterEntity();
        }
        if (viaAuthentication) {
            UIHomeIconEntity entity = createIconEntity(action, parameter);
            entity.setPermission(permission);
            navigateWithPermission(context, permission, PATH_AUTHENTICATION, KEY_WEB_PARAM, toJson(entity));
            return;
        }
        switch (action) {
            case "h5":
                if (!TextUtils.isEmpty(parameter.getUrl())) {
                    ARouter.getInstance().build("/web/detail")
                            .withString("webUrl", parameter.getUrl())
                            .withString("webTitle", parameter.getTitle())
                            .navigation(context);
                }
                break;
            case "broadcastInfo":
                ARouter.getInstance().build("/live/liveDetail")
                        .withString("mLiveRoomId", firstNonEmpty(parameter.getRoomId(), parameter.getId()))
                        .navigation(context);
                break;
            case "broadcastWordInfo":
                ARouter.getInstance().build("/live/photoLive")
                        .withString("mRoomId", firstNonEmpty(parameter.getRoomId(), parameter.getId()))
                        .navigation(context);
                break;
            case "curriculumInfo":
                ARouter.getInstance().build("/curriculum/detail")
                        .withString("mCurriculumId", firstNonEmpty(parameter.getCurriculumId(), parameter.getId()))
                        .withString("mVideoRoomId", parameter.getVideoRoom())
                        .navigation(context);
                break;
            case "live":
                ARouter.getInstance().build("/live/todayLive").navigation(context);
                break;
            default:
                break;
        }
    }

    /**
     * Opens a routed page with one string extra; the permission travels inside the extra's entity
     * and is checked by the page.
     */
    public static void navigateWithPermission(Context context, int permission, String path, String key, String value) {
        ARouter.getInstance().build(path).withString(key, value).navigation(context);
    }

    /**
     * The page-opening JS method of the web pages: "AuthenticationPopParamter" with {action, parameter
     * (JSON), permission, navivePush} opens the action's page, natively when navivePush is 1, else
     * through the authentication page (which registers its own version of the method).
     */
    public static void registerHandlers(Context context, BridgeWebView webView) {
        webView.registerHandler("AuthenticationPopParamter", (data, function) -> {
            if (TextUtils.isEmpty(data)) {
                return;
            }
            try {
                JSONObject obj = new JSONObject(data);
                ParameterEntity parameter = JSON.parseObject(obj.optString("parameter"), ParameterEntity.class);
                navigate(context, obj.optString("action"), obj.optInt("permission"), parameter, obj.optInt("navivePush") != 1);
            } catch (JSONException | com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /** An action entity (as banners and icons carry) for the action and its parameter. */
    public static UIHomeIconEntity createIconEntity(String action, ParameterEntity parameter) {
        UIHomeIconEntity entity = new UIHomeIconEntity();
        entity.setAction(action);
        entity.setParameter(parameter);
        if (parameter != null) {
            entity.setPermission(parameter.getPermission());
        }
        return entity;
    }

    /** The entity as the JSON the authentication web page reads from webParam. */
    public static String toJson(Object entity) {
        return JSON.toJSONString(entity);
    }

    /** The customer-service page. */
    public static void openCustomerService(Context context, ParameterEntity parameter) {
        ARouter.getInstance().build("/web/detail")
                .withString("webUrl", UrlConstantH5.H5_CUSTOMER_SERVICE)
                .withString("webTitle", parameter != null ? parameter.getTitle() : null)
                .navigation(context);
    }

    /**
     * A tapped push notification: its jump (action and parameter) is opened like a message action.
     */
    public static void handlePush(Context context, UMessage message) {
        if (message == null || message.getRaw() == null) {
            return;
        }
        PushMessageResult result = JSON.parseObject(message.getRaw().toString(), PushMessageResult.class);
        if (result == null || result.extra == null || TextUtils.isEmpty(result.extra.jump)) {
            return;
        }
        JumpBean jumpBean = JSON.parseObject(result.extra.jump, JumpBean.class);
        if (jumpBean == null) {
            return;
        }
        ParameterEntity parameter = new ParameterEntity();
        if (jumpBean.parameter != null) {
            parameter.setId(jumpBean.parameter.id);
            parameter.setUrl(jumpBean.parameter.url);
        }
        navigate(context, jumpBean.action, 0, parameter, false);
    }

    private static String firstNonEmpty(String a, String b) {
        return TextUtils.isEmpty(a) ? b : a;
    }
}
