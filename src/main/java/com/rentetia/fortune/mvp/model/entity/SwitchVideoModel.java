package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;

/**
 * One play address of a live stream (e.g. a definition such as "高清") and whether it is the one
 * the player uses.
 */
public class SwitchVideoModel implements Serializable {
    private String name;
    private String url;
    private boolean select;

    public SwitchVideoModel() {
    }

    public SwitchVideoModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
