package com.example.marketmain.entity;

import com.market.sdk.tcp.pojo.Realtime;
import java.util.List;

/**
 * Rows of a plate ranking answer, with the plate type they were asked for.
 */
public class ReportPlateEntity implements java.io.Serializable {

    private String type;
    private List<Realtime> realtimeList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Realtime> getRealtimeList() {
        return realtimeList;
    }

    public void setRealtimeList(List<Realtime> realtimeList) {
        this.realtimeList = realtimeList;
    }

}
