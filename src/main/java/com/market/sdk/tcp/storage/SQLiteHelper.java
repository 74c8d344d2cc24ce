/*
 * Opens codeInfo.db at Constant.DATA_VERSION and creates its single table from
 * RealTimeComplement's declared fields, plus an autoincrement id key. On upgrade the existing
 * table is renamed away, recreated from the current fields and the renamed copy dropped, so stored
 * rows are discarded and must be loaded again.
 */
package com.market.sdk.tcp.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.market.sdk.tcp.entity.RealTimeComplement;

import java.lang.reflect.Field;

/**
 * description: 数据库操作
 */
public class SQLiteHelper extends SQLiteOpenHelper {

    public SQLiteHelper(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("DBDebug", "开始建立数据表");
        db.execSQL(getCreateTableSql(RealTimeComplement.class));
    }

    /**
     * Renaming first frees the table name for the new create statement. No rows are copied across,
     * so the rebuilt table is empty.
     */
    private void UpgradeV2(SQLiteDatabase db) {
        // 1.重命名旧表
        StringBuffer sql = new StringBuffer();
        sql.append(" ALTER TABLE ").append(Constant.TABLE_NAME).append(" RENAME TO ").append("temp_").append(Constant.TABLE_NAME);
        db.execSQL(sql.toString());
        // 2.创建新表
        db.execSQL(getCreateTableSql(RealTimeComplement.class));
        // 3.删除旧表
        db.execSQL(" DROP TABLE " + ("temp_" + Constant.TABLE_NAME));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == newVersion) {
            return;
        }
        UpgradeV2(db);
    }

    /**
     * Appends each field name followed directly by the text from DBUtils.getColumnType, with no
     * space between them. That text must therefore supply its own leading space. Fields named id
     * or _id are skipped because the id key is added up front.
     */
    private String getCreateTableSql(Class<?> clazz) {
        StringBuilder builder = new StringBuilder();
        String tableName = DBUtils.getTableName(clazz);
        builder.append("create table ");
        builder.append(tableName);
        builder.append(" (");
        builder.append("id ");
        builder.append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");

        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            // 字段名
            String fieldName = field.getName();
            // 字段类型
            String fieldType = field.getType().getName();

            if (fieldName.equalsIgnoreCase("_id") || fieldName.equalsIgnoreCase("id"))
                continue;

            // 根据字段名和字段类型拼接成SQL
            builder.append(fieldName);
            builder.append(DBUtils.getColumnType(fieldType));
            builder.append(", ");
        }

        int len = builder.length();
        // Replaces the trailing ", " after the last column with the closing ")".
        builder.replace(len - 2, len, ")");

        return builder.toString();
    }
}
