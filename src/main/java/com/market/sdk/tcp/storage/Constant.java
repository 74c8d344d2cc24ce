/*
 * Shared constants for the local code-table storage: the database file and table names, the column
 * names used to build SQL, file names, time-of-day strings and a few numeric settings. The column
 * strings must equal the entity's field names, because the table's columns are created from those
 * field names while the batch insert and the lookups refer to them through these constants.
 */
package com.market.sdk.tcp.storage;

public class Constant {

    public static final String QUEUE_TAG = "QueueMsg";

    /**
     * 每次请求代码数
     */
    public static final int MAX_REQUEST_COUNT = 999;
    /**
     * Passed to SQLiteOpenHelper as the schema version. Raising it makes SQLiteHelper.onUpgrade
     * rebuild the table, which empties it.
     */
    public static final int DATA_VERSION = 2;
    public static final int INIT_CODE_TAB_KEY = 10069;
    public static final String SYSTEM_CODE_TIME="sys_code_time";

    public static final String DATABASE_NAME = "codeInfo.db";
    public static final String TABLE_NAME = "RealTimeComplement";

    /**
     * Used as the lookup column for the primary code. CODE_TWO holds the alias code.
     */
    public static final String CODE = "mCode";
    public static final String CODE_TWO = "mCode2";
    public static final String CODE_NAME = "mCodeName";
    public static final String DOWN_PRICE = "downPrice";
    public static final String UP_PRICE = "upPrice";
    public static final String PRE_CLOSE_PRICE = "preClose";

    public static final String STOCK_CODE_TYPE = "mCodeType";
    public static final String STOCK_CIRCULATE_A = "mfLtag";
    public static final String STOCK_FIVE_DAY_VOL = "ml5DayVol";
    public static final String STOCK_BLOCK_NAME = "blockName";
    public static final String STOCK_BLOCK_LEVEL = "blockLevel";

    public static final String CODE_INFO_JSON = "codeinfo.json";
    public static final String CODE_INFO_ZIP = "codeInfo.zip";

    public static final String SERVER_START_TIME = "09:08";
    public static final String PANEL_START_TIME = "09:25";
    public static final String START_TIME = "09:29";

    public static final String SLASH = "/";
    public static final String PERCENTAGE = "%";

    public static final int CODE_PUSH_TYPE = 2;
    public static final int CODE_INITIATIVE_TYPE = 1;

}
