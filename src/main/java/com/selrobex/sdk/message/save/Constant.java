/*
 * Shared constants: database name, version, table and column names, asset file names, trading-day
 * time strings in HH:mm form, two type codes, a request cap and preference keys.
 */
package com.selrobex.sdk.message.save;

public class Constant {
    /**
     * 数据库版本号
     */
    public static final int DATA_VERSION = 2;
    public static final String QUEUE_TAG = "YRKJQueue";
    public static final String DATABASE_NAME = "codeInfo.db";
    public static final String TABLE_NAME = "RealTimeComplement";

    /**
     * Column names for code records; STOCK_* below are further column names in the same naming
     * style.
     */
    public static final String CODE = "mCode";
    public static final String CODE_NAME = "mCodeName";
    public static final String CODE_TWO = "mCode2";

    public static final String STOCK_CODE_TYPE = "mCodeType";
    public static final String STOCK_CIRCULATE_A = "mfLtag";
    public static final String STOCK_BLOCK_NAME = "blockName";
    public static final String STOCK_FIVE_DAY_VOL = "ml5DayVol";

    /**
     * File names for the code info data, as JSON and as a zip archive.
     */
    public static final String CODE_INFO_JSON = "codeinfo_v2.json";
    public static final String CODE_INFO_ZIP = "codeInfo.zip";
    /**
     * Times are plain HH:mm strings, not parsed values; any comparison against them depends on the
     * same zero-padded format.
     */
    public static final String PANEL_START_TIME = "09:25";

    public static final String SERVER_START_TIME = "09:03";

    public static final String START_TIME = "09:29";
    /**
     * Two distinct type codes, 1 and 2; code comparing them must use these constants rather than
     * literals.
     */
    public static final int CODE_INITIATIVE_TYPE = 1;
    public static final int CODE_PUSH_TYPE = 2;
    public static final int MAX_REQUEST_COUNT = 999;
    public static final String SYSTEM_CODE_TIME = "sys_code_time";
    public static final String SLASH = "/";
    public static final String PRE_CLOSE_PRICE = "preClose";
    public static final String UP_PRICE = "upPrice";
    public static final String DOWN_PRICE = "downPrice";
}
