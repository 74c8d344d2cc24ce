package com.example.marketmain.entity.event;

/**
 * Shows or hides the cost distribution panel of the K line charts.
 */
public class EventCostDistribution {

    private boolean isShow;

    public EventCostDistribution(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
