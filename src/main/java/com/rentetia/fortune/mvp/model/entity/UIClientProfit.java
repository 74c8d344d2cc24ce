/*
 * Groups three lists of LeadAllBean under week, month and all-time fields. The class only stores
 * and returns them.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.util.List;

public class UIClientProfit {

    /**
     * Each list stays null until set, so check before iterating. The getters hand back the stored
     * list itself.
     */
    private List<LeadAllBean> leadListWeek;
    private List<LeadAllBean> leadListMonth;
    private List<LeadAllBean> leadListAll;

    public List<LeadAllBean> getLeadListWeek() {
        return leadListWeek;
    }

    public void setLeadListWeek(List<LeadAllBean> leadListWeek) {
        this.leadListWeek = leadListWeek;
    }

    public List<LeadAllBean> getLeadListMonth() {
        return leadListMonth;
    }

    public void setLeadListMonth(List<LeadAllBean> leadListMonth) {
        this.leadListMonth = leadListMonth;
    }

    public List<LeadAllBean> getLeadListAll() {
        return leadListAll;
    }

    public void setLeadListAll(List<LeadAllBean> leadListAll) {
        this.leadListAll = leadListAll;
    }
}
