/*
 * Builds a sorted key-value map whose put returns the map itself, so entries can be chained, and
 * whose toString renders the map as JSON with fastjson. Page parameters from a PageHelper go in
 * under page and pageSize, through fromPageParams or the PageHelper constructor, and of starts a
 * map with a single entry.
 */
package com.jess.arms.base;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.TreeMap;

/**
 * Extends raw TreeMap, so keys sort by natural order and must be comparable with each other;
 * putting a String key and an Integer key in one map throws ClassCastException.
 */
public class StringMapper extends TreeMap implements Serializable {
    public static StringMapper fromPageParams(PageHelper pageHelper) {
        StringMapper stringMapper = new StringMapper();
        if (pageHelper != null) {
            stringMapper.put("page", Integer.valueOf(pageHelper.getPage()));
            stringMapper.put("pageSize", Integer.valueOf(pageHelper.getPageSize()));
        }
        return stringMapper;
    }

    @Override
    public String toString() {
        // Entries come out in key order, e.g. page 1 and pageSize 20 give
        // {"page":1,"pageSize":20}.
        return JSON.toJSONString(this);
    }

    public StringMapper(PageHelper pageHelper) {
        if (pageHelper != null) {
            put("page", Integer.valueOf(pageHelper.getPage()));
            put("pageSize", Integer.valueOf(pageHelper.getPageSize()));
        }
    }

    @Override
    public StringMapper put(Object key, Object value) {
        // The previous value returned by super.put is dropped so that the map can be returned
        // instead.
        super.put(key, value);
        return this;
    }

    public StringMapper() {
    }

    public static StringMapper of(Object key, Object value) {


        StringMapper stringMapper = new StringMapper();
        // A null key is skipped because a naturally ordered TreeMap rejects it, which leaves an
        // empty map; a null value is still stored.
        if (key != null) {
            stringMapper.put(key, value);
        }
        return stringMapper;
    }

    /**
     * Name most callers use for fromPageParams.
     */
    public static StringMapper a(PageHelper pageHelper) {
        return fromPageParams(pageHelper);
    }

    /**
     * Name most callers use for of.
     */
    public static StringMapper a(Object key, Object value) {
        return of(key, value);
    }
}
