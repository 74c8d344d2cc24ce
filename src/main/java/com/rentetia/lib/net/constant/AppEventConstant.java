/*
 * Holds analytics event IDs as String constants, plus static builders that return the property map
 * to send with an event. Each builder makes a fresh TreeMap<String, Object>, puts its arguments
 * under fixed keys and returns it. Nothing is cached or shared between calls, and the class has no
 * instance state. Because TreeMap sorts String keys in natural order, every map iterates in
 * alphabetical key order whatever the insertion order. Constants and builders are paired only by
 * their names: no builder refers to any constant, and getCommonEvent takes the event ID as a plain
 * argument.
 */
package com.rentetia.lib.net.constant;

import java.util.TreeMap;

/**
 * app事件ID管理
 */
public class AppEventConstant {

    //首页 加载
    public static final String EVENT_HOME_LOAD_INIT = "Home_load_init";

    //首页 tab切换
    public static final String EVENT_HOME_QA_CLICK = "Home_qa_click";
    /**
     * The string values, not the constant names, are what get reported. Renaming a constant is
     * harmless, but editing a literal changes the event ID.
     */
    public static final String EVENT_HOME_FOLLOW_ALL_CLICK = "Home_follow_all_click";
    public static final String EVENT_HOME_STRATEGY_ALL_CLICK = "Home_strategy_all_click";
    public static final String EVENT_HOME_LIVE_CLICK = "Home_live_click";
    public static final String EVENT_HOME_STRATEGY_CLICK = "Home_strategy_click";
    public static final String EVENT_HOME_STRATEGY_ENTER_CLICK = "Home_strategy_enter_click";
    public static final String EVENT_HOME_FOLLOW_ENTER_CLICK = "Home_follow_enter_click";

    //首页 点击banner图
    public static final String EVENT_HOME_BANNER_CLICK = "Home_banner_click";
    public static final String EVENT_HOME_SEARCH_CLICK = "Home_search_click";
    public static final String EVENT_HOME_MESSAGE_CLICK = "Home_message_click";
    public static final String EVENT_HOME_MINE_CLICK = "Home_mine_click";

    //首页 点击资讯栏的分类icon 选股 直播 投顾 行情
    public static final String EVENT_HOME_ENTER_ICON_CLICK = "Home_enter_icon_click";
    public static final String EVENT_HOME_ENTER_HOME_CLICK = "Home_enter_home_click";
    public static final String EVENT_HOME_ENTER_QUOTATION_CLICK = "Home_enter_quotation_click";
    public static final String EVENT_HOME_ENTER_CHOOSE_CLICK = "Home_enter_choose_click";
    public static final String EVENT_HOME_ENTER_CURRICULUM_CLICK = "Home_enter_curriculum_click";
    public static final String EVENT_HOME_ENTER_MINE_CLICK = "Home_enter_mine_click";

    //首页 点击7*24快讯等分类选项
    public static final String EVENT_HOME_TEXTLIVE_CLICK = "Home_textlive_click";

    //首页 点击资讯栏的资讯详情
    public static final String EVENT_HOME_NEWS_DETAIL_CLICK = "News_detail_click";

    //首页 订阅进入
    public static final String EVENT_HOME_SUBSCRIBE_CLICK = "Home_subscribe_click";
    public static final String EVENT_HOME_ENTER_INVESTMENT_CLICK = "Home_enter_investment_click";

    //资讯分类点击
    public static final String EVENT_HOME_NEWS_TYPE_CLICK = "News_type_click";

    //点击订阅、关注 就进入订阅管理页面的点击事件 首页、投资、行情、我的
    public static final String EVENT_STOCK_ADD = "Stock_add";

    // 行情 切换tab
    public static final String EVENT_QUOTATION_HS_CLICK = "Quotation_hs_click";
    public static final String EVENT_QUOTATION_BK_CLICK = "Quotation_bk_click";
    public static final String EVENT_QUOTATION_KCB_CLICK = "Quotation_kcb_click";

    // 行情 入口点击
    public static final String EVENT_QUOTATION_SEARCH_CLICK = "Quotation_search_click";
    public static final String EVENT_QUOTATION_ICON_ENTER_CLICK = "Quotation_icon_enter_click";
    /**
     * Pairs by name with getQuotationSearchStock, which sends search_code and code_type.
     */
    public static final String EVENT_QUOTATION_SEARCH_STOCK = "Quotation_search_stock";

    // 选股 切换图标
    public static final String EVENT_CHOOSE_ICON_CLICK = "Choose_icon_click";

    // 选股 切换tab
    public static final String EVENT_CHOOSE_TEST_CLICK = "Choose_test_click";
    public static final String EVENT_CHOOSE_RISK_CLICK = "Choose_risk_click";

    // 选股 筛选
    public static final String EVENT_CHOOSE_SELCT_CLICK = "Choose_selct_click";
    /**
     * Pairs by name with getChooseSelctChooseClick, whose map may hold type, option, both or
     * neither.
     */
    public static final String EVENT_CHOOSE_SELCT_CHOOSE_CLICK = "Choose_selct_choose_click";

    // 选股 编辑
    public static final String EVENT_CHOOSE_ADD_CLICK = "Choose_add_click";
    public static final String EVENT_CHOOSE_EDIT_CLICK = "Choose_edit_click";

    // 选股 搜索
    public static final String EVENT_CHOOSE_SEARCH_CLICK = "Choose_search_click";

    /////////////////////////////////////////////
    // 课程 banner
    public static final String EVENT_CURRICULUM_BANNER_CLICK = "Curriculum_banner_click";

    // 课程 课程click
    public static final String EVENT_CURRICULUM_CLICK = "Curriculum_click";

    // 直播间 直播
    public static final String EVENT_LIVE_UNLOCK_CLICK = "Live_unlock_click";
    public static final String EVENT_LIVE_TALK_CLICK = "Live_talk_click";

    // 课程 课程二级页
    public static final String EVENT_CURRICULUM_UNLOCK_CLICK = "Curriculum_unlock_click";
    public static final String EVENT_CURRICULUM_LEARN_LIST_CLICK = "Curriculum_learn_list_click";

    // 我的 编辑
    public static final String EVENT_MINE_EDIT_CLICK = "Mine_edit_click";
    public static final String EVENT_MINE_PASSWORD_EDIT_CLICK = "Mine_password_edit_click";
    public static final String EVENT_MINE_WECHAT_EDIT_CLICK = "Mine_wechat_edit_click";

    // 我的 金币
    public static final String EVENT_MINE_COIN_CLICK = "Mine_coin_click";
    public static final String EVENT_MINE_COIN_ADD_CLICK = "Mine_coin_add_click";

    // 我的
    public static final String EVENT_MINE_RIGHT_CLICK = "Mine_right_click";
    public static final String EVENT_MINE_MESSAGE_CLICK = "Mine_message_click";
    public static final String EVENT_MINE_ORDER_CLICK = "Mine_order_click";
    public static final String EVENT_MINE_SUBSCRIBE_CLICK = "Mine_subscribe_click";
    public static final String EVENT_MINE_ROBOT_CLICK = "Mine_robot_click";
    public static final String EVENT_MINE_ADVICE_CLICK = "Mine_advice_click";
    public static final String EVENT_MINE_TEL_CLICK = "Mine_tel_click";
    public static final String EVENT_MINE_TEST_CLICK = "Mine_test_click";
    public static final String EVENT_MINE_AD_CLICK = "Mine_ad_click";
    public static final String EVENT_MINE_AGREEMENT_CLICK = "Mine_agreement_click";

    // 直播间
    public static final String EVENT_LIVE_HOUSE_STAY = "Live_house_stay";
    /**
     * Pairs by name with getLiveStay, which reports the stay under stay_time. The house stay event
     * uses house_stay_time instead.
     */
    public static final String EVENT_LIVE_STAY = "Live_stay";
    /**
     * Pairs by name with getLiveRecord, which adds history_live_id beside live_id.
     */
    public static final String EVENT_LIVE_RECORD = "Live_record";

    // 个股
    public static final String EVENT_STOCK_ENTER = "Stock_enter";
    public static final String EVENT_STOCK_CHART_CHOSE_CLICK = "Stock_chart_choose_click";
    public static final String EVENT_STOCK_TAB_CLICK = "Stock_tab_click";
    public static final String EVENT_STOCK_BOTTOM_ICON_CLICK = "Stock_bottom_icon_click";
    public static final String EVENT_STOCK_BOTTOM_ENTER_CLICK = "Stock_bottom_enter_click";


    // 主页 退出登录 切换ID
    public static final String EVENT_LOGIN_TOKEN_UPDATE = "Login_token_update";
    public static final String EVENT_LOGIN_INIT = "Login_init";
    public static final String EVENT_LOGIN_SMS_CLICK = "Login_sms_click";
    public static final String EVENT_LOGIN_PASSWORD_FORGET = "Login_password_forget";
    /**
     * Pairs by name with getLoginTypeClick. EVENT_LOGIN_SUCCESS below pairs with getLoginSuccess,
     * which builds the same map.
     */
    public static final String EVENT_LOGIN_TYPE_CLICK = "Login_type_click";
    public static final String EVENT_LOGIN_SUCCESS = "Login_succes";

    ///////////////////////////////////////////////////////////////////////
    // 明投
    public static final String EVENT_INVEST_CELEBRATE = "Invest_celebrate";
    public static final String EVENT_INVEST_FOLLOW_ALL_CLICK = "Invest_follow_all_click";
    public static final String EVENT_INVEST_FOLLOW_ENTER_CLICK = "Invest_follow_enter_click";
    public static final String EVENT_INVEST_STRATEGY_ALL_CLICK = "Invest_strategy_all_click";
    public static final String EVENT_INVEST_STRATEGY_ENTER_CLICK = "Invest_strategy_enter_click";
    public static final String EVENT_INVEST_FUNCTION_ALL_CLICK = "Invest_function_all_click";
    public static final String EVENT_INVEST_FUNCTION_ENTER_CLICK = "Invest_function_enter_click";
    public static final String EVENT_INVEST_TRADE_ALL_CLICK = "Invest_trade_all_click";
    public static final String EVENT_INVEST_TRADE_ENTER_CLICK = "Invest_trade_enter_click";
    public static final String EVENT_INVEST_SEARCH_CLICK = "Invest_search_click";
    public static final String EVENT_INVEST_ENTER_ICON_CLICK = "Invest_enter_icon_click";
    public static final String EVENT_INVEST_SUBSCRIBE_CLICK = "Invest_subscribe_click";
    public static final String EVENT_INVEST_BANNER_CLICK = "Invest_banner_click";

    public static final String EVENT_INVEST_SECOND_GT_ENTER_CLICK = "Invest_second_gt_enter_click";
    public static final String EVENT_INVEST_SECOND_PRIVATE_ENTER_CLICK = "Invest_second_private_enter_click";
    public static final String EVENT_INVEST_SECOND_PROPERTY_ENTER_CLICK = "Invest_second_property_enter_click";
    public static final String EVENT_INVEST_SECOND_SMART_ENTER_CLICK = "Invest_second_smart_enter_click";

    ///////////////////////////////////////////////////////////////////////
    /**
     * app类 基础属性
     *
     * @param startTimeStamp 时间戳
     * @param endTimeStamp   时间戳
     * @param event_type     业务类型
     * @return 通用事件
     */
    public static TreeMap<String, Object> getCommonEvent(String event_type, long startTimeStamp, long endTimeStamp) {
        // The keys iterate as endTimeStamp, event, startTimeStamp because TreeMap sorts them. Both
        // timestamps are boxed to Long and stored as given, with no check on their order.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("event", event_type);  // 上报
        map.put("startTimeStamp", startTimeStamp);  // 上报
        map.put("endTimeStamp", endTimeStamp); // 上报
        return map;
    }

    // 首页 加载时回传
    public static TreeMap<String, Object> getHomeLoadInit(long stay_time) {
        // Single-key map. A new map is built on each call, so a caller may add keys to it without
        // affecting any other event.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("stay_time", stay_time);  // 上报
        return map;
    }

    // 首页 - 点击banner图时 回传
    public static TreeMap<String, Object> getHomeBannerClick(int site_id, int ad_id) {
        // Both IDs are boxed to Integer. getInvestBannerClick produces the same two keys, so these
        // events differ only in the event ID sent with them.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("site_id", site_id);  // 上报
        map.put("ad_id", ad_id); // 上报
        return map;
    }

    // 首页 - 点击资讯栏icon（选股、课程）
    public static TreeMap<String, Object> getHomeEnterIconClick(int enter_id) {
        TreeMap<String, Object> map = new TreeMap<>();
        // Uses the same key, enter_id, as getQuotationIconEnterClick and getInvestEnterIconClick.
        // Only the event ID tells them apart.
        map.put("enter_id", enter_id);  // 上报
        return map;
    }

    // 首页 - 点击直播房
    public static TreeMap<String, Object> getHomeLiveClick(int live_id, int live_state) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("live_id", live_id);  // 上报
        // live_state is stored exactly as passed. There is no range check, so any int goes
        // through.
        map.put("live_state", live_state); // 上报
        return map;
    }

    // 首页 - 点击策略资讯栏切换
    public static TreeMap<String, Object> getHomeStrategyClick(int strategy_id) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("strategy_id", strategy_id);  // 上报
        return map;
    }

    // 首页 - 点击关注
    public static TreeMap<String, Object> getHomeFollowClick(int follow_id) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("follow_id", follow_id);  // 上报
        return map;
    }

    // 首页 - 点击资讯栏目切换
    public static TreeMap<String, Object> getHomeNewsClick(int type_id, int news_id) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("type_id", type_id);  // 上报
        // A news_id of 0 counts as absent. getHomeNewsClick(3, 0) yields only {type_id=3}, while
        // getHomeNewsClick(3, 17) yields {news_id=17, type_id=3} in TreeMap key order.
        if (news_id != 0) {
            map.put("news_id", news_id); // 上报
        }
        return map;
    }

    /////////////////////////////////////////////////////////////////////////////////////////

    // 行情 - 点击行情栏icon
    public static TreeMap<String, Object> getQuotationIconEnterClick(int enter_id) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("enter_id", enter_id);  // 上报
        return map;
    }

    // 行情 - 点击搜索时回传
    public static TreeMap<String, Object> getQuotationSearchStock(String search_code, int code_type) {
        TreeMap<String, Object> map = new TreeMap<>();
        // TreeMap accepts null values, so a null search_code is stored under its key rather than
        // dropped. Only a null key would throw.
        map.put("search_code", search_code);  // 上报 搜索的股票代码
        map.put("code_type", code_type);  // 上报 股票类型 1-沪 2-深 3-创业板 4-基金
        return map;
    }
    /////////////////////////////////////////////////////////////////////////////////////////

    // 选股 - 点击图标
    public static TreeMap<String, Object> getChooseIconClick(String icon_name) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("icon_name", icon_name);  // 上报 icon_name tip点击的图标名称
        return map;
    }

    // 选股 - 我的选股点击筛选悬停页面“确定”后
    public static TreeMap<String, Object> getChooseSelctChooseClick(String type, String option) {
        // type and option must be non-null, because length() is called on both. An empty string
        // leaves its key out of the map.
        TreeMap<String, Object> map = new TreeMap<>();
        if (type.length() > 0) {
            // Any value that contains a comma loses its last character. A list built with a
            // trailing separator, such as "1,2,", is sent as "1,2". A value with no comma is kept
            // whole.
            if (type.contains(",")) {
                map.put("type", type.substring(0, type.length() - 1));
            } else {
                map.put("type", type);
            }
        }
        // option is handled apart from type, so the map can end up with type only, option only,
        // both or neither.
        if (option.length() > 0) {
            if (option.contains(",")) {
                // Same trimming as for type: "a,b," becomes "a,b", and "a" stays "a".
                map.put("option", option.substring(0, option.length() - 1));
            } else {
                map.put("option", option);
            }
        }
        return map;
    }

    /////////////////////////////////////////////////////////////////////////////////////////

    // 课程 - 点击banner图
    public static TreeMap<String, Object> getCurriculumBannerClick(int ad_id) {
        TreeMap<String, Object> map = new TreeMap<>();
        // Only ad_id is sent. Unlike the home and invest banner builders, there is no site_id.
        map.put("ad_id", ad_id);
        return map;
    }

    // 课程 - 点击课程
    public static TreeMap<String, Object> getCurriculumClick(int curriculum_id, int cost_type, long stay_time) {
        TreeMap<String, Object> map = new TreeMap<>();
        // In the returned map the keys sort as cost_type, curriculum_id, stay_time. The two ints
        // are boxed to Integer and stay_time to Long.
        map.put("curriculum_id", curriculum_id);  // 上报 curriculum_id 课程id
        map.put("cost_type", cost_type);  // 上报 1-公开 2-限时免费 3-付费
        map.put("stay_time", stay_time);  // 上报 stay_time 停留时长，单位毫秒
        return map;
    }

    // 课程 - 点击课程列表
    public static TreeMap<String, Object> getCurriculumLearnListClick(int curriculum_id, int class_id, long watch_time) {
        TreeMap<String, Object> map = new TreeMap<>();
        // watch_time is a long boxed to Long, while both IDs are boxed to Integer. Zero values are
        // sent as 0, not omitted.
        map.put("curriculum_id", curriculum_id);  // 上报 curriculum_id 课程id
        map.put("class_id", class_id);  // 上报 class_id 章节id
        map.put("watch_time", watch_time);  // 上报 watch_time 观看时长，单位毫秒
        return map;
    }

    // 课程 - 点击解锁
    public static TreeMap<String, Object> getCurriculumUnlockClick(int curriculum_id) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("curriculum_id", curriculum_id);  // 上报 curriculum_id 课程id
        return map;
    }
    //////////////////////////////////////////////////////////////////////////
    // 我的 - 点击轮播图
    public static TreeMap<String, Object> getMineAdClick(int ad_id) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("ad_id", ad_id);  // 上报 ad_id 广告id
        return map;
    }

    // 直播间 - 点击退出回传
    public static TreeMap<String, Object> getLiveHouseStayClick(int live_id, int live_state, long house_stay_time) {
        // Three-key form for the live room. getLiveStay and getLiveRecord report the stay under
        // stay_time, not house_stay_time.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("live_id", live_id);  // 上报 live_id 直播间id
        map.put("live_state", live_state);  // 上报 live_state 是否在回放直播 1-直播 2-回放
        map.put("house_stay_time", house_stay_time);  // 上报 house_stay_time 在直播间停留时长，单位毫秒
        return map;
    }

    // 直播间 - 点击退出回传
    public static TreeMap<String, Object> getLiveStay(int live_id, long stay_time) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("live_id", live_id);  // 上报 live_id 直播间id
        map.put("stay_time", stay_time);  // 上报 stay_time 停留时长，单位毫秒
        return map;
    }

    // 直播间 - 点击退出回传
    public static TreeMap<String, Object> getLiveRecord(int live_id, int history_live_id, long stay_time) {
        TreeMap<String, Object> map = new TreeMap<>();
        // history_live_id is a second integer ID beside live_id. Both are plain ints, so 0 is sent
        // as 0 rather than left out, unlike news_id in getHomeNewsClick.
        map.put("live_id", live_id);  // 上报 live_id 直播间id
        map.put("history_live_id", history_live_id);  // 上报 history_live_id 直播间互动记录id
        map.put("stay_time", stay_time);  // 上报 stay_time 停留时长，单位毫秒
        return map;
    }

    // 直播间 - 点击发言时回传
    public static TreeMap<String, Object> getLiveTalkClick(int live_id) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("live_id", live_id);  // 上报 live_id 直播间id
        return map;
    }

    // 直播间 - 点击解锁按钮
    public static TreeMap<String, Object> getLiveUnlockClick(int live_id) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("live_id", live_id);  // 上报 live_id 直播间id
        return map;
    }

    // 个股 - 个股停留
    public static TreeMap<String, Object> getStockEnter(String stock) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("stock", stock);  // 上报 股票代码
        return map;
    }

    // 个股 - 个股周期切换
    public static TreeMap<String, Object> getStockChartChooseClick(int chart_type, String chart_name) {
        TreeMap<String, Object> map = new TreeMap<>();
        // chart_type is an int and chart_name a String. Both are stored even when chart_name is
        // null, since TreeMap allows null values.
        map.put("chart_type", chart_type);  // 上报 chart_type 周期类型
        map.put("chart_name", chart_name);  // 上报 chart_name 周期名称
        return map;
    }

    // 个股 - 切换tab
    public static TreeMap<String, Object> getStockTabClick(String tab_name) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("tab_name", tab_name);  // 上报 tab_name 选项名称
        return map;
    }

    // 个股 - 页面底部icon
    public static TreeMap<String, Object> getStockBottomEnterClick(String icon_name) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("icon_name", icon_name);  // 上报 icon_name 入口名称
        return map;
    }

    // 个股 - 页面底部icon
    public static TreeMap<String, Object> getStockBottomIconClick(int icon_id) {
        TreeMap<String, Object> map = new TreeMap<>();
        // Unlike getStockBottomEnterClick, which sends a String icon_name, this builder sends an
        // int under icon_id.
        map.put("icon_id", icon_id);  // 上报 icon_id icon_id
        return map;
    }

    // 首页 个股页 点击订阅或关注 进入自选股管理页面 回传
    public static TreeMap<String, Object> getStockAdd(String type, String stock) {
        TreeMap<String, Object> map = new TreeMap<>();
        // Both values are Strings stored as given. The type key here holds the raw String with
        // none of the comma trimming done in getChooseSelctChooseClick.
        map.put("type", type);  // 上报 type
        map.put("stock", stock);  // 上报 stock
        return map;
    }

    public static TreeMap<String, Object> getLoginTypeClick(LoginType type) {
        TreeMap<String, Object> map = new TreeMap<>();
        // The enum's ordinal is sent, so the order of the LoginType constants is part of the
        // reported data: SMS gives 1 and WECHAT gives 4. Reordering the constants or inserting one
        // shifts every later value. A null type throws on ordinal().
        map.put("login_type", type.ordinal());  // 上报 登录方式的序号
        return map;
    }

    public static TreeMap<String, Object> getLoginSuccess(LoginType type) {
        // Reuses the click builder, so a success event carries the same single login_type key as
        // the click event.
        return getLoginTypeClick(type);
    }

    // 通用明投事件
    // 投顾详情
    public static TreeMap<String, Object> getInvestCelebrate(int scholar_id) {
        TreeMap<String, Object> map = new TreeMap<>();
        // The scholar_id argument is stored under the key celebrate_id. The receiving side sees
        // only celebrate_id.
        map.put("celebrate_id", scholar_id);  // 上报
        return map;
    }

    // 关注投资进入
    public static TreeMap<String, Object> getInvestFollowEnterClick(String follow_type) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("follow_type", follow_type);
        return map;
    }

    // 策略进入
    public static TreeMap<String, Object> getInvestStrategyEnterClick(String stategy_id) {
        TreeMap<String, Object> map = new TreeMap<>();
        // Stored as a String, whereas getHomeStrategyClick stores strategy_id as an int. The two
        // events send the same key with different value types.
        map.put("strategy_id", stategy_id);
        return map;
    }

    // 功能进入
    public static TreeMap<String, Object> getInvestFunctionEnterClick(int function_id) {
        TreeMap<String, Object> map = new TreeMap<>();
        // function_id is boxed to Integer. getInvestTradeEnterClick below follows the same
        // single-int pattern with trade_id.
        map.put("function_id", function_id);
        return map;
    }

    // 交易进入
    public static TreeMap<String, Object> getInvestTradeEnterClick(int trade_id) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("trade_id", trade_id);
        return map;
    }

    // 投顾icon
    public static TreeMap<String, Object> getInvestEnterIconClick(int enter_id) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("enter_id", enter_id);
        return map;
    }

    // 明投 - 点击banner图时 回传
    public static TreeMap<String, Object> getInvestBannerClick(int site_id, int ad_id) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("site_id", site_id);  // 上报
        map.put("ad_id", ad_id); // 上报
        return map;
    }


    /**
     * getLoginTypeClick reports the ordinals of these constants, so their order fixes the numbers,
     * from OTHER at 0 through YM at 6.
     */
    public enum LoginType {
        /**
         * OTHER is first, so it is reported as 0.
         */
        OTHER,
        SMS,
        PWD,
        QQ,
        WECHAT,
        APPLE,
        /**
         * YM is the last constant, with ordinal 6. Adding new constants after it keeps every
         * existing value unchanged.
         */
        YM
    }
}
