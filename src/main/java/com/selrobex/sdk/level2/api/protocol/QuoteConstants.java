/*
 * Holds the string keys, separators, market codes and numeric message types that the request and
 * response builders share.
 */
package com.selrobex.sdk.level2.api.protocol;

public class QuoteConstants {
	/**
	 * Both heartbeat markers are REQUEST_SEPARATION with a single leading digit, 1 or 0.
	 */
	public static final String HEARTBEAT_BREAK_SEPARATION = "1$_";
	public static final String HEARTBEAT_SEPARATION = "0$_";
	public static final String REQUEST_SEPARATION = "$_";
	public static final String LOG_TAG = "YRKJ";
	public static final String DOT = ".";
	/**
	 * Map key under which BuildRequestParams stores the step_tread URL in its query requests.
	 */
	public static final String DEFALULT_KEY = "64153";
	public static final String DEFAULT_CHATSET_GBK = "GBK";
	public static final String DEFAULT_CHATSET_UTF8 = "utf8";
	/**
	 * Compared with the code type returned by CommUtil.disposeStock to choose Shanghai or Shenzhen
	 * handling.
	 */
	public static final String MARKET_TYPE_SH = "SH";
	public static final String MARKET_TYPE_SZ = "SZ";
	//发送方式 1-订阅 2-取消订阅 3-查询
	public static final String REQUEST_TYPE_SUBSCRIPTION = "1";
	public static final String REQUEST_TYPE_CANCEL = "2";
	public static final String REQUEST_TYPE_QUERY = "3";

	//查询断层成交数据
	public static final String SPECIFIC_TRADE_INDEX = "tradeIndex";
	public static final String SPECIFIC_TRADE_LIMIT = "limit";
	public static final String SPECIFIC_TRADE_PAGE = "page";
	public static final String SPECIFIC_TRADE_PAGESIZE = "pageSize";
	public static final String SPECIFIC_TRADE_SORT = "sort";
	public static final String SPECIFIC_STOCK_CODE = "stockCode";
	public static final short BOURSE_STOCK_GD_KSH = 0x1106;
	public static final short BOURSE_STOCK_KSH = 0x110F;
	public static final short BOURSE_STOCK_SH = 0x1100;
	public static final short BOURSE_STOCK_SZ = 0x1200;
	public static final short BOURSE_STOCK_SZ_CYB = 0x120D;//创业板
	/**
	 * BuildRequestParams pairs each of these action numbers with a message type string of the same
	 * digits.
	 */
	public static final int ACTION_SH_SUBSCRIPTION_DEAL = 1001;
	public static final int ACTION_SZ_SUBSCRIPTION_DEAL = 2001;
	//深度行情
	public static final int ACTION_SH_SUBSCRIPTION_DEAL_LEVEL_TWO = 1004;
	public static final int ACTION_SZ_SUBSCRIPTION_DEAL_LEVEL_TWO = 2004;
	public static final int REQUEST_CODE_SUCCESS = 200;
	public static final int REQUEST_CODE_ERROR = 1000;
	//获取验签 ACTION_PUSH_REGISTER
	public static final String ACTION_PUSH_REGISTER = "A101";
	//订阅 ACTION_PUSH_SUBSCRIPTION
	public static final String ACTION_PUSH_SUBSCRIPTION = "B201";
}
