/*
 * Abstract base holding a growable list of Double values, a color, a validity flag and integer
 * start, day, profit and average positions. Every accessor, data operation and the degree,
 * profit-ratio and volume calculations are left to subclasses; the only shared behaviour is
 * allocating the list.
 */
package com.market.marketlibrary.chart.bean.cost.h;

import com.market.marketlibrary.chart.bean.cost.DegreeValue;

import java.util.ArrayList;
import java.util.List;

/**
 * CostConfigDataH对应的H文件
 */
public abstract class CostConfigDataH {
    protected boolean m_bValid;
    protected int m_color;

    /**
     * Created empty in the constructor, so subclasses can add to it without a null check; it
     * stores boxed Double values.
     */
    protected List<Double> m_ayCostNowData;
    protected int m_nStartPos;
    protected int m_nDay;
    protected int m_nProfitPos;
    protected int m_nAveragePos;


    public CostConfigDataH(){
        m_ayCostNowData = new ArrayList<Double>();
    }

    public abstract int getDay();
    public abstract void setDay(int nDay);

    public abstract int getStartPos();

    public abstract int getProfitPos();

    public abstract int getAveragePos();


    public abstract void setStartPos(int nData);

    public abstract void setProfitPos(int nData);

    public abstract void setAveragePos(int nData);

    public abstract void  addData(double dDataNow);

    public abstract void  init(int nLength);

    public abstract int getDataLength();


    public abstract void clear();
    public abstract void  _CostConfigDataH();

    public abstract double getData(int index);

    public abstract void setData(int nLength, double lfData);


    public abstract int getColor();
    public abstract  void setColor(int color);
    public abstract boolean isValid();
    public abstract void setValid(boolean bValid);

    //角度计算
    public abstract void cacuDegree( int nDay, double lfDataNowMax, double lfDataNowMin, double lfExchange, DegreeValue DegreeValue);

    public abstract double cacuProfitRatio( int nStartPos, double lfExchange);
    //成交量计算
    public abstract double getVolume();

}
