package com.example.marketmain.entity.event;

/**
 * A tap on a card of the market analysis list (its position).
 */
public class EventAnalyseStock {

    private int position;

    public EventAnalyseStock(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
