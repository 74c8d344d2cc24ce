package com.market.sdk.tcp.storage;

import java.lang.reflect.Field;
import java.util.Date;

/**
 * Naming and type rules of the reflective SQLite mapping (SQLiteHelper, DbManager): a table per
 * entity class named after its simple name, a column per declared field of the same name.
 */
public final class DBUtils {

    private DBUtils() {
    }

    public static String getTableName(Class<?> clazz) {
        return clazz.getSimpleName();
    }

    /** SQLite column type for a field type name, with a leading space for the CREATE TABLE text. */
    public static String getColumnType(String type) {
        String value;
        if (type.contains("String") || "char".equals(type) || type.contains("Character")) {
            value = " TEXT";
        } else if ("int".equals(type) || type.contains("Integer")
                || "long".equals(type) || type.contains("Long")
                || "short".equals(type) || type.contains("Short")
                || "byte".equals(type) || type.contains("Byte")
                || "boolean".equals(type) || type.contains("Boolean")
                || type.contains("Date")) {
            value = " INTEGER";
        } else if ("float".equals(type) || type.contains("Float")
                || "double".equals(type) || type.contains("Double")) {
            value = " REAL";
        } else if ("[B".equals(type)) {
            value = " BLOB";
        } else {
            value = " TEXT";
        }
        return value;
    }

    /** Name of the Cursor getter that reads a column of the given field type. */
    public static String getColumnMethodName(Class<?> fieldType) {
        if (fieldType == int.class || fieldType == Integer.class
                || fieldType == boolean.class || fieldType == Boolean.class) {
            return "getInt";
        } else if (fieldType == long.class || fieldType == Long.class || fieldType == Date.class) {
            return "getLong";
        } else if (fieldType == short.class || fieldType == Short.class
                || fieldType == byte.class || fieldType == Byte.class) {
            return "getShort";
        } else if (fieldType == float.class || fieldType == Float.class) {
            return "getFloat";
        } else if (fieldType == double.class || fieldType == Double.class) {
            return "getDouble";
        } else if (fieldType == byte[].class) {
            return "getBlob";
        }
        return "getString";
    }

    public static boolean isCharType(Field field) {
        Class<?> type = field.getType();
        return type == char.class || type == Character.class;
    }

    /** The wrapper class of a primitive type (the type itself otherwise). */
    public static Class<?> getObjectType(Class<?> primitiveType) {
        if (primitiveType == int.class) {
            return Integer.class;
        } else if (primitiveType == long.class) {
            return Long.class;
        } else if (primitiveType == short.class) {
            return Short.class;
        } else if (primitiveType == byte.class) {
            return Byte.class;
        } else if (primitiveType == float.class) {
            return Float.class;
        } else if (primitiveType == double.class) {
            return Double.class;
        } else if (primitiveType == boolean.class) {
            return Boolean.class;
        } else if (primitiveType == char.class) {
            return Character.class;
        }
        return primitiveType;
    }

    /**
     * Setter name in the style of the entity classes: setBlockLevel for blockLevel, but setmCode
     * for mCode (a field whose second letter is upper case keeps its first letter).
     */
    public static String makeSetterMethodName(Field field) {
        String name = field.getName();
        if (name.length() > 1 && Character.isUpperCase(name.charAt(1))) {
            return "set" + name;
        }
        return "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
