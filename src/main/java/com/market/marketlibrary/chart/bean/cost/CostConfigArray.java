/*
 * Collects one set of analysis results: a date, an average cost, a mouse price, a profit ratio and
 * amount, and two max/min/degree groups, plus a max-data value, a validity flag and a colour
 * setting. Callers write the values through the narrow setters and then read them all at once with
 * getAnalyseData, which copies them into an AnalyseData. The constructor zeroes every value,
 * clears the validity flag and sets the date to an empty string. A read taken before any setter
 * call therefore gets zeros rather than leftover values.
 */
package com.market.marketlibrary.chart.bean.cost;

import com.market.marketlibrary.chart.bean.cost.h.CostConfigArrayH;

public class CostConfigArray extends CostConfigArrayH {
    public CostConfigArray() {

        m_nMaxData = 0;
        m_bValid = false;

        m_sDate = "";
        m_dAverageCost = 0;
        m_dMousePrice = 0;
        m_dProfitRatio = 0;
        m_dProfitTaking = 0;
        m_dNinetyMin = 0;
        m_dNinetyMax = 0;
        m_dNinetyDegree = 0;
        m_dSeventyMin = 0;
        m_dSeventyMax = 0;
        m_dSeventyDegree = 0;
    }

    @Override
    public double getMaxData() {
        return m_nMaxData;
    }

    @Override
    public void setMaxData(double nMaxData) {
        this.m_nMaxData = nMaxData;
    }

    @Override
    public void setValid(boolean bValid) {
        this.m_bValid = bValid;
    }

    @Override
    public boolean isValid() {
        return m_bValid;
    }

    @Override
    public void getAnalyseData(AnalyseData analyseData) {
        analyseData.setsDate(m_sDate);
        analyseData.setdAverageCost(m_dAverageCost);
        analyseData.setdMousePrice(m_dMousePrice);

        analyseData.setdProfitRatio(m_dProfitRatio);
        analyseData.setdProfitTaking(m_dProfitTaking);
        analyseData.setdNinetyMin(m_dNinetyMin);
        analyseData.setdNinetyMax(m_dNinetyMax);
        analyseData.setdNinetyDegree(m_dNinetyDegree);

        analyseData.setdSeventyMin(m_dSeventyMin);
        analyseData.setdSeventyMax(m_dSeventyMax);
        analyseData.setdSeventyDegree(m_dSeventyDegree);
    }

    @Override
    public void setDate(String sDate) {
        this.m_sDate = sDate;
    }

    @Override
    public void setAverageCost(double dAverage) {
        this.m_dAverageCost = dAverage;
    }

    @Override
    public void setMousePrice(double dMousePrice) {
        // Zero, negative and NaN inputs are all stored as 0, since NaN > 0 is false. For example,
        // -3.5 becomes 0 and 12.8 is kept.
        if (dMousePrice > 0) {
            this.m_dMousePrice = dMousePrice;
        } else {
            this.m_dMousePrice = 0;
        }
    }

    @Override
    public void setProfitRatio(double ratio, double profit) {
        this.m_dProfitRatio = ratio;
        this.m_dProfitTaking = profit;
    }

    @Override
    public void setNinetyDegree(double max, double min, double degree) {
        this.m_dNinetyMax = max;
        this.m_dNinetyMin = min;
        this.m_dNinetyDegree = degree;
    }

    @Override
    public void setSeventyDegree(double max, double min, double degree) {
        this.m_dSeventyMax = max;
        this.m_dSeventyMin = min;
        this.m_dSeventyDegree = degree;
    }

    @Override
    public void setColorProperty(ColorProperty colorProperty) {
        // Only the reference is stored, so later changes to the passed object show through
        // getColorProperty.
        this.m_MainColor = colorProperty;
    }

    @Override
    public void deleteAll() {

    }

    @Override
    public ColorProperty getColorProperty() {
        return this.m_MainColor;
    }

    @Override
    public double getNinetyDegree() {
        return this.m_dNinetyDegree;
    }
}
