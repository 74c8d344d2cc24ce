package com.example.marketmain.entity.event;

/**
 * The switch of a card of the market analysis list changed (new state and card position).
 */
public class EventCheckChange {

    private boolean isCheck;
    private int position;

    public EventCheckChange(boolean isCheck, int position) {
        this.isCheck = isCheck;
        this.position = position;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public int getPosition() {
        return position;
    }
}
