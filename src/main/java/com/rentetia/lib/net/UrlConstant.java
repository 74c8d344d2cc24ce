/*
 * Holds the request paths used across the app as static String fields. The paths are relative,
 * with no host and no leading slash. The fields before the stock section are static but not final,
 * so any code can reassign them at run time. The fields in the stock section are final constants.
 * Each field is a bare string, and nothing here joins it to a base address or checks it.
 */
package com.rentetia.lib.net;

/**
 *  所有接口地址
 */
public class UrlConstant {

    // 主页 7 X 24
    public static String Home_7_24 = "zfxf-hq-server/stock/news_telegraph";

    // 主页轮播图
    public static String Home_Banner_List = "zfxf-api/img/banner_list";
    /**
     * Holds the same path as Home_Banner_List. The two are separate fields, so reassigning one
     * leaves the other unchanged.
     */
    public static String Home_Banner_List_Bottom = "zfxf-api/img/banner_list";
    /**
     * A distinct path from the two banner fields above. It differs only by its trailing 2.
     */
    public static String Home_Banner_List2 = "zfxf-api/img/banner_list2";

    // 主页频道图标
    public static String Home_Channel_List = "zfxf-api/img/icon_list";

    // 大盘资讯
    public static String Home_Plate_News = "zfxf-hq-server/stock/news_4002";

    // 自选股票新闻
    public static String Home_Option_News = "zfxf-api/concern_stock/news_4002";

    // 主页视频直播
    public static String Home_Vide_Living_List = "zfxf-live/broadcast/list";

    // 主页黄金坑
    public static String Home_Gold_Pool_List = "zfxf-ai/tactic/selectTacticStockPool";

    // 主页关注账号
    public static String Home_Follow_Accont_List = "zfxf-ai/follow_account/list";
    /**
     * Same value as Home_Follow_Accont_List, kept as an independent field. Changing either one
     * does not affect the other.
     */
    public static String FOLLOW_ACCOUNT_LIST="zfxf-ai/follow_account/list";
    // 开始之前要关注
    public static String Home_Think_For = "zfxf-live/information/list";

    // 课程轮播图
    public static String Course_banner = "zfxf-api/img/banner_list_banner";
    // 课程类表
    public static String Course_list = "zfxf-live/curriculum/list";
    // 课程分类
    public static String Course_cate = "zfxf-live/curriculum/category_list";


    /**
     * -------------------------------------------自选股票接口-----------------------------------------
     */
    // 获取用户股票分组列表
    public static final String PLUGIN_URL_STOCK_GROUP_LIST = "vip/pick/group/list";
    // 获取用户某个分组下的股票列表
    public static final String PLUGIN_URL_STOCK_LIST_BY_GROUP = "vip/pick/detail/page";
    // 给用户添加一个股票分组
    public static final String PLUGIN_URL_STOCK_GROUP_ADD = "vip/pick/group/add";
    // 修改用户的分组名称
    public static final String PLUGIN_URL_STOCK_GROUP_UPDATE = "vip/pick/group/update";
    // 批量移动调整自选股票分组排序接口
    public static final String PLUGIN_URL_STOCK_GROUP_SORT = "vip/pick/group/sort";
    // 批量调整分组的排序接口
    public static final String PLUGIN_URL_STOCK_BATCH_UPDATE = "vip/pick/batch/update";
    // 删除用户的某个自定义分组
    public static final String PLUGIN_URL_STOCK_GROUP_DELETE = "vip/pick/group/delete";
    // 保存选股策略对应的分析测评结论
    public static final String PLUGIN_URL_STOCK_FOLLOW = "vip/pick/follow";
    //  批量添加自选
    public static final String PLUGIN_URL_STOCK_BATCH_ADD = "vip/pick/batch/add";
    // 快速加入自定义股票分种（一次加入多个）
    public static final String PLUGIN_URL_STOCK_BATCH_ADD_TO_GROUPS = "vip/pick/batch/addToGroups";
    // 批量删除自选股票
    public static final String PLUGIN_URL_STOCK_BATCH_DEL = "vip/pick/batch/del";
}
