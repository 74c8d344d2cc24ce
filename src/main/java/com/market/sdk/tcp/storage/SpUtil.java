/*
 * Process-wide singleton that owns one SQLiteDatabase opened through SQLiteHelper and forwards
 * code-table reads and writes to DbManager. init(Context) must run before the other methods, since
 * the database field stays null until then and insertAll returns false in that state. Lookups by
 * several codes or types build an IN clause with one placeholder per value. close releases the
 * database, and init must be called again before further use.
 */
package com.market.sdk.tcp.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.market.sdk.tcp.entity.RealTimeComplement;

import java.util.List;

public class SpUtil {
    private static SpUtil instance;
    private SQLiteDatabase sqLiteDatabase;
    private SQLiteHelper sqLiteHelper;

    private SpUtil() {

    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized SpUtil getInstance() {
        if (instance == null) {
            instance = new SpUtil();
        }
        return instance;
    }

    /**
     * getReadableDatabase normally returns the same writable database as getWritableDatabase. That
     * is why inserts and deletes work through it.
     */
    public void init(Context context) {
        sqLiteHelper = new SQLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();
    }

    public boolean insertAll(List<RealTimeComplement> lists) {
        boolean result = false;
        if (sqLiteDatabase != null && lists != null) {
            result = DbManager.insertBySql(sqLiteDatabase, lists);
        }
        return result;
    }

    public RealTimeComplement findByStockCode(String stockCode) {
        // A null or empty code returns null without querying.
        if (TextUtils.isEmpty(stockCode)) {
            return null;
        }
        return DbManager.findByStockCode(sqLiteDatabase, RealTimeComplement.class, stockCode);
    }

    public RealTimeComplement findByStockCodeAndStockType(String stockCode, int stockType) {
        if (TextUtils.isEmpty(stockCode)) {
            return null;
        }
        return DbManager.findByStockCodeAndStockType(sqLiteDatabase, RealTimeComplement.class, stockCode, stockType);
    }

    public RealTimeComplement findByAliasStockCode(String aliasStockCode) {
        if (TextUtils.isEmpty(aliasStockCode)) {
            return null;
        }
        return DbManager.findByAliasStockCode(sqLiteDatabase, RealTimeComplement.class, aliasStockCode);
    }

    /**
     * For example, {"600000", "000001"} gives "mCode in (?,?)" with both codes bound in order. A
     * null array returns null rather than an empty list.
     */
    public List<RealTimeComplement> findByArgs(String[] args) {
        if (args != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(Constant.CODE + " in (");
            for (int i = 0; i < args.length; i++) {
                if (i != args.length - 1) {
                    sb.append("?,");
                } else {
                    sb.append("?");
                }
            }

            sb.append(")");

            return DbManager.findByArgs(sqLiteDatabase, RealTimeComplement.class, sb.toString(), args);

        }
        return null;
    }

    /**
     * Same IN-clause construction as findByArgs, applied to the type column.
     */
    public List<RealTimeComplement> findStockList(String[] types) {
        if (types != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(Constant.STOCK_CODE_TYPE + " in (");
            for (int i = 0; i < types.length; i++) {
                if (i != types.length - 1) {
                    sb.append("?,");
                } else {
                    sb.append("?");
                }
            }
            sb.append(")");
            return DbManager.findByArgs(sqLiteDatabase, RealTimeComplement.class, sb.toString(), types);
        }
        return null;
    }

    /**
     * Passing no types counts the default type set chosen in DbManager.selectStockCount.
     */
    public long selectStockCount(String... types) {
        return DbManager.selectStockCount(sqLiteDatabase, types);
    }

    /**
     * Removes every row but keeps the table and its schema.
     */
    public void deleteTable() {
        sqLiteDatabase.execSQL("DELETE FROM " + Constant.TABLE_NAME);
    }

    /**
     * The instance keeps the closed database afterwards, so init must run again before further
     * use.
     */
    public void close() {
        if (sqLiteDatabase != null) {
            sqLiteDatabase.close();
        }
    }


}
