/*
 * Holds a count, m_nSize, and a list of nested row objects, each row carrying seven String fields.
 * Both levels are plain mutable holders: the count and the list are stored independently, and
 * nothing here keeps m_nSize equal to the list's size or checks the list for null.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.util.List;

public class UIPlateKLine {

    private int m_nSize;
    /**
     * The setter stores the caller's list reference as is, so later changes to that list through
     * either side show up in both.
     */
    private List<StockCompDayDataExBean> stockCompDayDataEx;

    public int getM_nSize() {
        return m_nSize;
    }

    public List<StockCompDayDataExBean> getStockCompDayDataEx() {
        return stockCompDayDataEx;
    }

    public void setM_nSize(int m_nSize) {
        this.m_nSize = m_nSize;
    }

    public void setStockCompDayDataEx(List<StockCompDayDataExBean> stockCompDayDataEx) {
        this.stockCompDayDataEx = stockCompDayDataEx;
    }

    /**
     * Static nested, so it can be created without an outer UIPlateKLine instance; every field,
     * m_lDate included, is a String, so any arithmetic or date comparison needs parsing by the
     * caller first.
     */
    public static class StockCompDayDataExBean {

        private String m_lClosePrice;
        private String m_lDate;
        private String m_lMaxPrice;
        private String m_lMinPrice;
        private String m_lMoney;
        private String m_lOpenPrice;
        private String m_lTotal;

        public String getM_lClosePrice() {
            return m_lClosePrice;
        }

        public String getM_lDate() {
            return m_lDate;
        }

        public String getM_lMaxPrice() {
            return m_lMaxPrice;
        }

        public String getM_lMinPrice() {
            return m_lMinPrice;
        }

        public String getM_lMoney() {
            return m_lMoney;
        }

        public String getM_lOpenPrice() {
            return m_lOpenPrice;
        }

        public String getM_lTotal() {
            return m_lTotal;
        }

        public void setM_lClosePrice(String m_lClosePrice) {
            this.m_lClosePrice = m_lClosePrice;
        }

        public void setM_lDate(String m_lDate) {
            this.m_lDate = m_lDate;
        }

        public void setM_lMaxPrice(String m_lMaxPrice) {
            this.m_lMaxPrice = m_lMaxPrice;
        }

        public void setM_lMinPrice(String m_lMinPrice) {
            this.m_lMinPrice = m_lMinPrice;
        }

        public void setM_lMoney(String m_lMoney) {
            this.m_lMoney = m_lMoney;
        }

        public void setM_lOpenPrice(String m_lOpenPrice) {
            this.m_lOpenPrice = m_lOpenPrice;
        }

        public void setM_lTotal(String m_lTotal) {
            this.m_lTotal = m_lTotal;
        }
    }
}
