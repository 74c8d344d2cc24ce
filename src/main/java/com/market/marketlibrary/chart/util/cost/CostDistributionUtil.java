/*
 * Builds a cost (chip) distribution for one K-line bar. Starting at that bar, it walks back
 * through earlier bars until their scaled volume reaches a turnover target derived from the first
 * finance row. It then spreads each bar's volume over 2-pixel price buckets between that bar's
 * high and low. Prices map to chart y as bottom position minus (price minus chart minimum) times
 * pixels per price unit, so higher prices get a smaller y and a lower bucket index. Callers set
 * the price range, finance data, scaling factor, mouse price and spread mode, then call the public
 * cacuCostDistribution, which fills a fresh CostConfigArray and attaches it to the bar.
 */
package com.market.marketlibrary.chart.util.cost;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.cost.AnalyseData;
import com.market.marketlibrary.chart.bean.cost.ColorProperty;
import com.market.marketlibrary.chart.bean.cost.CostConfigArray;
import com.market.marketlibrary.chart.bean.cost.CostConfigData;
import com.market.marketlibrary.chart.bean.cost.DegreeValue;
import com.market.marketlibrary.chart.bean.cost.PosValueInfo;
import com.market.marketlibrary.chart.kline.KData;
import com.market.sdk.tcp.utils.NumberUtil;

import java.util.List;

/**
 * 交易到筹码分布
 */
public class CostDistributionUtil {

    private static final String TAG = CostDistributionUtil.class.getSimpleName();

    /**
     * Divisor applied to the finance value, and multiplier in the average-price denominator.
     */
    private int m_nHandNum = 100;

    private int DEGREE_NINETY = 90;

    private int DEGREE_SEVENTY = 70;

    private int m_nTopPos = 0;

    /**
     * Pixel y that the chart's minimum price maps to; a value of -1 here or in m_nTopPos makes the
     * calculation return early.
     */
    private int m_nBottomPos = 300;

    /**
     * Turnover multiple: the lookback stops once scaled volume reaches this many times the finance
     * base, or one times it after at least 100 bars.
     */
    private int HUANSHOU = 3;

    /**
     * Scales each bar's volume, both when measuring the lookback and when filling buckets; 1.0
     * leaves volumes unchanged.
     */
    private double m_dShuaiJianXiShu = 1.0;

    private long m_lDateTime;

    /**
     * Chart price range used for every price-to-pixel conversion, together with m_nBottomPos and
     * m_fUnitValue.
     */
    private double m_fMinPrice = 0.0;

    private double m_fMaxPrice = 0.0;

    /**
     * Pixels per price unit; recomputed on every cacuCostDistribution call, so a value from
     * setUnitValue lasts only until then.
     */
    public double m_fUnitValue = 1.0;

    private double m_dMousePrice;

    private CostConfigArray m_ayCostConfig;

    private List<List<String>> m_ayFinanceData;

    private int m_nMaxY = 0;

    /**
     * Chooses how a bar's volume is spread over its high-to-low buckets: evenly, or weighted
     * toward the middle bucket.
     */
    private CacuType m_bCacuType = CacuType.CACUTYPE_AVERAGE;

    private List<KData> kDataList;

    public CostDistributionUtil() {
    }

    public void setCacuType(CacuType cacuType) {
        this.m_bCacuType = cacuType;
    }

    public void setMouseTime(long curTime, double dMousePrice) {
        this.m_lDateTime = curTime;
        this.m_dMousePrice = dMousePrice;
    }

    public void setDMousePrice(double dMousePrice) {
        this.m_dMousePrice = dMousePrice;
    }

    public void setUnitValue(float fUnitValue) {
        this.m_fUnitValue = fUnitValue;
    }

    public void setFPrice(double fMinPrice, double fMaxPrice) {
        this.m_fMinPrice = fMinPrice;
        this.m_fMaxPrice = fMaxPrice;
    }

    public void setFinanceData(List<List<String>> finaceData) {
        m_ayFinanceData = finaceData;
    }

    public void setM_dShuaiJianXiShu(double m_dShuaiJianXiShu) {
        this.m_dShuaiJianXiShu = m_dShuaiJianXiShu;
    }

    /**
     * The arguments take the maximum before the minimum, the reverse of the two-argument overload
     * it delegates to.
     */
    public void setFPrice(int nBottomPos, double fMaxPrice, double fMinPrice) {
        this.m_nBottomPos = nBottomPos;
        setFPrice(fMinPrice, fMaxPrice);
    }

    public void cacuCostDistribution(List<KData> kDataList, KData curKData) {

        // 申请内存计算
        m_ayCostConfig = new CostConfigArray();
        setDataArray();

        this.kDataList = kDataList;

        // Example: bottom 300, chart range 10 to 20 gives 30 pixels per unit, so price 15 maps to
        // y = 300 - 5 * 30 = 150.
        m_fUnitValue = (double) m_nBottomPos / (m_fMaxPrice - m_fMinPrice);

        // queryTimePos reads the kDataList field, so it must be assigned first; an unknown time
        // falls back to the last bar, and -1 comes only from a null or empty list.
        int nDateTime = queryTimePos(curKData.getTime());
        if (nDateTime < 0) {
            return;
        }

        // 更新数据
        updateCostData(nDateTime);
        // The array is attached even when the calculation stopped early; its valid flag tells
        // consumers whether the data is usable.
        curKData.setAyCostConfig(m_ayCostConfig);// 绑定到kData
    }

    private void updateCostData(int nDataTime) {
        cacuCostDistribution(nDataTime);
    }

    public enum CacuType {
        CACUTYPE_AVERAGE, CACUTYPE_TRIANGLE
    }

    // 计算筹码分布
    private void cacuCostDistribution(int nQueryTime) {
        // The flag is cleared first, so any early return below leaves the array marked invalid.
        m_ayCostConfig.setValid(false);
        int nCostConfigSize = m_ayCostConfig.getSize();
        if (nCostConfigSize == 0) {
            return;
        }
        // Only entry 0 is computed, matching the single entry that setDataArray creates.
        if (!cacuCostDataCurDay(m_ayCostConfig.getCostConfigData(0), nQueryTime)) {
            return;
        }
        m_ayCostConfig.setValid(true);
    }

    // 计算筹码交易数据
    private boolean cacuCostDataCurDay(CostConfigData costConfigData, int nDateTime) {
        if (costConfigData == null) {
            return false;
        }
        costConfigData.setValid(false);
        if (m_nBottomPos == -1 || m_nTopPos == -1) {
            return false;
        }
        if (kDataList == null) {
            return false;
        }
        if (kDataList.get(nDateTime) == null) {
            return false;
        }
        if (m_ayFinanceData == null || m_ayFinanceData.isEmpty()) {
            return false;
        }
        // The fourth column of the first finance row is divided by the hand size. Example:
        // 1,000,000 gives 10,000, and with HUANSHOU 3 the lookback target becomes 30,000.
        double fTotalEquity = NumberUtil.parseDouble(m_ayFinanceData.get(0).get(3)) / m_nHandNum;
        if (fTotalEquity < 0.0) {
            return false;
        }
        double fExchangeEquity = fTotalEquity * HUANSHOU;
        int nRealTime = nDateTime;
        if (nDateTime > kDataList.size()) {
            nRealTime = kDataList.size() - 1;
        }
        KData curOnlineData = kDataList.get(nRealTime);
        String sRealTime = curOnlineData.getFormatTime();
        m_ayCostConfig.setDate(sRealTime);

        double lExChange = 0.0;
        int nStartPos = 0;

        {
            // Walks backward from the queried bar, adding scaled volume until one of the two stop
            // conditions holds; nStartUpTime ends as the oldest bar in the window.
            int nStartUpTime = nRealTime;
            while (nStartUpTime >= 0) {
                if (nStartUpTime < 0) {
                    break;
                }
                if (nStartUpTime >= kDataList.size()) {
                    break;
                }
                KData upData = kDataList.get(nStartUpTime);
                lExChange += (upData.getVolume() * m_dShuaiJianXiShu);
                // Example with a target of 30,000: stopping happens at 30,000 accumulated, or at
                // 10,000 once the window spans at least 100 bars.
                if (lExChange >= fExchangeEquity
                        || (lExChange >= (fExchangeEquity / HUANSHOU) && (nRealTime - nStartUpTime) >= 100)) // 需换手三次
                {
                    break;
                }
                nStartUpTime--;
            }
            // If the list runs out before either condition holds, the window starts at the first
            // bar.
            if (nStartUpTime < 0) {
                nStartUpTime = 0;
            }
            curOnlineData = kDataList.get(nStartUpTime);
            double fMaxPrice = curOnlineData.getMaxPrice();
            double fMinPrice = curOnlineData.getMinPrice();
            for (int i = nStartUpTime; i <= nRealTime; i++) {
                curOnlineData = kDataList.get(i);
                double fHighPrice = curOnlineData.getMaxPrice();
                double fLowPrice = curOnlineData.getMinPrice();
                if (fMaxPrice < fHighPrice) {
                    fMaxPrice = fHighPrice;
                }
                if (fMinPrice > fLowPrice) {
                    fMinPrice = fLowPrice;
                }
            }

            // The window's highest price gives the y of bucket 0; each following bucket lies 2
            // pixels lower.
            int nTopY = (int) (m_nBottomPos - (fMaxPrice - m_fMinPrice) * m_fUnitValue);
            m_nMaxY = nTopY;
            costConfigData.setStartPos(nTopY);

            int nEquelY = nTopY;
            // Bucket count covers the window's full high-low pixel span, so every bar's range
            // falls inside it.
            int nEquelNum = cacuEquelDistributionNum(fMaxPrice, fMinPrice);
            costConfigData.init(nEquelNum);

            // 获取收盘价
            curOnlineData = kDataList.get(nRealTime);
            double fClosePrice = curOnlineData.getClosePrice();

            int nCloseY = (int) (m_nBottomPos - (fClosePrice - m_fMinPrice) * m_fUnitValue);
            PosValueInfo closePosValueInfo = new PosValueInfo(0, 0);
            // The bucket containing the close is the profit split point and is clamped to the last
            // bucket.
            cacuInsertDataPos(nEquelY, nEquelNum, nCloseY, nCloseY, closePosValueInfo);
            nStartPos = closePosValueInfo.getPos();
            if (nStartPos >= nEquelNum) {
                nStartPos = nEquelNum - 1;
            }
            costConfigData.setProfitPos(nStartPos);

            double lTradeMoney = 0.0;
            int i = nRealTime;
            while (i >= nStartUpTime) {
                if (i < 0) {
                    break;
                }
                if (i >= kDataList.size()) {
                    break;
                }
                curOnlineData = kDataList.get(i);
                double fTradeMoney = curOnlineData.tradeMoney;//交易金额
                lTradeMoney += fTradeMoney;
                i--;
            }

            if (lExChange == 0.0) {
                return false;
            }

            // Average cost is the summed trade money divided by the hand size times the summed
            // scaled volume; a zero volume sum was rejected just above to avoid division by zero.
            double fAveragePrice = lTradeMoney / (m_nHandNum * lExChange);
            //设置平均成本线
            int nPos = (int) (m_nBottomPos - (fAveragePrice - m_fMinPrice) * m_fUnitValue);
            PosValueInfo averagePosValueInfo = new PosValueInfo(0, 0);
            cacuInsertDataPos(nEquelY, nEquelNum, nPos, nPos, averagePosValueInfo);
            costConfigData.setAveragePos(averagePosValueInfo.getPos()); //筹码交易均价
            m_ayCostConfig.setAverageCost(fAveragePrice);

            // 设置鼠标所在价格
            m_ayCostConfig.setMousePrice(m_dMousePrice);

            // The mouse price is mapped to a bucket the same way, for the second profit ratio
            // below.
            nPos = (int) (m_nBottomPos - (m_dMousePrice - m_fMinPrice) * m_fUnitValue);
            PosValueInfo mousePosValueInfo = new PosValueInfo(0, 0);
            cacuInsertDataPos(nEquelY, nEquelNum, nPos, nPos, mousePosValueInfo);
            int nMousePos = mousePosValueInfo.getPos();

            //计算每天的筹码分布, 类似剥洋葱
            int nPos1 = 0;
            int nFirstPos = 0; // 第一个点的y值
            int nSecondPos = 0; // 第二个点的y值
            // 从今天向过去反推
            i = nRealTime;
            while (i >= nStartUpTime) {
                if (i < 0) {
                    break;
                }
                if (i >= kDataList.size()) {
                    break;
                }

                curOnlineData = kDataList.get(i);
                // 计算往上看, 每个价格所需要算的范围
                double fDayHeightPrice = curOnlineData.getMaxPrice();
                double fDayLowPrice = curOnlineData.getMinPrice();
                int nDayHeightY = (int) (m_nBottomPos - (fDayHeightPrice - m_fMinPrice) * m_fUnitValue);
                int nDayLowY = (int) (m_nBottomPos - (fDayLowPrice - m_fMinPrice) * m_fUnitValue);

                PosValueInfo highLowPosValueInfo = new PosValueInfo(0, 0);
                // The day's high maps to the start bucket and its low to the end bucket, because a
                // lower price has a larger y.
                cacuInsertDataPos(nEquelY, nEquelNum, nDayHeightY, nDayLowY, highLowPosValueInfo);

                nFirstPos = highLowPosValueInfo.getPos();
                nSecondPos = highLowPosValueInfo.getEndPos();

                if (m_bCacuType == CacuType.CACUTYPE_AVERAGE) {
                    // Example: volume 1000 over buckets 3 to 7 gives 5 buckets of 200 each; long
                    // division drops any remainder.
                    long lPlus = (long) (curOnlineData.getVolume() * m_dShuaiJianXiShu);
                    lPlus /= Math.max(nSecondPos - nFirstPos + 1, 1);
                    while (nFirstPos <= nSecondPos) {
                        costConfigData.setData(nFirstPos, costConfigData.getData(nFirstPos) + lPlus);
                        nFirstPos++;
                    }
                } else if (m_bCacuType == CacuType.CACUTYPE_TRIANGLE) {
                    long lPlus = (long) (curOnlineData.getVolume() * m_dShuaiJianXiShu);
                    // In triangle mode the weight rises linearly from the first bucket to the
                    // midpoint, then falls to the last bucket; a degenerate span adds the whole
                    // volume to each bucket it covers.
                    nPos1 = (nSecondPos + nFirstPos) / 2; //中间位置
                    int nIndex = nFirstPos;
                    while (nIndex < nPos1) {
                        // The weight is evaluated in long arithmetic before the double cast, so
                        // each share is truncated.
                        costConfigData.setData(nIndex, costConfigData.getData(nIndex) + ((nSecondPos == nFirstPos || nPos1 == nFirstPos) ? lPlus : (double) (2 * lPlus * (nIndex - nFirstPos) / ((nSecondPos - nFirstPos) * (nPos1 - nFirstPos)))));
                        nIndex++;
                    }
                    nIndex = nPos1;
                    while (nIndex <= nSecondPos) {
                        costConfigData.setData(nIndex, costConfigData.getData(nIndex) + ((nSecondPos == nFirstPos || nSecondPos == nPos1) ? lPlus : (double) (2 * lPlus * (nSecondPos - nIndex) / ((nSecondPos - nFirstPos) * (nSecondPos - nPos1)))));
                        nIndex++;
                    }
                }

                i--;
            }
            // 准备其他数据
            double fMaxY = getMaxData(costConfigData);
            m_ayCostConfig.setMaxData(fMaxY);
            // Profit ratios are taken at the close bucket and at the mouse bucket, each relative
            // to the total scaled volume.
            double fProfit = costConfigData.cacuProfitRatio(nStartPos, lExChange);
            double fMouseProfitRatio = costConfigData.cacuProfitRatio(nMousePos, lExChange);
            m_ayCostConfig.setProfitRatio(fProfit, fMouseProfitRatio);

            DegreeValue degreeValue = new DegreeValue(0.0, 0.0, 0.0);
            // Concentration figures for 90% and 70% of the volume are computed over the window's
            // price range and written into a DegreeValue holder.
            costConfigData.cacuDegree(DEGREE_NINETY, fMaxPrice, fMinPrice, lExChange, degreeValue);
            m_ayCostConfig.setNinetyDegree(degreeValue.getdMaxPrice(), degreeValue.getdMinPrice(), degreeValue.getdDegree());//90%集中度

            degreeValue = new DegreeValue(0.0, 0.0, 0.0);
            costConfigData.cacuDegree(DEGREE_SEVENTY, fMaxPrice, fMinPrice, lExChange, degreeValue);
            m_ayCostConfig.setSeventyDegree(degreeValue.getdMaxPrice(), degreeValue.getdMinPrice(), degreeValue.getdDegree());//70%集中度


            /**
             *  可以获取筹码分析的  m_ayCostConfig  参数
             */
            AnalyseData analyseData = new AnalyseData();
            m_ayCostConfig.getAnalyseData(analyseData);
            // The analysis summary is logged as the date followed by its JSON form.
            String s = analyseData.getsDate()+" "+ GsonUtils.toJson(analyseData);
            LogUtils.i(TAG, s);

        }


        costConfigData.setValid(true);
        return true;
    }

    /**
     * Returns the largest bucket value; the running maximum starts at 0, so an empty or
     * non-positive distribution yields 0.
     */
    private double getMaxData(CostConfigData costConfigData) {
        double fMaxY = 0.0;
        if (costConfigData == null) {
            return 0.0;
        }
        int nDataLength = costConfigData.getDataLength();
        double fMaxValue = 0.0;
        for (int i = 0; i < nDataLength; i++) {
            fMaxValue = costConfigData.getData(i);
            if (fMaxY < fMaxValue) {
                fMaxY = fMaxValue;
            }
        }
        return fMaxY;
    }


    /**
     * Maps two pixel y values to bucket indexes. Bucket i starts at nTopY + 2 * i, and each y
     * takes the first bucket whose start reaches it. Example: top 240, y 245 checks 240, 242, 244,
     * 246 and gets index 3. A y below the last bucket gets the last index.
     */
    private void cacuInsertDataPos(int nTopY, int nEquelNum, int nDayHeightY, int nDayLowY, PosValueInfo posValueInfo) {
        int nPos = posValueInfo.getPos();
        int nEndPos = posValueInfo.getEndPos();
        boolean bPanHigh = true;
        boolean bPanLow = true;
        for (int i = 0; i < nEquelNum; i++) {
            //计算该点的值
            if (nDayHeightY <= nTopY && bPanHigh) {
                nPos = i;
                bPanHigh = false;
            }
            if (nDayLowY <= nTopY && bPanLow) {
                nEndPos = i;
                bPanLow = false;
            }
            if (!bPanHigh && !bPanLow) {
                break;
            }
            // 每档占2个像素
            nTopY += 2;
        }
        if (bPanHigh) {
            nPos = nEquelNum - 1;
        }
        if (bPanLow) {
            nEndPos = nEquelNum - 1;
        }
        posValueInfo.setPos(nPos);
        posValueInfo.setEndPos(nEndPos);
    }

    // 计算价格区间内的分档数量
    private int cacuEquelDistributionNum(double fMaxPrice, double fMinPrice) {
        // The minimum price gives the larger y, so nStart - nEnd + 1 is the pixel span, inclusive.
        int nStart = (int) (m_nBottomPos - (fMinPrice - m_fMinPrice) * m_fUnitValue);
        int nEnd = (int) (m_nBottomPos - (fMaxPrice - m_fMinPrice) * m_fUnitValue);
        int nNum = nStart - nEnd + 1;

        // Rounds up to 2-pixel buckets. Example: y 300 to 240 spans 61 pixels, giving 31 buckets.
        int n = nNum / 2;
        if (nNum % 2 != 0) {
            n++;
        }
        return n;
    }

    // 设置数据缓冲区
    private void handleArrayMemory(int nNewSize) {
        // 先调整大小
        int nOldEquelIndex = m_ayCostConfig.getSize();
        // Trims or grows the array to the requested size, then clears every entry, so no data
        // survives from a previous calculation.
        if (nOldEquelIndex > nNewSize) {
            m_ayCostConfig.removeAt(nNewSize, nOldEquelIndex - nNewSize);
        } else if (nOldEquelIndex < nNewSize) {
            while (nOldEquelIndex < nNewSize) {
                CostConfigData costConfigData = new CostConfigData();
                m_ayCostConfig.add(costConfigData);
                nOldEquelIndex++;
            }
        }
        // 清除所有数据
        for (int i = 0; i < m_ayCostConfig.getSize(); i++) {
            CostConfigData costConfigData = m_ayCostConfig.getCostConfigData(i);
            if (costConfigData != null) {
                costConfigData.clear();
            }
        }
    }

    /**
     * Returns the color unchanged; nType has no effect.
     */
    private int cacuColor(int nColor, int nType) {
        return nColor;
    }

    private void setDataArray() {
        int nDataArraySize = 1;// 暂时仅支持默认一个成本分布
        handleArrayMemory(nDataArraySize);

        ColorProperty colorProperty = new ColorProperty();
        m_ayCostConfig.setColorProperty(colorProperty);
        CostConfigData costConfigData = m_ayCostConfig.getCostConfigData(0);
        if (costConfigData == null) {
            return;
        }
        int nColor = cacuColor(colorProperty.getColor(), 0);
        costConfigData.setColor(nColor);
    }


    /**
     * Returns the index of the bar whose time equals lDateTime, the last index when none matches,
     * and -1 for a null or empty list.
     */
    private int queryTimePos(long lDateTime) {
        if (kDataList == null || kDataList.isEmpty()) {
            return -1;
        }
        KData kData;
        for (int i = 0; i < kDataList.size(); i++) {
            kData = kDataList.get(i);
            if (lDateTime == kData.getTime()) {
                return i;
            }
        }
        return kDataList.size() - 1;
    }

}
