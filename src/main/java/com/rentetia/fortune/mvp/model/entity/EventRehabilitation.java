/*
 * Holds one int candle mode given to the constructor; KLineSettingModel keeps its own candle mode
 * as a short.
 */
package com.rentetia.fortune.mvp.model.entity;

public class EventRehabilitation {

    private int candleMode;

    public EventRehabilitation(int candleMode){
        this.candleMode = candleMode;
    }

    public int getCandleMode() {
        return candleMode;
    }

    public void setCandleMode(int candleMode) {
        this.candleMode = candleMode;
    }
}
