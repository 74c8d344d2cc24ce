/*
 * Builds the web page addresses opened in the app, most of them by joining
 * HostConfig.service_host_address to a page path. They are static final but not compile-time
 * constants, so they are computed once when this class is initialized, which first runs
 * HostConfig's static block. So the environment and any app.host property at that moment fix every
 * address, and later writes to service_host_address never reach them. getUrlByType adds a lazily
 * built table that maps each Type to the query value for the data center page.
 */
package com.rentetia.lib.net.constant;

import java.util.HashMap;
import java.util.Map;

public class UrlConstantH5 {

    /**
     * An absolute address that does not use the host setting, like the service chat link and the
     * video link below.
     */
    public final static String H5_BAI_DU = "https://www.baidu.com/";
    public final static String H5_FEEDBACK_HISTORY = HostConfig.service_host_address + "zfxf-component-mobile/#/feedback/history";
    //客服
    public final static String H5_CUSTOMTER_SEVICE_WX = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
    /***app 用户协议*/
    public final static String H5_USER_AGREEMENT = HostConfig.service_host_address + "zfxf-market-front/#/static/personnal";
    /**
     * 人脸识别用户协议
     */
    public final static String H5_FACE_ID_AGREEMENT = HostConfig.service_host_address + "zfxf-market-front/face_identification.html";
    /**
     * 指纹识别用户协议
     */
    public final static String H5_FINGERPRINT_AGREEMENT = HostConfig.service_host_address + "zfxf-market-front/fingerprint_identification.html";
    /**
     * 生物识别用户协议
     */
    public final static String H5_BIOMETRIC_AGREEMENT = HostConfig.service_host_address + "zfxf-market-front/biometric_auth.html";
    /***app 隐私保护*/
    public final static String H5_PRIVACY_PROTECTION = HostConfig.service_host_address + "zfxf-market-front/#/static/privacy";
    /**
     * 关于我们
     */
    public final static String H5_ABOUT_US = HostConfig.service_host_address + "zfxf-market-front/#/static/aboutus";
    /**
     * 免责声明
     */
    public final static String H5_DECLARATION = HostConfig.service_host_address + "zfxf-market-front/#/static/disclaimer";
    //app 讲解视频
    public final static String H5_XF_VIDEO = "http://APP_ID.vod2.myqcloud.com/10bf218dvodcqAPP_ID/e76131ea243791579837976059/qXKkEBazoDEA.mp4";
    /**
     * 客服列表
     */
    public final static String H5_CUSTOMER_SERVICE = HostConfig.service_host_address + "zfxf-market-front/#/customer_service";
    /**
     * 邀请转换
     */
    public final static String H5_INVITATION_CONVERT = HostConfig.service_host_address + "zfxf-market-front/#/invitation/convert";

    /**
     * IM聊天
     */
    public final static String H5_INVITATION_IM = HostConfig.service_host_address + "zfxf-component-mobile/#/user/chat/im";

    /**
     * 跟投列表
     */
    public final static String H5_FOLLOW_INVEST_LIST = HostConfig.service_host_address + "zfxf-market-front/#/follow_invest/list";


    /**
     * 跟投详情
     */
    public final static String H5_FOLLOW_INVEST_DETAIL = HostConfig.service_host_address + "zfxf-market-front/#/follow_invest/info";

    /**
     * 金股池
     */
    public final static String H5_GOLD_SHARE_POOL = HostConfig.service_host_address + "zfxf-component-mobile/#/gold-share-pool";

    /**
     * 策略列表
     */
    public final static String H5_GOLD_POOL_LIST = HostConfig.service_host_address + "zfxf-market-front/#/tactics";

    /**
     * 策略详情
     */
    public final static String H5_GOLD_POOL_DETAIL = HostConfig.service_host_address + "zfxf-market-front/#/tactics/info";

    /**
     * 量化广场列表
     */
    public final static String H5_QUANTIZED_SQUARE_LIST = HostConfig.service_host_address + "zfxf-component-mobile/#/quantized-square";

    /**
     * 量化广场详情
     */
    public final static String H5_QUANTIZED_SQUARE_DETAIL = HostConfig.service_host_address + "zfxf-component-mobile/#/quantized-square/info";

    /**
     * 直播介绍页
     */
    public final static String H5_LIVE_INFOR = HostConfig.service_host_address + "zfxf-market-front/#/live_introduce";
    /**
     * Article detail page; it carries no query, so callers must supply any parameters.
     */
    public final static String H5_INFOR_DETAIL = HostConfig.service_host_address + "zfxf-market-front/#/article";
    /**
     * 我的订单
     */
    public final static String H5_MY_ORDER = HostConfig.service_host_address + "zfxf-market-front/#/order/list";
    /**
     * 我的合同
     */
    public final static String H5_MY_CONTRACT = HostConfig.service_host_address + "zfxf-market-front/#/contracts/list";
    /**
     * 我的专属
     */
    public final static String H5_MY_SPECIAL = HostConfig.service_host_address + "zfxf-market-front/#/service/list";
    /***支付*/
    public final static String H5_PAY = HostConfig.service_host_address + "zfxf-market-front/#/order_pay/info";

    /***支付金元*/
    public final static String H5_PAY_GOLD_YUAN = HostConfig.service_host_address + "zfxf-market-front/#/order_pay/recharge/list";

    /***风险测评*/
    public final static String H5_RISK_TEST = HostConfig.service_host_address + "zfxf-market-front/#/order_pay/risk_assessment";

    /***实名认证*/
    public final static String H5_REAL_NAME = HostConfig.service_host_address + "zfxf-market-front/#/order_pay/real_name";

    /***异动*/
    public final static String H5_UNUSUAL_FLUCTUATING = HostConfig.service_host_address + "zfxf-market-front/#/market/unusual_fluctuating";
    //涨停分析
    public final static String H5_LIMIT_UP_ANALYSE = HostConfig.service_host_address + "zfxf-market-front/#/market/limit_up_analyse";

    /**
     * 个股详情 ----------------诊股
     */
    public final static String H5_STOCK_DETAIL_JUDGE_STOCK = HostConfig.service_host_address + "zfxf-market-front/#/diagnostic_unit/info";

    /**
     * 股票预警
     */
    public final static String H5_WARNING_TRIGGER = HostConfig.service_host_address + "zfxf-market-front/#/warning/trigger";
    /**
     * Lists the user's own alerts.
     */
    public final static String H5_WARNING_MY = HostConfig.service_host_address + "zfxf-market-front/#/warning/my";
    /**
     * Ends with "?secCode=" so that a security code appended directly completes the query inside
     * the hash route.
     */
    public final static String H5_WARNING_CONFIG = HostConfig.service_host_address + "zfxf-market-front/#/warning/config?secCode=";

    //模拟交易
    public final static String H5_MOCK_TRADING = HostConfig.service_host_address + "zfxf-component-mobile/#/mock-trading";

    //加载PDF
    public final static String H5_LOAD_PDF = HostConfig.service_host_address + "zfxf-market-front/#/pdf?fileUrl=";

    //数据中心
    public final static String H5_DATA_BY_TYPE = HostConfig.service_host_address + "zfxf-component-mobile/#/data";

    /**
     * Names the data center pages that getUrlByType can build. Each constant is looked up by its
     * ordinal, but the map is filled with the same ordinal calls, so reordering the constants
     * keeps lookups consistent.
     */
    public enum Type {
        RDTD,//牛搭
        TDJJ, //投顾荐基
        BRXG,//每日新股
        RDZZ,//每日追踪
        ZTYY,//涨停异动；
        NLGZ,//牛鲤跟踪
        SCQX,//行情速递
        TCYW,//投财要闻
        RQBD,//每日研报
        LHB,//龙虎榜
        BXZJ,//每日资讯
        YBJJ,//异动解读
        FXGG,//分析公告
        TPXG,//每日复盘
        ZQXY//重点解读
    }

    /**
     * Created on the first getUrlByType call and reused after that; keys are Type ordinals, not
     * the constants themselves.
     */
    static Map<Integer, String> map = null;


    //根据类型拼接数据中心页面地址，映射表首次调用时创建
    public static String getUrlByType(Type type) {
        // The table is built only while it is still null, so later calls skip straight to the
        // lookup.
        if (null == map) {
            map = new HashMap<Integer, String>();
            // Every Type constant gets exactly one entry here; a constant added to Type without a
            // line here makes map.get return null and the url end in "type=null".
            map.put(Type.RDTD.ordinal(), "k8PB7s799dj944aw");
            map.put(Type.TDJJ.ordinal(), "v5yV9c63t3c26nJp");
            map.put(Type.BRXG.ordinal(), "elJLWBQfpNWrg6U3");
            map.put(Type.RDZZ.ordinal(), "gk1bZI0hG632Sc1u");
            map.put(Type.ZTYY.ordinal(), "27Y0qgv51XL0Wva5");
            map.put(Type.NLGZ.ordinal(), "UegjWDKu2SR1Imt5");
            map.put(Type.SCQX.ordinal(), "4fDLISKH9frOn2K5");
            map.put(Type.TCYW.ordinal(), "uvMBYFIiOiQYwrjf");
            map.put(Type.RQBD.ordinal(), "JnECZDkops6Qjx7a");
            map.put(Type.LHB.ordinal(), "9rxSsygnDLUbZ6jt");
            map.put(Type.BXZJ.ordinal(), "5YwriP1jNfIIe4Mg");
            map.put(Type.YBJJ.ordinal(), "7ZjHYcvzHwNb93Y5");
            map.put(Type.FXGG.ordinal(), "BLZEmZNvxnM2XnNi");
            map.put(Type.TPXG.ordinal(), "GG409JGKsDKAleg3");
            map.put(Type.ZQXY.ordinal(), "bpe1vHJ1sWl7mxMj");
        }
        // The query follows "#/data" and so sits in the hash route, not the server query. For
        // Type.LHB, whose ordinal is 9, the result is H5_DATA_BY_TYPE + "?type=" + the string
        // stored for LHB. A null type throws NullPointerException at ordinal().
        return H5_DATA_BY_TYPE + "?type=" + map.get(type.ordinal());
    }

    //黄金吧
    public final static String H5_ZX_GOLD_SHARE_POOL = HostConfig.service_host_address + "zfxf-component-mobile/#/gold-share-pool";
    //投财热点
    public final static String H5_HOT_NEWS_ALL = HostConfig.service_host_address + "zfxf-component-mobile/#/information?categoryId=3";
    /**
     * Same information page as H5_HOT_NEWS_ALL, but with categoryId 8 instead of 3.
     */
    public final static String H5_HOT_NEWS_ZM = HostConfig.service_host_address + "zfxf-component-mobile/#/information?categoryId=8";
    //鑫复咖啡屋
    public final static String H5_XF_SERVICE_MANUAL = HostConfig.service_host_address + "zfxf-market-front/#/xf_service_manual";
    //黄金股
    public final static String H5_GOLDEN_SHARES = HostConfig.service_host_address + "zfxf-market-front/#/golden_shares?id=8";
    //大师荐股 列表
    public final static String H5_STRATEGIC_MASTER_LIST = HostConfig.service_host_address + "zfxf-component-mobile/#/strategic_master/strategic/list?type=2";
    //售卖详情H5
    public final static String H5_STRATEGIC_MASTER_INFO = HostConfig.service_host_address + "zfxf-component-mobile/#/strategic_master/strategic/info";
    //售卖搜索H5
    public final static String H5_STRATEGIC_MASTER_SEARCH = HostConfig.service_host_address + "zfxf-component-mobile/#/strategic_master/search";
    /**
     * Same list route as H5_STRATEGIC_MASTER_LIST, but without the "type=2" query.
     */
    public final static String H5_ZX_STRATEGIC_LIST = HostConfig.service_host_address + "zfxf-component-mobile/#/strategic_master/strategic/list";
    /**
     * Built from the host like the routes above, so it too is fixed once this class is
     * initialized.
     */
    public final static String H5_ZX_STRATEGIC_STOCK_SELECTION = HostConfig.service_host_address + "zfxf-component-mobile/#/strategic_stock_selection";


    /**
     * 股权质押列表
     */
    public final static String H5_EQUITY_PLEDGE = HostConfig.service_host_address + "zfxf-market-front/#/data_center/equity_pledge";

    /**
     * 股权质押info
     */
    public final static String H5_EQUITY_PLEDGE_INFO = HostConfig.service_host_address + "zfxf-market-front/#/data_center/equity_pledge/info";

    /**
     * 限售拆禁列表
     */
    public final static String H5_LOCK_SHARES = HostConfig.service_host_address + "zfxf-market-front/#/data_center/restricted_ban";

    /**
     * 限售拆禁info
     */
    public final static String H5_LOCK_SHARES_INFO = HostConfig.service_host_address + "zfxf-market-front/#/data_center/restricted_ban/info";

    //================================================顾问服务===================================

    /**
     * 顾问机构基本页面
     */
    public final static String H5_COUNSELOR_BASE=HostConfig.service_host_address + "zfxf-market-front/#/firm-offer";

}
