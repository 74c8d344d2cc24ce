/*
 * Mutable holder that carries an action, a period and a left and right date from code that sets
 * them to code that reads them, with no checks on any value.
 */
package com.evvovik.android.stock.style.chartview.bean;

public class KLineDateEvent {
    /**
     * The two constants are the action values declared here, but setAction still accepts any
     * string, including null.
     */
    public static final String Msg_MoveLeft_Event = "Msg_MoveLeft_Event";
    public static final String Msg_MoveRight_Event = "Msg_MoveRight_Event";

    private int period;
    private Long leftDate;
    private Long rightDate;
    private String action;

    public String getAction() {
        return action;
    }

    public Long getLeftDate() {
        return leftDate;
    }

    public int getPeriod() {
        return period;
    }

    public Long getRightDate() {
        return rightDate;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setLeftDate(Long leftDate) {
        this.leftDate = leftDate;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setRightDate(Long rightDate) {
        this.rightDate = rightDate;
    }
}
