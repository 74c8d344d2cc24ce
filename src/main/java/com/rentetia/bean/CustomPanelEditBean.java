/*
 * Editable panel entry with int flags and a childrens list of ChildrenBean, whose own childrens
 * field is an untyped Object, so the typed tree stops at two levels.
 */
package com.rentetia.bean;

import java.util.List;

public class CustomPanelEditBean {

    public int id;
    public String name;
    //. 是否置顶  0 否 1是
    public int isTop;
    public int parentId;
    public int state;//  0 隐藏 1显示
    public Object panelUserId;
    public boolean isOpen;
    public List<ChildrenBean> childrens;

    public class ChildrenBean {

        public int id;
        public String name;
        public int isTop;
        public int parentId;
        public int state;
        public Object panelUserId;
        public Object childrens;
    }
}
