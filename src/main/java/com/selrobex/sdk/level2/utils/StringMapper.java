/*
 * Sorted map whose put returns the map itself, so entries can be chained as newMap(a, 1).put(b,
 * 2). toString renders the map as JSON through the formatter in YRLevelTwoConfig.instance.
 */
package com.selrobex.sdk.level2.utils;

import com.selrobex.sdk.level2.client.YRLevelTwoConfig;

import java.io.Serializable;
import java.util.TreeMap;

public class StringMapper extends TreeMap implements Serializable {
    public StringMapper() {
        super();
    }

    public static StringMapper newMap(Object k, Object v) {
        StringMapper sm = new StringMapper();
        // A null key yields an empty map. Keys must be mutually comparable, because the map sorts
        // them by natural order.
        if (k != null) {
            sm.put(k, v);
        }
        return sm;
    }


    @Override
    public String toString() {
        return YRLevelTwoConfig.instance.getJsonFormat().toJsonString(this);
    }


    /* (non-Javadoc)
     * @see java.util.TreeMap#put(java.lang.Object, java.lang.Object)
     */
    @Override
    @SuppressWarnings("unchecked")
    public StringMapper put(Object key, Object value) {
        super.put(key, value);
        return this;
    }

}
