/*
 * Holds request paths as relative strings with no scheme or host, so each one must be joined to a
 * base address before use. Every path is a plain string constant except CALLBACK_TIMESTAMP and
 * LIVE_TRIAL_UPDATE_TIME, which are not final and can be reassigned at run time. UPLOAD_SIGURATURE
 * alone ends in a slash, so a segment appended to it needs no separator of its own.
 */
package com.rentetia.lib.net.constant;

/**
 * 接口请求url集合
 */
public class UrlConstant {
    /** 第一次引导页弹窗信息*/
    public final static String FIRST_PAGE_DIALOG_INFO = "msg/popup";
    /** 弹窗消息记录*/
    public final static String FIRST_PAGE_DIALOG_RECORD = "msg/popupRecord";
    /** 获取大盘指数*/
    public final static String FIRST_PAGE_GET_FIRST = "firstpage/getfirst";
    /** 获取未读消息数量*/
    public final static String FIRST_PAGE_GET_MSG_COUNT = "firstpage/getMsgCount";
    /** 牛搭首页刷新指数信息接口*/
    public final static String FIRST_PAGE_REFRESH_INDEX = "firstpage/refreshHsIndex";
    /** 牛搭相关相关初始化操作*/
    public final static String FIRST_PAGE_INIT_NIUDA = "app/niuda/init";
    /** 首页搜索历史记录紧紧关键词查询列表*/
    public final static String FIRST_PAGE_SEARCH_HISTORY_LIST = "search/firstPage/history/list";
    /** 搜索历史保存*/
    public final static String FIRST_PAGE_SEARCH_HISTORY_SAVE = "search/firstPage/history/save";
    /** 搜索历史删除*/
    public final static String FIRST_PAGE_SEARCH_HISTORY_DEL = "search/firstPage/history/del";
    /*
     * 选股条件-股票列表 */
    public final static String stockSelectResult = "unauth/dataCenter/picker/getResult";
    /*
     * 选股条件-重点板块*/
    public final static String stockSelectBlock = "unauth/dataCenter/picker/block/search";
    /*
     * 选股条件-选股条件列表*/
    public final static String stockSelectConditition = "unauth/dataCenter/picker/getConditions";

    /** 游客登录*/
    public final static String TOURIST_TOKEN = "auth/tourist";

    /**
     *
     * 闭包接口
     * 开屏广告页接口
     */
    public final static String CLOSURE = "basic/closure";
    /**
     * Path for the boot advertisement shown at launch; it shares the doc comment above with
     * CLOSURE, which Javadoc attaches only to CLOSURE.
     */
    public final static String SPLASH_AD = "basic/bootAd";
    /**
     *
     * 上传 signature */
    public final static String UPLOAD_SIGURATURE = "upload/sigurature/";
    /** 更新Patch接口*/
    public final static String UPDATE_PATCH = "unauth/checkPatch/detail";
    /** 更新app接口*/
    public final static String UPDATE_APP = "unauth/app/update/apk";
    /**
     *
     * 上传设备厂商和token */
    public final static String UPLOAD_PUSH_DEVICE_ID = "unauth/boot/pushdevice";
    /**
     * Relative path under the basic group, like CLOSURE and UPLOAD_JPUSH_ID, with no auth prefix
     * of its own.
     */
    public final static String ADD_PHONE_MSG = "basic/addPhoneMsg";
    /** 上传极光id*/
    public final static String UPLOAD_JPUSH_ID = "basic/jpushInfo";

    /**
     * 获取系统时间
     */
    public static String CALLBACK_TIMESTAMP = "callback/timeStamp";

    /**
     * 牛人课程更新时长
     */
    public static String LIVE_TRIAL_UPDATE_TIME = "app/live/update/duration";
    /**大宗交易--按日查询*/
    public final static String dataCenterBigTradeDetailList = "unauth/dataCenter/bigTradeDetail";
    /**融资融券交易--按日查询*/
    public final static String dataCenterMarginTradeDetailList = "unauth/dataCenter/marginTradingDetailsList";
}
