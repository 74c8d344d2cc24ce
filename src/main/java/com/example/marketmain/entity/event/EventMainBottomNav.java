/*
 * Names a bottom-navigation target by index, with an optional inner index for a tab inside it. The
 * constants list the outer values 1 to 6 and the known inner values.
 */
package com.example.marketmain.entity.event;

public class EventMainBottomNav {

    public static final int NAV_HOME_INDEX = 1;
    public static final int NAV_INVEST_INDEX = 2;
    public static final int NAV_STOCK_INDEX = 3;
    public static final int NAV_OPTION_INDEX = 4;
    public static final int NAV_MARKET_INDEX = 5;
    public static final int NAV_ME_INDEX = 6;

    /**
     * Inner indexes start at 0 while outer ones start at 1, so the two ranges overlap and must not
     * be mixed.
     */
    public static final int INNER_HOME_CHOICE = 0;
    public static final int INNER_HOME_NEWS = 1;
    public static final int INNER_HOME_LIVE = 2;

    public static final int INNER_ME_XF = 0;

    private int index;
    private int innerIndex;

    /**
     * This form leaves innerIndex at 0, which equals both INNER_HOME_CHOICE and INNER_ME_XF.
     */
    public EventMainBottomNav(int index) {
        this.index = index;
    }

    public EventMainBottomNav(int index, int innerIndex) {
        this.index = index;
        this.innerIndex = innerIndex;
    }

    public int getIndex() {
        return index;
    }

    public int getInnerIndex() {
        return innerIndex;
    }
}
