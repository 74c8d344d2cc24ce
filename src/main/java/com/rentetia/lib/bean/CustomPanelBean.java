/*
 * Serializable tree node: children holds nested CustomPanelBean entries of the same type.
 */
package com.rentetia.lib.bean;

import java.io.Serializable;
import java.util.List;

public class CustomPanelBean implements Serializable {

    public int id;
    public List<String> buttons;
    public String name;
    public String img;
    public int parentId;
    public String action;
    public ParameterBean parameter;
    public List<CustomPanelBean> children;

    /**
     * Non-static inner class, so serializing a ParameterBean also serializes its enclosing
     * CustomPanelBean.
     */
    public class ParameterBean implements Serializable{

        public String url;
    }
}
