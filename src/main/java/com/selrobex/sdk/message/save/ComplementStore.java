/*
 * Keeps code-table rows in SQLite behind a lazily created singleton, and init must run with a
 * Context before any other call. Every method reaches the database through db(), which gives null
 * until init has opened it or after it closes; reads then return an empty list or null, and writes
 * return false or do nothing. Writes insert rows in one transaction or delete them all. Reads
 * build "column=?" or "column in (?,…)" selections with bound arguments, and read maps each cursor
 * row to a RealTimeComplement by column position.
 */
package com.selrobex.sdk.message.save;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selrobex.sdk.message.entity.RealTimeComplement;

import java.util.ArrayList;
import java.util.List;

/**
 * The YRMarket code table (码表): one RealTimeComplement row per code, in SQLite
 * ({@link Constant#DATABASE_NAME}, table {@link Constant#TABLE_NAME}). Filled from the downloaded
 * code-table file (FileUtils.saveCodeChart), read to add names, previous close and limits to
 * quotes.
 */
public final class ComplementStore {

    /**
     * read() takes values by index 0 to 9 in this order, so a column added or moved here must be
     * moved there too; the autoincrement id is never selected.
     */
    private static final String[] COLUMNS = {
            Constant.CODE, Constant.CODE_TWO, Constant.CODE_NAME, Constant.STOCK_CODE_TYPE,
            Constant.PRE_CLOSE_PRICE, Constant.UP_PRICE, Constant.DOWN_PRICE,
            Constant.STOCK_FIVE_DAY_VOL, Constant.STOCK_CIRCULATE_A, Constant.STOCK_BLOCK_NAME};

    private static ComplementStore instance;

    /**
     * Set together in init and read under the same instance lock as db().
     */
    private Helper helper;
    private SQLiteDatabase db;

    private ComplementStore() {
    }

    /**
     * Synchronized on the class so that two threads cannot each create a store.
     */
    public static synchronized ComplementStore getInstance() {
        if (instance == null) {
            instance = new ComplementStore();
        }
        return instance;
    }

    /**
     * Opens only when no open database is held, so repeated calls do nothing; the application
     * context keeps the helper from holding on to an activity.
     */
    public synchronized void init(Context context) {
        if (db == null || !db.isOpen()) {
            helper = new Helper(context.getApplicationContext());
            db = helper.getWritableDatabase();
        }
    }

    /**
     * Shares the instance lock with init so callers see the reference init stored; a closed
     * database counts as absent.
     */
    private synchronized SQLiteDatabase db() {
        return db != null && db.isOpen() ? db : null;
    }

    /** Adds all rows in one transaction; true when every row went in. */
    public boolean saveAll(List<RealTimeComplement> list) {
        SQLiteDatabase d = db();
        if (d == null || list == null) {
            return false;
        }
        // The insert loop can return early; with no setTransactionSuccessful, endTransaction in
        // finally rolls back every row of this call. For example, if the second of three inserts
        // returns -1, none of the three stay. An empty list commits nothing and returns true.
        d.beginTransaction();
        try {
            for (RealTimeComplement item : list) {
                if (d.insert(Constant.TABLE_NAME, null, toValues(item)) == -1) {
                    return false;
                }
            }
            d.setTransactionSuccessful();
            return true;
        } finally {
            d.endTransaction();
        }
    }

    /** Deletes every row. */
    public void clear() {
        SQLiteDatabase d = db();
        if (d != null) {
            // A null where clause deletes all rows.
            d.delete(Constant.TABLE_NAME, null, null);
        }
    }

    /** Number of codes whose code type is one of the given types (all codes when none given). */
    public long getStockCount(String... codeTypes) {
        SQLiteDatabase d = db();
        if (d == null) {
            return 0;
        }
        // Null or empty varargs count the whole table.
        if (codeTypes == null || codeTypes.length == 0) {
            return DatabaseUtils.queryNumEntries(d, Constant.TABLE_NAME);
        }
        // For example, two types give "<type column> in (?,?)" with both types bound as arguments.
        return DatabaseUtils.queryNumEntries(d, Constant.TABLE_NAME,
                Constant.STOCK_CODE_TYPE + " in (" + placeholders(codeTypes.length) + ")", codeTypes);
    }

    /** Rows of the given codes. */
    public List<RealTimeComplement> findByArgs(String[] codes) {
        // Same lookup as queryByCodes: a code-column "in" query through queryIn.
        return queryIn(Constant.CODE, codes);
    }

    /** Rows of the given code types. */
    public List<RealTimeComplement> findStockList(String[] codeTypes) {
        return queryIn(Constant.STOCK_CODE_TYPE, codeTypes);
    }

    /** Rows of the given codes (at most 999 a call, SQLite's parameter limit). */
    public List<RealTimeComplement> queryByCodes(String[] codes) {
        return queryIn(Constant.CODE, codes);
    }

    public RealTimeComplement queryByCode(String code) {
        return first(Constant.CODE, code);
    }

    /** Row whose alias code (mCode2, e.g. 000001 for 1A0001) is the given one. */
    public RealTimeComplement findByAliasStockCode(String aliasCode) {
        return first(Constant.CODE_TWO, aliasCode);
    }

    /**
     * Limit "1" reads at most one row; with no order clause, which row comes back when several
     * match is up to SQLite. A null value returns null without querying.
     */
    private RealTimeComplement first(String column, String value) {
        SQLiteDatabase d = db();
        if (d == null || value == null) {
            return null;
        }
        Cursor c = d.query(Constant.TABLE_NAME, COLUMNS, column + "=?", new String[]{value},
                null, null, null, "1");
        List<RealTimeComplement> list = read(c);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Results come back in SQLite's order, not the order of values, and duplicate values match a
     * row only once.
     */
    private List<RealTimeComplement> queryIn(String column, String[] values) {
        List<RealTimeComplement> result = new ArrayList<>();
        SQLiteDatabase d = db();
        if (d == null || values == null || values.length == 0) {
            return result;
        }
        List<String> args = new ArrayList<>();
        // Nulls are dropped first so the number of ? placeholders equals the bound arguments:
        // {"A", null, "B"} gives "in (?,?)" with A and B. All-null input returns an empty list
        // without a query.
        for (String v : values) {
            if (v != null) {
                args.add(v);
            }
        }
        if (args.isEmpty()) {
            return result;
        }
        Cursor c = d.query(Constant.TABLE_NAME, COLUMNS, column + " in (" + placeholders(args.size()) + ")",
                args.toArray(new String[0]), null, null, null);
        return read(c);
    }

    /**
     * n = 3 gives "?,?,?" and n = 0 gives "".
     */
    private static String placeholders(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    /**
     * Keys are the columns created in onCreate except id, which SQLite assigns on insert.
     */
    private static ContentValues toValues(RealTimeComplement item) {
        ContentValues v = new ContentValues();
        v.put(Constant.CODE, item.getCode());
        v.put(Constant.CODE_TWO, item.getmCode2());
        v.put(Constant.CODE_NAME, item.getCodeName());
        v.put(Constant.STOCK_CODE_TYPE, item.getCodeType());
        v.put(Constant.PRE_CLOSE_PRICE, item.getPreClose());
        v.put(Constant.UP_PRICE, item.getUpPrice());
        v.put(Constant.DOWN_PRICE, item.getDownPrice());
        v.put(Constant.STOCK_FIVE_DAY_VOL, item.getMl5DayVol());
        v.put(Constant.STOCK_CIRCULATE_A, item.getMfLtag());
        v.put(Constant.STOCK_BLOCK_NAME, item.getBlockName());
        return v;
    }

    /**
     * The cursor is closed in finally, even if a getter throws; a null cursor gives an empty list.
     */
    private static List<RealTimeComplement> read(Cursor c) {
        List<RealTimeComplement> list = new ArrayList<>();
        if (c == null) {
            return list;
        }
        try {
            while (c.moveToNext()) {
                RealTimeComplement item = new RealTimeComplement();
                item.setmCode(c.getString(0));
                item.setmCode2(c.getString(1));
                item.setmCodeName(c.getString(2));
                item.setmCodeType(c.getString(3));
                // Prices are read as float, the five-day volume as long and the circulating value
                // as double.
                item.setPreClose(c.getFloat(4));
                item.setUpPrice(c.getFloat(5));
                item.setDownPrice(c.getFloat(6));
                item.setMl5DayVol(c.getLong(7));
                item.setMfLtag(c.getDouble(8));
                item.setBlockName(c.getString(9));
                list.add(item);
            }
        } finally {
            c.close();
        }
        return list;
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, Constant.DATABASE_NAME, null, Constant.DATA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + Constant.TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + Constant.CODE + " TEXT, " + Constant.CODE_TWO + " TEXT, " + Constant.CODE_NAME + " TEXT, "
                    + Constant.STOCK_CODE_TYPE + " TEXT, " + Constant.PRE_CLOSE_PRICE + " REAL, "
                    + Constant.UP_PRICE + " REAL, " + Constant.DOWN_PRICE + " REAL, "
                    + Constant.STOCK_FIVE_DAY_VOL + " INTEGER, " + Constant.STOCK_CIRCULATE_A + " REAL, "
                    + Constant.STOCK_BLOCK_NAME + " TEXT)");
        }

        /**
         * On a version rise the table is dropped and recreated empty, so every stored row is lost
         * until saveAll runs again.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + Constant.TABLE_NAME);
            onCreate(db);
        }
    }
}
