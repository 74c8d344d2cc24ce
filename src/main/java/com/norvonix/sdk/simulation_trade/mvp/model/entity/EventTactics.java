/*
 * Holds a tactics name and id. Under Gson the JSON keys name and id fill tacticsName and
 * tacticsType, so getTacticsType returns whatever the id key held.
 */
package com.norvonix.sdk.simulation_trade.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Tactics event
 */
public class EventTactics {
    @SerializedName("name")
    private String tacticsName;
    @SerializedName("id")
    private String tacticsType;

    public String getTacticsName() {
        return tacticsName;
    }

    public String getTacticsType() {
        return tacticsType;
    }

    public void setTacticsName(String tacticsName) {
        this.tacticsName = tacticsName;
    }

    public void setTacticsType(String tacticsType) {
        this.tacticsType = tacticsType;
    }
}
