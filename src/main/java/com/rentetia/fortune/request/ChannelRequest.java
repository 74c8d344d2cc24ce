package com.rentetia.fortune.request;

/**
 * Uses the same imgType codes as BannerRequest; imgType defaults to 0 when unset.
 */
public class ChannelRequest {


    /**
     * 图片类型
     * { 0, “其他”},{1, “轮播图”},
     * { 2, “启动页”}, {3, “问专家”},
     * { 4, “盯着大盘”},{5, “产品列表”},
     * { 6, “头部广告”},{7, “大v空间图片”},
     * { 8, “AI选股图片”},{9, “我的页广告”},
     * { 10, “滚动广告”},{12, “牛彩广告”},
     * { 13, “股票列表广告”},{14, “侧弹框”},
     * { 15,“侧弹框广告”},{16, “导航图”},
     * { 17, “会员中心广告”},{18, “新闻广告”},
     * { 19, “首页浮层广告”},{20,“新手引导”}
     */
    public int imgType;
}
