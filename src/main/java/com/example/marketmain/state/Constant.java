/*
 * Holds shared constants as static fields: a success status, default request strings, MMKV storage
 * keys paired with JSON default values, bundle keys for passing data between screens, string codes
 * for plate sorting and categories, message type codes, and fixed numbers, strings and clock
 * times. The class has no logic and nothing checks these values at runtime. Callers must keep each
 * key and its default value in step themselves.
 */
package com.example.marketmain.state;

/**
 * 这里放所有常量 ----
 */
public class Constant {
    /**
     * Same value as the HTTP OK status code.
     */
    public static final int RequestSuccess = 200;
    // 这里为默认取值，无任何实际意义
    public static final String DEFAULT_REQUEST = "883900";
    /**
     * Text of an empty JSON object.
     */
    public static final String DEFAULT_REQUEST_STRING = "{}";
    /**
     * Holds the same literal as DEFAULT_REQUEST, so both constants compare equal and, as interned
     * compile-time strings, are the same object.
     */
    public static final String PLATE_YESTERDAY_UP = "883900";
    public static final String SHANGHAI_INDEX_CODE = "1A0001";
    public static final String START_BUSINESS_CODE = "399006";
    public static final String CENTRE_SMALL_INDEX = "399005";

    /**
     * The value repeats the field name, as many keys below do, so the stored or passed key text
     * matches the constant's name.
     */
    public static final String OPTION_STOCK_LIST = "OPTION_STOCK_LIST";
    //自选股代码列表请求
    public static final String OPTION_STOCK_GROUP_LIST = "OPTION_STOCK_GROUP_LIST";
    public static final String MMKV_STRING_STOCK_GROUP_JSON = "MMKV_STRING_STOCK_GROUP_JSON";
    //shared Model
    public static final String MMKV_STRING_KSETTING_MODEL = "MMKV_STRING_KSETTING_MODEL";
    public static final String MMKV_STRING_KSETTING_MAIN = "MMKV_STRING_KSETTING_MAIN";
    /**
     * Default JSON for the key above: one object with an id string and an isBuy int.
     */
    public static final String MMKV_STRING_KSETTING_MAIN_VALUE = "{\"id\":\"-1200\",\"isBuy\":1}";
    public static final String MMKV_STRING_KSETTING_FS_MAIN = "MMKV_STRING_KSETTING_FS_MAIN";
    /**
     * Same JSON text as MMKV_STRING_KSETTING_MAIN_VALUE, so the FS main setting and the main
     * setting start from identical defaults.
     */
    public static final String MMKV_STRING_KSETTING_FS_MAIN_VALUE = "{\"id\":\"-1200\",\"isBuy\":1}";
    public static final String MMKV_STRING_KSETTING_DEPUTY = "MMKV_STRING_KSETTING_DEPUTY";
    public static final String MMKV_STRING_KSETTING_DEPUTY_VALUE = "{\"id\":\"-1000\",\"isBuy\":1}";
    public static final String MMKV_STRING_KSETTING_DEPUTY_COUNT = "MMKV_STRING_KSETTING_DEPUTY_COUNT";
    /**
     * An int default, although the key name above says STRING.
     */
    public static final int MMKV_STRING_KSETTING_DEPUTY_COUNT_VALUE = 2;
    /**
     * Unlike its neighbours, this key has no paired default value here.
     */
    public static final String MMKV_STRING_KSETTING_COST_DISTRIBUTION = "MMKV_STRING_KSETTING_COST_DISTRIBUTION";
    public static final String MMKV_STRING_KSETTING_DEPUTY_LIST_1 = "MMKV_STRING_KSETTING_DEPUTY_LIST_1";
    /**
     * Each DEPUTY_LIST default holds as many JSON objects as its key's suffix: one here, two in
     * VALUE2, three in VALUE3, four in VALUE4.
     */
    public static final String MMKV_STRING_KSETTING_DEPUTY_LIST_VALUE1 = "[{\"id\":\"-1000\",\"isBuy\":1}]";
    public static final String MMKV_STRING_KSETTING_DEPUTY_LIST_2 = "MMKV_STRING_KSETTING_DEPUTY_LIST_2";
    public static final String MMKV_STRING_KSETTING_DEPUTY_LIST_VALUE2 = "[{\"id\":\"-1000\",\"isBuy\":1}, {\"id\":\"15\",\"isBuy\":1}]";
    public static final String MMKV_STRING_KSETTING_FS_DEPUTY_LIST_1 = "MMKV_STRING_KSETTING_FS_DEPUTY_LIST_1";
    public static final String MMKV_STRING_KSETTING_FS_DEPUTY_LIST_VALUE1 = "[{\"id\":\"-1000\",\"isBuy\":1}]";
    public static final String MMKV_STRING_KSETTING_FS_DEPUTY_LIST_2 = "MMKV_STRING_KSETTING_FS_DEPUTY_LIST_2";
    /**
     * Differs from MMKV_STRING_KSETTING_DEPUTY_LIST_VALUE2 only in the second id, "21" instead of
     * "15".
     */
    public static final String MMKV_STRING_KSETTING_FS_DEPUTY_LIST_VALUE2 = "[{\"id\":\"-1000\",\"isBuy\":1}, {\"id\":\"21\",\"isBuy\":1}]";
    public static final String MMKV_STRING_KSETTING_DEPUTY_LIST_3 = "MMKV_STRING_KSETTING_DEPUTY_LIST_3";
    public static final String MMKV_STRING_KSETTING_DEPUTY_LIST_VALUE3 = "[{\"id\":\"-1000\",\"isBuy\":1}, {\"id\":\"21\",\"isBuy\":1}, {\"id\":\"15\",\"isBuy\":1}]";
    public static final String MMKV_STRING_KSETTING_DEPUTY_LIST_4 = "MMKV_STRING_KSETTING_DEPUTY_LIST_4";
    public static final String MMKV_STRING_KSETTING_DEPUTY_LIST_VALUE4 = "[{\"id\":\"-1000\",\"isBuy\":1}, {\"id\":\"21\",\"isBuy\":1}, {\"id\":\"-1003\",\"isBuy\":1}, {\"id\":\"15\",\"isBuy\":1}]";

    public static final String MMKV_INT_REHABILITATION_MODE = "MMKV_INT_REHABILITATION_MODE";
    //记录分钟周期数
    public static final String MMKV_STRING_LINE_LIST = "MMKV_STRING_LINE_LIST";
    public static final String MMKV_INT_MIN_TYPE = "MMKV_INT_MIN_TYPE";
    /**
     * The field name says INT but the key text says STRING. Storage uses the text, so callers must
     * go through this constant rather than typing the field name as a key.
     */
    public static final String MMKV_INT_KSETTING_FS_BIDDING_TAB_MODE = "MMKV_STRING_KSETTING_FS_BIDDING_TAB_MODE";
    /**
     * Values for the key above, numbered 0 to 2.
     */
    public static final int FS_BIDDING_SMART_OPEN = 0; //智能模式
    public static final int FS_BIDDING_ALL_OPEN = 1; //全开模式
    public static final int FS_BIDDING_ALL_CLOSE = 2; //全关模式

    //路由：ARouter
    public static final String BUNDLE_PEN_STATE = "BUNDLE_PEN_STATE";
    public static final String BUNDLE_INDEX_SELECT = "BUNDLE_INDEX_SELECT";
    public static final String BUNDLE_STOCK_RANK_TYPE = "BUNDLE_STOCK_RANK_TYPE";
    public static final String BUNDLE_STOCK_RANK_MARKET = "BUNDLE_STOCK_RANK_MARKET";
    public static final String BUNDLE_STOCK_INFO = "BUNDLE_STOCK_INFO";

    public static final String BUNDLE_STOCK_NEW_TYPE = "BUNDLE_STOCK_NEW_TYPE";
    //用来区别是大盘还是个股进去资讯界面
    public static final String BUNDLE_INFOMATION_INFO = "BUNDLE_INFOMATION_INFO";
    //大盘还是个股
    public static final String BUNDLE_INFOMATION_INFO_TYPE = "BUNDLE_INFOMATION_INFO_TYPE";
    //板块类型：1-地域，2-概念，3-精选，4-行业
    public static final String BUNDLE_PLATE_TYPE = "BUNDLE_PLATE_TYPE";
    //板块股票代码
    public static final String BUNDLE_PLATE_STOCK_CODE = "BUNDLE_PLATE_STOCK_CODE";
    //板块股票名称
    public static final String BUNDLE_PLATE_STOCK_NAME = "BUNDLE_PLATE_STOCK_NAME";
    //板块股票市场
    public static final String BUNDLE_PLATE_STOCK_CODE_TYPE = "BUNDLE_PLATE_STOCK_CODE_TYPE";
    //资讯界面传入指数展示k线需要上一交易日的收盘价
    public static final String BUNDLE_PRECLOSE_PRICE = "BUNDLE_PRECLOSE_PRICE";

    //分享上一交易日的收盘价
    public static final String BUNDLE_PRE_CLOSE_PRICE = "BUNDLE_PRE_CLOSE_PRICE";
    /**
     * The key text is not the field name, so a screen that types the name instead of using this
     * constant will not find the value.
     */
    public static final String BUNDLE_INFORMATION_TYPE = "mInforMationType";
    //菁英点-选股，板块公用存储key
    public static final String PLATE_TYPE = "mStockPlateType";

    /**
     * Same text as NUMBER_ONE_STR and NUMBER_TWO_STR.
     */
    public static final String CHARACTER_ONE = "1";
    public static final String CHARACTER_TWO = "2";

    //菁英点-选股-板块排序
    public static final String PLATE_SORT_TYPE_ROSE = "1";
    /**
     * With ROSE above, the sort codes cover "1" to "13", each once. They are declared out of
     * numeric order, so check every line before adding a code.
     */
    public static final String PLATE_SORT_TYPE_FALL_COUNT = "8";
    public static final String PLATE_SORT_TYPE_NEW_PRICE = "5";
    public static final String PLATE_SORT_TYPE_RISE_STOCK = "2";
    public static final String PLATE_SORT_TYPE_RISE_COUNT = "7";
    public static final String PLATE_SORT_TYPE_FALL_STOCK = "3";
    public static final String PLATE_SORT_TYPE_TOTAL_VOLUME = "6";
    public static final String PLATE_SORT_TYPE_TOTAL_AMOUNT = "4";
    public static final String PLATE_SORT_TYPE_UP_SPEED = "12";
    public static final String PLATE_SORT_TYPE_HAND = "13";
    public static final String PLATE_SORT_TYPE_MAIN_NET_INNER = "9";
    public static final String PLATE_SORT_TYPE_MAIN_INNER = "10";
    public static final String PLATE_SORT_TYPE_MAIN_OUT = "11";

    //菁英点-选股-板块分类
    public static final String PLATE_CATEGORY_TERRITORY = "1";
    /**
     * These codes follow the same 1 to 4 order as the comment on BUNDLE_PLATE_TYPE: territory,
     * concept, choice, industry.
     */
    public static final String PLATE_CATEGORY_CONCEPT = "2";
    public static final String PLATE_CATEGORY_CHOICE = "3";
    public static final String PLATE_CATEGORY_INDUSTRY = "4";

    /**
     * The values run loading 1, success 2, failed 3, info 4. The declaration order differs, so
     * read the value rather than the position.
     */
    public static final int MESSAGE_TYPE_LOADING = 1;
    public static final int MESSAGE_TYPE_FAILD = 3;
    public static final int MESSAGE_TYPE_SUCCESS = 2;
    public static final int MESSAGE_TYPE_INFO = 4;

    /**
     * One storage key for each of the four PLATE_CATEGORY codes above.
     */
    public static final String MMKV_STRING_MARKET_PLATE_TERRITORY = "MMKV_STRING_MARKET_PLATE_TERRITORY";
    public static final String MMKV_STRING_MARKET_PLATE_CONCEPT = "MMKV_STRING_MARKET_PLATE_CONCEPT";
    public static final String MMKV_STRING_MARKET_PLATE_CHOICE = "MMKV_STRING_MARKET_PLATE_CHOICE";
    public static final String MMKV_STRING_MARKET_PLATE_INDUSTRY = "MMKV_STRING_MARKET_PLATE_INDUSTRY";

    /**
     * Each value equals the number in its name.
     */
    public static final int NUMBER_ZERO = 0;
    public static final int NUMBER_ONE = 1;
    public static final int NUMBER_TWO = 2;
    public static final int NUMBER_THREE = 3;
    public static final int NUMBER_FOUR = 4;
    public static final int NUMBER_FIVE = 5;
    public static final int NUMBER_SIX = 6;
    public static final int NUMBER_SEVEN = 7;
    public static final int NUMBER_EIGHT = 8;
    public static final int NUMBER_NINE = 9;
    /**
     * String forms of some of the numbers above; there is none for seven or eight.
     */
    public static final String NUMBER_ZERO_STR = "0";
    public static final String NUMBER_ONE_STR = "1";
    public static final String NUMBER_TWO_STR = "2";
    public static final String NUMBER_THREE_STR = "3";
    public static final String NUMBER_FOUR_STR = "4";
    public static final String NUMBER_FIVE_STR = "5";
    public static final String NUMBER_SIX_STR = "6";
    public static final String NUMBER_NINE_STR = "9";

    public static final String EMPTY_STRING = "";
    public static final String LOSE_MINUS = "-";
    public static final String PERCENTAGE = "%";
    /**
     * A single period, as used before decimal digits.
     */
    public static final String DOTE = ".";
    public static final String LINE_FEED_N = "\n";

    /**
     * Two hyphens, unlike LOSE_MINUS, which is one.
     */
    public static final String DEFAULT_STR = "--";

    /**
     * The same clock time in two formats: with seconds here, without seconds in
     * TIME_END_SMALL_VALUE.
     */
    public static final String TIME_END_VALUE = "15:00:00";
    public static final String TIME_END_SMALL_VALUE = "15:00";
    public static final String TIME_VALUE_0925 = "09:25";
    /**
     * One minute before TIME_END_SMALL_VALUE. Appending TIME_CHANGE_S_VALUE gives "14:59:59", one
     * second before TIME_END_VALUE.
     */
    public static final String TIME_CHANGE_VALUE = "14:59";
    public static final String TIME_CHANGE_S_VALUE = ":59";

    /**
     * The only field not declared final, so any assignment changes it for every reader in the
     * process.
     */
    public static int PANEL_LONG_STOP = 1;
}
