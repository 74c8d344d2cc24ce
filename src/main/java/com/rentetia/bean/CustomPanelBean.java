/*
 * Serializable tree node in which children holds nested CustomPanelBean nodes of the same shape,
 * each with its own buttons and parameter.
 */
package com.rentetia.bean;

import java.io.Serializable;
import java.util.List;

public class CustomPanelBean implements Serializable {

    public int id;
    public int parentId;
    public String name;
    public String img;
    public List<String> buttons;
    public String action;
    public ParameterBean parameter;
    public List<CustomPanelBean> children;


    public class ParameterBean implements Serializable {

        public String url;
    }
}
