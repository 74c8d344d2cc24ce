/*
 * Sorted map whose put returns the map itself for chaining; the of factory skips the put when the
 * key is null.
 */
package com.evvovik.android.stock.util;

import java.util.TreeMap;

public class Mapper extends TreeMap{

    public static Mapper of(Object key, Object value) {
        Mapper mapper = new Mapper();
        if(key != null) {
            mapper.put(key, value);
        }
        return mapper;
    }

    @Override
    public Mapper put(Object key, Object value) {
        super.put(key, value);
        return this;
    }
}
