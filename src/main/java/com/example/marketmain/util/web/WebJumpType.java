/*
 * Collects the string codes that name web jump targets as constants on an annotation with source
 * retention. The annotation itself is dropped at compile time, but its String fields are
 * implicitly public static final compile-time constants, so their values are inlined wherever they
 * are used.
 */
package com.example.marketmain.util.web;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 1000 百度好运道：1000
 * 1001 客服：1001
 * 1002 关于我们：1002
 * 1003 申报的声明：1003
 * 1004 隐私协议：1004
 * 1005 用户协议：1005
 * 1006 传入H5跳转地址：1006 (需要传入网页）
 */
@Retention(RetentionPolicy.SOURCE)
public @interface WebJumpType {
   /**
    * Each code is a distinct four-digit string, running from 1000 to 1016 in declaration order.
    */
   String baidu_good="1000";
   String customer_service="1001";
   String about_us="1002";
   String declaration="1003";
   String privacy_policy="1004";
   String user_agreement="1005";
   String h5="1006";
   String follow_invest_list="1007";
   String follow_invest_detail="1008";
   String market_news="1009";
   String my_order="1010";//我的圈子-圈子
   String my_special="1011";//我的圈子-专栏
   String gold_pool_list="1012";//金池管理列表页
   String gold_pool_detail="1013";//金池管理详情
   String infor_detail="1014";//资讯详情页
   String pay="1015";//确认支付
   String my_contract_list="1016";//我的-合同列表

}
