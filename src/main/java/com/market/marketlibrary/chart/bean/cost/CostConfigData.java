/*
 * Holds a list of doubles, one per price slot, and runs the calculations that read it. Slot 0 maps
 * to the highest price, and each later slot is one equal price step lower. The list is sized with
 * init(total) or grown with addData, then filled with setData. After that, getVolume,
 * cacuProfitRatio and cacuDegree read it. Those last two take the total volume as an argument
 * instead of summing it, so callers usually pass getVolume(). Positions, day, validity, colour and
 * start position are stored for callers and do not affect the calculations here.
 */
package com.market.marketlibrary.chart.bean.cost;

import com.market.marketlibrary.chart.bean.cost.h.CostConfigDataH;

public class CostConfigData extends CostConfigDataH {
    public CostConfigData() {
        m_nProfitPos = 0;
        m_nAveragePos = 0;
        m_bValid = false;
        m_nDay = 0;
    }

    @Override
    public void init(int total) {
        m_ayCostNowData.clear();
        for(int i=0;i<total;i++){
            m_ayCostNowData.add(0.0D);
        }
    }

    @Override
    public void clear() {
        m_ayCostNowData.clear();
        m_nProfitPos = 0;
        m_nAveragePos = 0;
        m_bValid = false;
        m_nDay = 0;
    }

    @Override
    public void addData(double volume) {
        m_ayCostNowData.add(volume);
    }

    @Override
    public void setData(int pos, double volume) {
        // Out-of-range positions are ignored without error. setData never grows the list, so init
        // or addData must come first.
        if(pos<m_ayCostNowData.size()&&pos>=0){
            m_ayCostNowData.set(pos,volume);
        }
    }

    @Override
    public double getData(int pos) {
        // Out-of-range reads return 0, which cannot be told apart from a slot that holds 0.
        if(pos<m_ayCostNowData.size()&&pos>=0){
            return m_ayCostNowData.get(pos);
        }else{
            return 0;
        }
    }

    @Override
    public int getDataLength() {
        return m_ayCostNowData.size();
    }

    @Override
    public void setProfitPos(int pos) {
        this.m_nProfitPos = pos;
    }

    @Override
    public int getProfitPos() {
        return this.m_nProfitPos;
    }

    @Override
    public void setAveragePos(int pos) {
        this.m_nAveragePos = pos;
    }

    @Override
    public int getAveragePos() {
        return this.m_nAveragePos;
    }

    @Override
    public double cacuProfitRatio(int pos, double totalVol) {
        double dData = 0;
        int nLen = getDataLength();
        if (pos >= nLen || pos < 0) {
            return 0;
        }

        if (totalVol == 0) {
            return 0;
        }

        for (int j = pos; j < getDataLength(); j++) {
            dData = dData + m_ayCostNowData.get(j);
        }

        return dData * 100 / totalVol;
    }

    @Override
    public void cacuDegree(int nPercent, double dMaxPrice, double dMinPrice, double totalVol, DegreeValue degreeValue) {
        if (totalVol == 0) {
            return;
        }
        // Integer division splits the excluded share evenly between the top and the bottom: 90
        // gives 5, 70 gives 15, and an odd gap such as 75 gives 12.
        int nNeed = (100 - nPercent) / 2;
        int nLen = getDataLength();

        // Using Math.max avoids dividing by zero on an empty list. The low price is used only
        // here, since both bounds below are measured down from dMaxPrice.
        double offset = (dMaxPrice - dMinPrice) / Math.max(nLen, 1);
        double dTmp = 0;

        int nPos1 = 0;
        for (nPos1 = 0; nPos1 < nLen; nPos1++) {
            dTmp = dTmp + m_ayCostNowData.get(nPos1);
            // The cast truncates, so 19.9% does not reach a need of 20. If the need is never
            // reached, nPos1 ends at nLen.
            if ((int) (dTmp * 100 / totalVol) >= nNeed) {
                break;
            }
        }
        double dMax = dMaxPrice - (offset * nPos1);

        dTmp = 0;

        int nPos2;
        for (nPos2 = nLen - 1; nPos2 >= 0; nPos2--) {
            dTmp = dTmp + m_ayCostNowData.get(nPos2);
            if ((int) (dTmp * 100 / totalVol) >= nNeed) {
                break;
            }
        }
        // Worked example: 10 slots of 1, prices 20 to 10 so offset is 1, totalVol 10, nPercent 60,
        // need 20. The top scan stops at nPos1 1, giving dMax 19. The bottom scan stops at nPos2
        // 8, giving dMin 12. The degree is 7*100/31, about 22.58.
        double dMin = dMaxPrice - (offset * nPos2);
        degreeValue.setValues(dMax, dMin, ((dMax - dMin) * 100) / (dMax + dMin));

    }

    @Override
    public double getVolume() {
        double volume=0D;
        int sum=getDataLength();
        for(int i=0;i<sum;i++){
            volume+=m_ayCostNowData.get(i);
        }
        return volume;
    }

    @Override
    public void setDay(int nDay) {
        this.m_nDay = nDay;
    }

    @Override
    public int getDay() {
        return this.m_nDay;
    }

    @Override
    public void setValid(boolean bValid) {
        this.m_bValid = bValid;
    }

    @Override
    public boolean isValid() {
        return this.m_bValid;
    }

    @Override
    public void setColor(int color) {
        this.m_color = color;
    }

    @Override
    public int getColor() {
        return this.m_color;
    }

    @Override
    public void setStartPos(int nPos) {
        this.m_nStartPos = nPos;
    }

    @Override
    public int getStartPos() {
        return this.m_nStartPos;
    }

    @Override
    public void _CostConfigDataH() {
    }
}
