package com.jess.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's data and a few per-user settings, kept in the "user_info" preferences of the
 * application (in memory until the application is known).
 */
public class UserUtils {

    private static final String PREFS = "user_info";

    static final String USER_ID = "user_id";
    static final String TOKEN = "token";
    static final String PUSH_TOKEN = "push_token";
    static final String RONG_TOKEN = "rong_token";
    static final String USER_RONG_ID = "user_rong_id";
    static final String USER_NAME = "user_name";
    static final String AVATAR = "avatar";
    static final String PHONE = "phone";
    static final String IDENTITY_TYPE = "identity_type";
    static final String LEVEL2_TYPE = "level2_type";
    static final String STEP_TRADE_TYPE = "step_trade_type";
    static final String QUOTE_LEVEL = "quote_level";
    static final String CUSTOMER_RONG_ID = "customer_rong_id";
    static final String CUSTOMER_SERVICE_NAME = "customer_service_name";
    static final String CUSTOMER_SERVICE_AVATAR = "customer_service_avatar";
    static final String SESSION_ID = "session_id";
    static final String SYS_MSG_COUNT = "sys_msg_count";
    static final String MAIN_INDEX = "kline_main_index";
    static final String SUB_INDEX = "kline_sub_index";
    static final String CANDLE_MODE = "kline_candle_mode";
    static final String NOTE_DRAFT = "note_draft";
    static final String GUIDE_FLAG = "guide_flag";
    static final String AGREEMENT = "agreement";

    /** Keys cleared when the user signs out; device settings (guide, agreement, chart choices) stay. */
    private static final String[] USER_KEYS = {USER_ID, TOKEN, RONG_TOKEN, USER_RONG_ID, USER_NAME, AVATAR, PHONE,
            IDENTITY_TYPE, LEVEL2_TYPE, STEP_TRADE_TYPE, QUOTE_LEVEL, CUSTOMER_RONG_ID, CUSTOMER_SERVICE_NAME,
            CUSTOMER_SERVICE_AVATAR, SESSION_ID, SYS_MSG_COUNT, NOTE_DRAFT};

    private static final Map<String, Object> MEMORY = new HashMap<>();

    protected UserUtils() {
    }

    private static SharedPreferences prefs() {
        Context context = AppManager.getAppManager().getApplication();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static synchronized void putString(String key, String value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putString(key, value).apply();
        } else {
            MEMORY.put(key, value);
        }
    }

    static synchronized String getString(String key) {
        SharedPreferences p = prefs();
        if (p != null) {
            return p.getString(key, "");
        }
        Object v = MEMORY.get(key);
        return v instanceof String ? (String) v : "";
    }

    static synchronized void putInt(String key, int value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putInt(key, value).apply();
        } else {
            MEMORY.put(key, value);
        }
    }

    static synchronized int getInt(String key) {
        SharedPreferences p = prefs();
        if (p != null) {
            return p.getInt(key, 0);
        }
        Object v = MEMORY.get(key);
        return v instanceof Integer ? (Integer) v : 0;
    }

    /** Forgets the signed-in user. */
    public static synchronized void clearUserInfo() {
        SharedPreferences p = prefs();
        if (p != null) {
            SharedPreferences.Editor editor = p.edit();
            for (String key : USER_KEYS) {
                editor.remove(key);
            }
            editor.apply();
        }
        for (String key : USER_KEYS) {
            MEMORY.remove(key);
        }
    }

    public static String getToken() {
        return getString(TOKEN);
    }

    public static String getUserToken() {
        return getString(TOKEN);
    }

    public static String getUserId() {
        return getString(USER_ID);
    }

    public static String getUserName() {
        return getString(USER_NAME);
    }

    public static String getAvatar() {
        return getString(AVATAR);
    }

    public static String getUserAvatar() {
        return getString(AVATAR);
    }

    public static void saveAvatar(String avatar) {
        putString(AVATAR, avatar);
    }

    public static void savePhone(String phone) {
        putString(PHONE, phone);
    }

    public static String getPhone() {
        return getString(PHONE);
    }

    public static String getQuoteLevel() {
        return getString(QUOTE_LEVEL);
    }

    /** Saves the user id. */
    public static void saveUserId(String userId) {
        putString(USER_ID, userId);
    }

    /** Saves the chosen k-line sub-chart index. */
    public static void saveKlineSubIndex(int touchId) {
        putInt(SUB_INDEX, touchId);
    }

    /** Saves the customer-service avatar. */
    public static void saveCustomerServiceAvatar(String avatar) {
        putString(CUSTOMER_SERVICE_AVATAR, avatar);
    }

    /** Saves the chosen k-line main-chart index. */
    public static void saveKlineMainIndex(int touchId) {
        putInt(MAIN_INDEX, touchId);
    }

    /** Saves the customer-service chat id. */
    public static void saveCustomerRongId(String customerRongId) {
        putString(CUSTOMER_RONG_ID, customerRongId);
    }

    /** Saves the unread system-message count. */
    public static void saveSysMsgCount(int count) {
        putInt(SYS_MSG_COUNT, count);
    }

    /** The customer-service chat id. */
    public static String getCustomerRongId() {
        return getString(CUSTOMER_RONG_ID);
    }

    /** Saves the customer-service name. */
    public static void saveCustomerServiceName(String name) {
        putString(CUSTOMER_SERVICE_NAME, name);
    }

    /** Saves the k-line candle mode. */
    public static void saveKlineCandleMode(int candleMode) {
        putInt(CANDLE_MODE, candleMode);
    }

    /** The customer-service name. */
    public static String getCustomerServiceName() {
        return getString(CUSTOMER_SERVICE_NAME);
    }

    /** Saves the level-2 quote type. */
    public static void saveLevel2Type(String level2Type) {
        putString(LEVEL2_TYPE, level2Type);
    }

    /** The chosen k-line sub-chart index. */
    public static int getKlineSubIndex() {
        return getInt(SUB_INDEX);
    }

    /** Saves the simulated-trade user type. */
    public static void saveStepTradeType(String stepTradeType) {
        putString(STEP_TRADE_TYPE, stepTradeType);
    }

    /** Saves the quote level. */
    public static void saveQuoteLevel(String level) {
        putString(QUOTE_LEVEL, level);
    }

    /** The user's identity type. */
    public static String getIdentityType() {
        return getString(IDENTITY_TYPE);
    }

    /** Saves the chat token. */
    public static void saveRongToken(String rongToken) {
        putString(RONG_TOKEN, rongToken);
    }

    /** The chosen k-line main-chart index. */
    public static int getKlineMainIndex() {
        return getInt(MAIN_INDEX);
    }

    /** Saves the user's chat id. */
    public static void saveUserRongId(String userRongId) {
        putString(USER_RONG_ID, userRongId);
    }

    /** Saves the login token. */
    public static void saveToken(String token) {
        putString(TOKEN, token);
    }

    /** The unread system-message count. */
    public static int getSysMsgCount() {
        return getInt(SYS_MSG_COUNT);
    }

    /** Marks the guide as seen (any non-empty value). */
    public static void saveGuideFlag(String flag) {
        putString(GUIDE_FLAG, flag);
    }

    /** The k-line candle mode. */
    public static int getKlineCandleMode() {
        return getInt(CANDLE_MODE);
    }

    /** Saves the privacy agreement answer ("1" agreed, "0" not). */
    public static void saveAgreement(String agreed) {
        putString(AGREEMENT, agreed);
    }

    /** Saves the draft of a strategy note. */
    public static void saveNoteDraft(String content) {
        putString(NOTE_DRAFT, content);
    }

    /** Saves the user's identity type. */
    public static void saveIdentityType(String identityType) {
        putString(IDENTITY_TYPE, identityType);
    }

    /** Saves the push token. */
    public static void savePushToken(String pushToken) {
        putString(PUSH_TOKEN, pushToken);
    }

    /** The guide flag; non-empty once the guide was seen. */
    public static String getGuideFlag() {
        return getString(GUIDE_FLAG);
    }

    /** Saves the chat session id. */
    public static void saveSessionId(String sessionId) {
        putString(SESSION_ID, sessionId);
    }

    /** The privacy agreement answer; empty when never asked. */
    public static String getAgreement() {
        return getString(AGREEMENT);
    }

    /** The draft of a strategy note. */
    public static String getNoteDraft() {
        return getString(NOTE_DRAFT);
    }

    /** Saves the user's name. */
    public static void saveUserName(String name) {
        putString(USER_NAME, name);
    }

    /** The simulated-trade user type. */
    public static String getStepTradeType() {
        return getString(STEP_TRADE_TYPE);
    }
}
