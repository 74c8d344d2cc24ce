/*
 * Holds one account's display data, almost all as strings (incomes, names, ids, times,
 * descriptions, status flags and rank), plus two fields typed as Object. Each field sits behind a
 * plain getter and setter with no checks. The class implements MultiItemEntity, and getItemType
 * returns the fixed value 2 for every instance, so an adapter from that library that groups items
 * by type always treats these beans as one type. Nothing is computed from the fields; values go in
 * through setters and come out unchanged through getters.
 */
package com.rentetia.fortune.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Implements MultiItemEntity only through getItemType.
 */
public class LeadAllBean implements MultiItemEntity {

    /**
     * Income figures are stored as strings, so sorting or summing them means parsing first. A null
     * or non-numeric value fails at that parsing step, not here.
     */
    private String WeeklyIncome;
    private String MonthlyIncome;
    private String TotalIncome;
    private String AccountName;
    private String AccountId;
    private String NewLoginTime;
    private String NewOperateDate;
    private String AccountType;
    private String Maximum;
    private String Surplus;
    private String Position;
    //排行
    private String rank;

    /**
     * Flags such as isSub, isMark and isSellout are strings, not booleans, so checks must compare
     * their text, and null acts as a third state.
     */
    private String isSub;
    private String isMark;
    private String isSellout;
    private String certificater_num;
    private String head_portrait;
    private String Winner;
    private String short_desc;
    private String operation_desc;
    private String sortProfit;
    private String principal;
    private String Rank;
    private String currentSub;
    /**
     * winnPerson and winnRebot are typed as Object, so readers must cast them or check their
     * runtime type before use.
     */
    private Object winnPerson;
    private Object winnRebot;

    /**
     * The getters and setters below touch only their own field. None of them validates, converts
     * or copies a value, so passing null to a setter simply stores null.
     */
    public String getAccountId() {
        return AccountId;
    }

    public String getAccountName() {
        return AccountName;
    }

    public String getAccountType() {
        return AccountType;
    }

    public String getCertificater_num() {
        return certificater_num;
    }

    public String getCurrentSub() {
        return currentSub;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getIsMark() {
        return isMark;
    }

    public String getIsSellout() {
        return isSellout;
    }

    public String getIsSub() {
        return isSub;
    }

    public String getMaximum() {
        return Maximum;
    }

    public String getMonthlyIncome() {
        return MonthlyIncome;
    }

    public String getNewLoginTime() {
        return NewLoginTime;
    }

    public String getNewOperateDate() {
        return NewOperateDate;
    }

    public String getOperation_desc() {
        return operation_desc;
    }

    public String getPosition() {
        return Position;
    }

    public String getPrincipal() {
        return principal;
    }

    /**
     * getRank and setRank work on the lowercase rank field, which is a different field from the
     * capitalized Rank declared further down, because Java names are case-sensitive.
     */
    public String getRank() {
        return rank;
    }

    public String getShort_desc() {
        return short_desc;
    }

    public String getSortProfit() {
        return sortProfit;
    }

    public String getSurplus() {
        return Surplus;
    }

    public String getTotalIncome() {
        return TotalIncome;
    }

    public String getWeeklyIncome() {
        return WeeklyIncome;
    }

    public Object getWinnPerson() {
        return winnPerson;
    }

    public Object getWinnRebot() {
        return winnRebot;
    }

    public String getWinner() {
        return Winner;
    }

    /**
     * Setters for the capitalized fields can assign without this, because the parameter name
     * differs from the field name in case.
     */
    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public void setAccountType(String accountType) {
        AccountType = accountType;
    }

    public void setCertificater_num(String certificater_num) {
        this.certificater_num = certificater_num;
    }

    public void setCurrentSub(String currentSub) {
        this.currentSub = currentSub;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public void setIsMark(String isMark) {
        this.isMark = isMark;
    }

    public void setIsSellout(String isSellout) {
        this.isSellout = isSellout;
    }

    public void setIsSub(String isSub) {
        this.isSub = isSub;
    }

    public void setMaximum(String maximum) {
        Maximum = maximum;
    }

    public void setMonthlyIncome(String monthlyIncome) {
        MonthlyIncome = monthlyIncome;
    }

    public void setNewLoginTime(String newLoginTime) {
        NewLoginTime = newLoginTime;
    }

    public void setNewOperateDate(String newOperateDate) {
        NewOperateDate = newOperateDate;
    }

    public void setOperation_desc(String operation_desc) {
        this.operation_desc = operation_desc;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setShort_desc(String short_desc) {
        this.short_desc = short_desc;
    }

    public void setSortProfit(String sortProfit) {
        this.sortProfit = sortProfit;
    }

    public void setSurplus(String surplus) {
        Surplus = surplus;
    }

    public void setTotalIncome(String totalIncome) {
        TotalIncome = totalIncome;
    }

    public void setWeeklyIncome(String weeklyIncome) {
        WeeklyIncome = weeklyIncome;
    }

    public void setWinnPerson(Object winnPerson) {
        this.winnPerson = winnPerson;
    }

    public void setWinnRebot(Object winnRebot) {
        this.winnRebot = winnRebot;
    }

    public void setWinner(String winner) {
        Winner = winner;
    }

    /**
     * Returns the constant 2 for every instance, whatever its field values, so all LeadAllBean
     * items share one item type in a multi-type list. Another item class must return a different
     * number to be given a different layout.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
