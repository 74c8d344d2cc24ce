/*
 * Collects endpoint paths as public static strings, relative like most ApiService paths. Several
 * repeat ApiService paths or each other, such as Home_Banner_List and Home_Banner_List_Bottom, or
 * FOLLOW_ACCOUNT_LIST and Home_Follow_Accont_List. Changing one value leaves its duplicates
 * unchanged.
 */
package com.rentetia.net;

/**
 * The fields are not final, so an assignment anywhere changes the path seen by every later reader
 * in the process.
 */
public class UrlConstant {

    //直播 - 课程分类列表
    public static String Course_cate = "zfxf-live/curriculum/category_list";

    //banner
    public static String Course_banner = "zfxf-api/img/banner_list_banner";

    //课程列表
    public static String Course_list = "zfxf-live/curriculum/list";

    //APP获取24小时新闻
    public static String Home_7_24 = "zfxf-hq-server/stock/news_telegraph";

    //SC用户关注的标签列表
    public static String FOLLOW_ACCOUNT_LIST = "zfxf-ai/follow_account/list";

    //APP获取轮播图
    public static String Home_Banner_List = "zfxf-api/img/banner_list";

    //APP获取轮播图2
    public static String Home_Banner_List2 = "zfxf-api/img/banner_list2";

    //APP首页金池股
    public static String Home_Gold_Pool_List = "zfxf-ai/tactic/selectTacticStockPool";

    //APP获取轮播图bottom
    public static String Home_Banner_List_Bottom = "zfxf-api/img/banner_list";

    //APP获取通道列表
    public static String Home_Channel_List = "zfxf-api/img/icon_list";

    //APP首页-所有标签
    public static String Home_Follow_Accont_List = "zfxf-ai/follow_account/list";

    //直播间列表
    public static String Home_Vide_Living_List = "zfxf-live/broadcast/list";

    //首页的资讯列表
    public static String Home_Think_For = "zfxf-live/information/list";

    //关注资讯行情列表
    public static String Home_Option_News = "zfxf-api/concern_stock/news_4002";

    //板块资讯行情列表
    public static String Home_Plate_News = "zfxf-hq-server/stock/news_4002";
}
