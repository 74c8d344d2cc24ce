/*
 * Maps entity objects to and from SQLite rows by reflection. insert walks an object's declared
 * fields into ContentValues. The find methods run a query and pass the cursor to getEntity, which
 * builds one instance per row by calling the cursor getter and the setter matched to each field's
 * type. insertBySql is a hand-written batch insert for RealTimeComplement that binds eleven
 * columns inside one transaction, and selectStockCount counts rows by type code. Each method takes
 * its database from the caller.
 */
package com.market.sdk.tcp.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.market.sdk.tcp.entity.RealTimeComplement;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * description: 数据库管理-自动ORM
 */
public class DbManager {

    /**
     * Returns null instead of a cursor when db is null. A returned cursor must be closed by the
     * caller.
     */
    public static Cursor queryBySQL(SQLiteDatabase db, String sql, String[] values) {
        if (db != null) {
            return db.rawQuery(sql, values);
        }
        return null;
    }

    /**
     * Counts by loading every row and reading the cursor's row count. Returns 0 when db is null.
     */
    public static int getTotalNum(SQLiteDatabase db, String tableName) {
        int count = 0;
        if (db != null) {
            Cursor cursor = db.rawQuery("select * from " + tableName, null);
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    /**
     * Fields named id or _id, in any case, are skipped so SQLite assigns the autoincrement key.
     * The result is the new row id, or -1 when SQLiteDatabase.insert fails.
     */
    public static long insert(SQLiteDatabase db, Object object) {
        Class<?> clazz = object.getClass();
        Field[] fields = clazz.getDeclaredFields();
        ContentValues values = new ContentValues();
        for (Field field : fields) {
            field.setAccessible(true);
            String fieldName = field.getName();
            if (fieldName.equalsIgnoreCase("id") || fieldName.equalsIgnoreCase("_id"))
                continue;

            putValues(values, field, object);
        }
        return db.insert(DBUtils.getTableName(clazz), null, values);
    }

    /**
     * Finds the ContentValues.put overload that matches the field's type and invokes it
     * reflectively. getParameterTypes may rewrite parameters[1], so it must run before invoke. If
     * reflection fails, the error is printed and that column is simply left out of the row.
     */
    private static void putValues(ContentValues values, Field field, Object object) {
        Class<?> valuesClass = values.getClass();
        try {
            Object[] parameters = new Object[]{field.getName(), field.get(object)};
            Method putMethod = valuesClass.getDeclaredMethod("put",
                    getParameterTypes(field, field.get(object), parameters));

            putMethod.setAccessible(true);

            putMethod.invoke(values, parameters);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * Picks the put signature. For char fields the value is converted with String.valueOf.
     * Primitives use the type DBUtils.getObjectType gives, since put only has boxed overloads. A
     * Date is stored as its epoch millis as Long, and null stays null. Any other type is passed as
     * declared.
     */
    private static Class<?>[] getParameterTypes(Field field, Object value, Object[] parameters) {
        Class<?>[] parameterTypes;

        if (DBUtils.isCharType(field)) {
            parameterTypes = new Class<?>[]{String.class, String.class};
            parameters[1] = String.valueOf(value);
        } else if (field.getType().isPrimitive()) {
            parameterTypes = new Class<?>[]{String.class, DBUtils.getObjectType(field.getType())};
        } else if ("java.util.Date".equals(field.getType().getName())) {
            parameterTypes = new Class<?>[]{String.class, Long.class};
            parameters[1] = value == null ? null : ((Date) value).getTime();
        } else {
            parameterTypes = new Class<?>[]{String.class, field.getType()};
        }
        return parameterTypes;
    }


    /**
     * The table name here is the class's simple name, while insert and deleteById use
     * DBUtils.getTableName.
     */
    public static <T> List<T> findAll(SQLiteDatabase db, Class<T> clazz) {
        Cursor c = db.query(clazz.getSimpleName(), null, null, null, null, null, null);
        return getEntity(c, clazz);
    }

    /**
     * where may contain ? placeholders, which are filled from params in order.
     */
    public static <T> List<T> findByArgs(SQLiteDatabase db, Class<T> clazz, String where, String[] params) {
        Cursor c = db.query(clazz.getSimpleName(), null, where, params, null, null, null);
        return getEntity(c, clazz);
    }

    /**
     * Returns the first matching row, or null when nothing matches.
     */
    public static <T> T findByStockCode(SQLiteDatabase db, Class<T> clazz, String code) {

        Cursor c = db.query(clazz.getSimpleName(), null, Constant.CODE + "=?",
                new String[]{String.valueOf(code)}, null, null, null);
        List<T> entityList = getEntity(c, clazz);
        if (entityList != null && entityList.size() > 0) {
            return entityList.get(0);
        }
        return null;
    }

    public static <T> T findByStockCodeAndStockType(SQLiteDatabase db, Class<T> clazz, String code, int type) {
        // code is bound as a parameter, and the int type is written straight into the SQL. For
        // example, code "600000" with type 7 gives "mCode=? AND mCodeType=7".
        String where = Constant.CODE + "=? AND " + Constant.STOCK_CODE_TYPE + "=" + type;
        Cursor c = db.query(clazz.getSimpleName(), null, where, new String[]{String.valueOf(code)}, null, null, null);
        List<T> entityList = getEntity(c, clazz);
        if (entityList != null && entityList.size() > 0) {
            return entityList.get(0);
        }
        return null;
    }

    /**
     * Same lookup as findByStockCode, but against the alias column mCode2.
     */
    public static <T> T findByAliasStockCode(SQLiteDatabase db, Class<T> clazz, String aliasCode) {
        Cursor c = db.query(clazz.getSimpleName(), null, Constant.CODE_TWO + "=?",
                new String[]{String.valueOf(aliasCode)}, null, null, null);
        List<T> entityList = getEntity(c, clazz);
        if (entityList != null && entityList.size() > 0) {
            return entityList.get(0);
        }
        return null;
    }

    /**
     * For each row it creates an instance with the no-arg constructor, then for every declared
     * field reads the column of the same name and passes the value to that field's setter. Any
     * exception ends the loop, and the rows built so far are returned. The cursor is closed in
     * every case.
     */
    private static <T> List<T> getEntity(Cursor c, Class<T> clazz) {
        List<T> list = new ArrayList<T>();
        try {
            if (c != null && c.moveToFirst()) {
                do {
                    Field[] fields = clazz.getDeclaredFields();
                    T t = clazz.newInstance();
                    for (Field field : fields) {
                        // 游标中字段的数据类型
                        Method cursorMethod = c.getClass().getMethod(DBUtils.getColumnMethodName(field.getType()),
                                int.class);

                        // Each declared field needs a column with exactly its name.
                        Object value = cursorMethod.invoke(c, c.getColumnIndex(field.getName()));
                        if (field.getType() == boolean.class || field.getType() == Boolean.class) {
                            // Stored 0 and 1 become false and true. Any other value passes through
                            // unchanged.
                            if ("0".equals(String.valueOf(value))) {
                                value = false;
                            } else if ("1".equals(String.valueOf(value))) {
                                value = true;
                            }
                        } else if (field.getType() == char.class || field.getType() == Character.class) {
                            // A char is stored as text, and only its first character is read back.
                            value = ((String) value).charAt(0);
                        } else if (field.getType() == Date.class) {
                            // A Date is stored as epoch millis. A value of zero or less is read
                            // back as null.
                            long date = (Long) value;
                            if (date <= 0) {
                                value = null;
                            } else {
                                value = new Date(date);
                            }
                        }
                        // The setter must take exactly the field's declared type, because the
                        // lookup is by exact parameter type.
                        Method setMethod = clazz.getDeclaredMethod(DBUtils.makeSetterMethodName(field), field.getType());
                        setMethod.invoke(t, value);
                    }
                    list.add(t);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }
        return list;
    }

    /**
     * Matches on the autoincrement id column created by SQLiteHelper.
     */
    public static void deleteById(SQLiteDatabase db, Class<?> clazz, long id) {
        db.delete(DBUtils.getTableName(clazz), "id=" + id, null);
    }


    public static void updateById(SQLiteDatabase db, Class<?> clazz, ContentValues values, long id) {
        db.update(clazz.getSimpleName(), values, "id=" + id, null);
    }


    /**
     * 插入全部数据
     */
    public static boolean insertBySql(SQLiteDatabase db, List<RealTimeComplement> lists) {
        // Returns false without touching the database for a null db or a null or empty list.
        if (db == null || lists == null || lists.size() <= 0) {
            return false;
        }
        SQLiteStatement statement = null;
        try {
            // The column order here must match bind indices 1 to 11 below.
            statement = db.compileStatement("insert into " + Constant.TABLE_NAME + "("
                    + Constant.CODE + ","
                    + Constant.CODE_NAME + ","
                    + Constant.STOCK_CODE_TYPE + ","
                    + Constant.DOWN_PRICE + ","
                    + Constant.UP_PRICE + ","
                    + Constant.PRE_CLOSE_PRICE + ","
                    + Constant.CODE_TWO + ","
                    + Constant.STOCK_CIRCULATE_A + ","
                    + Constant.STOCK_FIVE_DAY_VOL + ","
                    + Constant.STOCK_BLOCK_NAME + ","
                    + Constant.STOCK_BLOCK_LEVEL + ")"
                    + " values(?,?,?,?,?,?,?,?,?,?,?)");
            // All rows commit together. If an insert fails, the method returns before
            // setTransactionSuccessful, so endTransaction in finally rolls back every row inserted
            // so far.
            db.beginTransaction();
            for (int i = 0; i < lists.size(); i++) {
                RealTimeComplement entity = lists.get(i);
                // A null string makes bindString throw. That lands in the catch, which returns
                // false and rolls the batch back.
                statement.bindString(1, entity.getCode());
                statement.bindString(2, entity.getCodeName());
                statement.bindString(3, entity.getCodeType());
                statement.bindDouble(4, entity.getDownPrice());
                statement.bindDouble(5, entity.getUpPrice());
                statement.bindDouble(6, entity.getPreClose());
                statement.bindString(7, entity.getmCode2());
                statement.bindDouble(8, entity.getMfLtag());
                statement.bindLong(9, entity.getMl5DayVol());
                statement.bindString(10, entity.getBlockName());
                statement.bindDouble(11, entity.getBlockLevel());
                // executeInsert returns -1 when the row could not be inserted.
                if (statement.executeInsert() < 0) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                try {
                    // Commits only if setTransactionSuccessful was reached, and otherwise rolls
                    // back.
                    db.endTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (statement != null) {
                statement.close();
            }
        }

        return false;
    }

    /**
     * 指定股票类型查询股票总数
     */
    public static long selectStockCount(SQLiteDatabase db, String... types) {
        if (db == null) {
            return 0;
        }
        Cursor cursor = null;
        try {
            // With no types given, the count covers the five type codes listed here.
            if (types.length == 0) {
                types = new String[]{"4353", "4609", "4367", "4614", "4621"};
            }
            // Builds one placeholder per type. For example, three types give "mCodeType in
            // (?,?,?)".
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

            cursor = db.rawQuery("select count(*) from " + Constant.TABLE_NAME + " where " + sb.toString(), types);
            cursor.moveToFirst();
            // count(*) always yields exactly one row. Any exception makes the method return 0.
            return cursor.getLong(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }
}
