package com.selrobex.sdk.level2.json;

import java.lang.reflect.Type;

/**
 * json格式化接口定义
 */
public interface JsonFormat {
    /**
     * 将json字符串格式化为Class实例
     *
     * @param json     json字符串
     * @param classOfT 转换后的类类型
     * @param <T>      要转换的返回值
     * @return 转换后的Class实例
     */
    <T> T fromJson(String json, Class<T> classOfT);

    /**
     * 将json字符串格式化为Type实例
     *
     * @param json    json字符串
     * @param typeOfT 转换后的类类型
     * @param <T>     要转换的返回值
     * @return 转换后的Type实例
     */
    <T> T fromJson(String json, Type typeOfT);

    /**
     * 将Object对象转换为JSON字符串
     *
     * @param src 要转换的数据对象
     * @return 转换后的json字符串
     */
    String toJsonString(Object src);
}
