/*
 * Holds a named entry with an id, a count and two lists of IndexBean id-name pairs.
 */
package com.rentetia.bean;

import java.util.List;

public class IndexMethodBean {

    public int id;
    public int count;
    public String name;
    public List<IndexBean> indexListF;
    public List<IndexBean> indexListZ;

    /**
     * IndexBean is a non-static inner class, so building one needs an enclosing IndexMethodBean
     * instance.
     */
    public class IndexBean {
        public int id;
        public String name;
    }


}
