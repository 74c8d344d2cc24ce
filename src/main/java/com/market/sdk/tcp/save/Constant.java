/*
 * Shared constants for the market SDK: string keys naming stock fields, a request-count cap, two
 * request-type codes, market clock times, and the file, database and table names the saving code
 * uses.
 */
package com.market.sdk.tcp.save;

public class Constant {
    public static final int DATA_VERSION = 2;
    public static final int MAX_REQUEST_COUNT = 999;//请求最大的个数
    public static final String STOCK_CODE_TYPE = "mCodeType";//股票codetype
    public static final String CODE = "mCode";  //股票code
    public static final String CODE_TWO = "mCode2"; //股票code2
    public static final String CODE_NAME = "mCodeName"; //股票名字

    public static final String STOCK_CIRCULATE_A = "mfLtag";//流通A股
    public static final String STOCK_FIVE_DAY_VOL = "ml5DayVol";//5日总量
    public static final String STOCK_BLOCK_NAME = "blockName"; //板块名称
    public static final String STOCK_BLOCK_LEVEL = "blockLevel";//板块级别
    public static final String UP_PRICE = "upPrice";//涨停价
    public static final String DOWN_PRICE = "downPrice";//跌停价
    public static final String PRE_CLOSE_PRICE = "preClose";//预收盘价格
    public static final String SLASH = "/";//斜杠
    public static final String PERCENTAGE = "%";//百分比
    /**
     * These are plain int codes, so any value other than 1 or 2 matches neither request type.
     */
    public static final int CODE_INITIATIVE_TYPE = 1;//主动请求数据
    public static final int CODE_PUSH_TYPE = 2;//新增股票，push数据
    /**
     * The times are zero-padded 24-hour "HH:mm" strings, so they also sort correctly as plain
     * strings: "09:09" < "09:25" < "09:29".
     */
    public static final String PANEL_START_TIME = "09:25";//盘面开始时间
    public static final String START_TIME = "09:29"; //开市开始
    public static final String SERVER_START_TIME = "09:09"; //临时开市开始
    public static final String CODE_INFO_JSON = "codeinfo.json";//基础集合字段
    /**
     * The zip name is spelled "codeInfo" and the JSON name "codeinfo", so on case-sensitive file
     * systems the two names do not share a stem.
     */
    public static final String CODE_INFO_ZIP = "codeInfo.zip";//压缩
    public static final String SYSTEM_CODE_TIME = "sys_code_time";//基础集合字段的更新时间
    public static final String QUEUE_TAG = "QueueMsg";//Queue标识
    public static final String DATABASE_NAME = "codeInfo.db";
    public static final String TABLE_NAME = "RealTimeComplement";
    public static final int INIT_CODE_TAB_KEY = 10069;
}
