/*
 * Typed facade over MMKV's default instance, which is fetched again on each access. encode picks
 * the MMKV overload from the value's runtime type, and the decode methods fall back to the given
 * defaults.
 */
package com.example.marketmain.util

import com.tencent.mmkv.MMKV

/**
 * Key-value store of the module (settings of the quote pages) over MMKV's default instance.
 */
object KvUtils {

    /**
     * MMKV.initialize must have run before any call here, or defaultMMKV fails.
     */
    private val kv: MMKV
        get() = MMKV.defaultMMKV()

    @JvmStatic
    fun encode(key: String, value: Any?) {
        // Short and Byte are stored as Int, Double is narrowed to Float, and any other type is
        // stored as its toString, so reading a value back needs the matching decode.
        when (value) {
            // A null value deletes the key, so a later decode returns its default.
            null -> kv.removeValueForKey(key)
            is String -> kv.encode(key, value)
            is Int -> kv.encode(key, value)
            is Short -> kv.encode(key, value.toInt())
            is Byte -> kv.encode(key, value.toInt())
            is Boolean -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is Float -> kv.encode(key, value)
            is Double -> kv.encode(key, value.toFloat())
            else -> kv.encode(key, value.toString())
        }
    }

    @JvmStatic
    fun decodeString(key: String): String? = kv.decodeString(key)

    @JvmStatic
    fun decodeStringDef(key: String, defaultValue: String): String =
        kv.decodeString(key, defaultValue) ?: defaultValue

    @JvmStatic
    @JvmOverloads
    fun decodeInt(key: String, defaultValue: Int = 0): Int? = kv.decodeInt(key, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun decodeBoolean(key: String, defaultValue: Boolean = false): Boolean = kv.decodeBool(key, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun decodeLong(key: String, defaultValue: Long = 0L): Long = kv.decodeLong(key, defaultValue)

    @JvmStatic
    fun removeKey(key: String) {
        kv.removeValueForKey(key)
    }
}
