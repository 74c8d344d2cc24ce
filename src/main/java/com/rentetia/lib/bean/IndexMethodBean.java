/*
 * Holds a named group with a count and two lists of IndexBean id-name entries.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class IndexMethodBean {

    public int count;
    public int id;
    public String name;
    public List<IndexBean> indexListF;
    public List<IndexBean> indexListZ;

    /**
     * A non-static inner class, so creating one needs an enclosing IndexMethodBean instance.
     */
    public class IndexBean {

        public int id;
        public String name;
    }
}
