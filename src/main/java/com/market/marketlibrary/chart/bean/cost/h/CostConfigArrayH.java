/*
 * Abstract base that keeps an ordered list of CostConfigData entries, along with range, degree,
 * price, cost, ratio, date, validity and color fields that subclasses fill through the abstract
 * setters. The list is created once in the constructor and reached through size, index, append and
 * range-removal calls. _CostConfigArrayH only delegates to the subclass's deleteAll.
 */
package com.market.marketlibrary.chart.bean.cost.h;

import com.market.marketlibrary.chart.bean.cost.AnalyseData;
import com.market.marketlibrary.chart.bean.cost.ColorProperty;
import com.market.marketlibrary.chart.bean.cost.CostConfigData;

import java.util.ArrayList;
import java.util.List;

public abstract class CostConfigArrayH {

    protected List<CostConfigData> costConfigDataList;
    protected double m_dNinetyMax;
    protected double m_dNinetyMin;
    protected double m_dSeventyMax;
    protected double m_dSeventyMin;
    protected double m_dAverageCost;
    protected double m_dProfitRatio;
    protected double m_dSeventyDegree;
    protected double m_dNinetyDegree;
    protected double m_dMousePrice;
    protected double m_nMaxData;
    protected String m_sDate;
    protected boolean m_bValid;
    protected ColorProperty m_MainColor;
    protected double m_dProfitTaking;

    public CostConfigArrayH() {
        costConfigDataList =new ArrayList<CostConfigData>();
    }
    public int getSize() {
        return costConfigDataList.size();
    }
    /**
     * ArrayList throws IndexOutOfBoundsException when nIndex is outside 0..getSize()-1.
     */
    public CostConfigData getCostConfigData(int nIndex) {
        return costConfigDataList.get(nIndex);
    }
    public void add(CostConfigData t){
        costConfigDataList.add(t);
    }
    public  void removeAt(int start,int count){
        // Removes indices start..start+count-1 from the highest down, so each removal leaves the
        // lower indices still to be removed in place; for start 2 and count 3 it removes 4, then
        // 3, then 2. A count of zero or less removes nothing, and an index past the end makes
        // ArrayList throw.
        for(int i=start+count-1;i>=start;i--){
            costConfigDataList.remove(i);
        }
    }

    public abstract void deleteAll();

    public void _CostConfigArrayH()
    {
        deleteAll();
    }

    public abstract double getNinetyDegree();


    public abstract void setSeventyDegree(double dSevnMax, double dSevnMin, double dSevnDegree);

    public abstract void setNinetyDegree(double dNintMax, double dNintMin, double dNintDegree);

    public abstract void setMousePrice(double dPrice);

    public abstract void setAverageCost(double dAverageCost);

    public abstract void setDate(String sDate);

    public abstract void setProfitRatio(double dProfitRatio, double dProfitTaking);


    public abstract void setValid(boolean bValid);

    public abstract void setColorProperty(ColorProperty proPerty);

    public abstract ColorProperty getColorProperty();

    public abstract boolean isValid();

    public abstract double getMaxData();

    public abstract void setMaxData(double start);

    public abstract void getAnalyseData(AnalyseData analyData);

}
