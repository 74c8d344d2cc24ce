/*
 * Panel record with a list of ChildrenBean entries; in ChildrenBean the childrens field is Object
 * rather than a list, so no typed third level exists.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class CustomPanelEditBean {

    public int id;
    public String name;
    public int state;
    public int parentId;
    public Object panelUserId;
    public int isTop;
    public List<ChildrenBean> childrens;


    //非服务数据字段：
    public boolean isOpen;

    public class ChildrenBean {

        public Object childrens;
        public String name;
        public int id;
        public int state;
        public int parentId;
        public Object panelUserId;
        public int isTop;
    }
}
