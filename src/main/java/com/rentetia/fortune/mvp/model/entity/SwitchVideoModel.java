package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;

/**
 * One play address of a live stream (e.g. a definition such as "高清") and whether it is the one
 * the player uses.
 */
public class SwitchVideoModel implements Serializable {
    private String name;
    private String playUrl;
    private boolean select;

    public SwitchVideoModel() {
    }

    public SwitchVideoModel(String name, String playUrl) {
        this.name = name;
        this.playUrl = playUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
