package com.market.marketlibrary.chart.kline;

import com.market.marketlibrary.chart.bean.BBCY_Data;
import com.market.marketlibrary.chart.bean.BBGS_Data;
import com.market.marketlibrary.chart.bean.BDW_Data;
import com.market.marketlibrary.chart.bean.BHLCT_DATA;
import com.market.marketlibrary.chart.bean.BLJZ_Data;
import com.market.marketlibrary.chart.bean.CPB_Data;
import com.market.marketlibrary.chart.bean.DDW_Data;
import com.market.marketlibrary.chart.bean.DeputyId06Data;
import com.market.marketlibrary.chart.bean.DeputyId15Data;
import com.market.marketlibrary.chart.bean.DeputyId17Data;
import com.market.marketlibrary.chart.bean.DeputyId9Data;
import com.market.marketlibrary.chart.bean.FSB_Data;
import com.market.marketlibrary.chart.bean.FXB_Data;
import com.market.marketlibrary.chart.bean.HDLJ_Data;
import com.market.marketlibrary.chart.bean.HJK_Data;
import com.market.marketlibrary.chart.bean.HLX_Data;
import com.market.marketlibrary.chart.bean.HYD_Data;
import com.market.marketlibrary.chart.bean.JDBDX_Data;
import com.market.marketlibrary.chart.bean.JGCPS_Data;
import com.market.marketlibrary.chart.bean.JSLDB_Data;
import com.market.marketlibrary.chart.bean.JTLY_Data;
import com.market.marketlibrary.chart.bean.JczlxData;
import com.market.marketlibrary.chart.bean.LHJQR_Data;
import com.market.marketlibrary.chart.bean.LXTX_Data;
import com.market.marketlibrary.chart.bean.PLXS_Data;
import com.market.marketlibrary.chart.bean.PZLD_Data;
import com.market.marketlibrary.chart.bean.PriceMaBean;
import com.market.marketlibrary.chart.bean.SBQL_Data;
import com.market.marketlibrary.chart.bean.SLJS_Data;
import com.market.marketlibrary.chart.bean.SQSM_Data;
import com.market.marketlibrary.chart.bean.SXT_Data;
import com.market.marketlibrary.chart.bean.TLJ_Data;
import com.market.marketlibrary.chart.bean.TimeShareData;
import com.market.marketlibrary.chart.bean.XDQDX_Data;
import com.market.marketlibrary.chart.bean.YCWO_Data;
import com.market.marketlibrary.chart.bean.ZJKP_Data;
import com.market.marketlibrary.chart.bean.ZLLS_Data;
import com.market.marketlibrary.chart.bean.ZLZJ_Data;
import com.market.marketlibrary.chart.bean.ZQDL_Data;
import com.market.sdk.tcp.entity.XRItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One bar of a K-line (or one point of a time-share chart) and the indicator values the chart
 * computes for it. Prices are in yuan, volume in lots (as the quote server sends them), times as
 * the server's yyyyMMdd / HHmm numbers. leftX, centerX and rightX are the bar's pixels, set by the
 * chart when it lays out the visible window. Every indicator holder is created with the bar, so
 * the calculators (com.market.marketlibrary.chart.util) can write into it directly.
 */
public class KData {
    private long time;
    private long childTime;
    private long orginTime;
    private String minute;
    private String formatTime;
    private double openPrice;
    private double closePrice;
    private double maxPrice;
    private double minPrice;
    private double preClosePrice;
    private long volume;
    public long tradeMoney;
    private long afterAmount;
    private long afterBalance;
    /** Ex-rights / ex-dividend events on the bar's day (shown in the chart's XR list). */
    private List<XRItem> xrItems;
    private double upDnAmount;
    private double upDnRate;
    private double turnoverRatio;
    private double leftX;
    private double rightX;
    private double centerX;
    private boolean initFinish;
    private List<PriceMaBean> priceMaBeans = new ArrayList<>();
    private CpxData cpxData = new CpxData();
    private SzcdData szcdData = new SzcdData();
    private double FLZTData;
    private double priceMaOther60;
    private double priceMaOther120;
    private double priceMaOther258;
    private double priceMaOther369;
    private double priceMaOhter1;
    private double priceMaOther2;
    private double volumeMa5;
    private double volumeMa10;
    private double volumeMa20;
    private double volumeMa60;
    private double ema5;
    private double ema10;
    private double ema20;
    private double ema60;
    private double bollMb;
    private double bollUp;
    private double bollDn;
    private double macd;
    private double dea;
    private double dif;
    private double wr1;
    private double wr2;
    private double k;
    private double d;
    private double j;
    private double psy;
    private double psyMa;
    private double rs3;
    private double rs1;
    private double rs2;
    private double jczlxData1;
    private com.market.marketlibrary.chart.bean.cost.CostConfigArray ayCostConfig;
    private double sOpenPrice;
    private double sClosePrice;
    private double sMaxPrice;
    private double sMinPrice;
    private double sUpDnRate;
    private boolean meAdd;
    private TimeShareData timeData;
    private TimeShareData superpositionTimeData;
    private com.market.sdk.tcp.use.StockTickInfo stockTickInfo;
    private BBCY_Data bbcyData = new BBCY_Data();
    private BBGS_Data bbgsData = new BBGS_Data();
    private BDW_Data bdwData = new BDW_Data();
    private BHLCT_DATA bHLCTData = new BHLCT_DATA();
    private BLJZ_Data bljzData = new BLJZ_Data();
    private CPB_Data cpbData = new CPB_Data();
    private DDW_Data ddwData = new DDW_Data();
    private DeputyId06Data deputyId06Data = new DeputyId06Data();
    private DeputyId9Data deputyId9Data = new DeputyId9Data();
    private DeputyId15Data deputyId15Data = new DeputyId15Data();
    private DeputyId17Data deputyId17Data = new DeputyId17Data();
    private FSB_Data fsbData = new FSB_Data();
    private FXB_Data fxbData = new FXB_Data();
    private HDLJ_Data hdljData = new HDLJ_Data();
    private HJK_Data hjkData = new HJK_Data();
    private HLX_Data hlxData = new HLX_Data();
    private HYD_Data hydData = new HYD_Data();
    private JDBDX_Data jDBDX_Data = new JDBDX_Data();
    private JGCPS_Data jgcpsData = new JGCPS_Data();
    private JSLDB_Data jsldbData = new JSLDB_Data();
    private JTLY_Data jtlyData = new JTLY_Data();
    private JczlxData jczlxData = new JczlxData();
    private LHJQR_Data lhjqrData = new LHJQR_Data();
    private LXTX_Data lxtxData = new LXTX_Data();
    private PLXS_Data plxsData = new PLXS_Data();
    private PZLD_Data pzldData = new PZLD_Data();
    private SBQL_Data sbqlData = new SBQL_Data();
    private SLJS_Data sljsData = new SLJS_Data();
    private SQSM_Data sqsmData = new SQSM_Data();
    private SXT_Data sxtData = new SXT_Data();
    private TLJ_Data tljData = new TLJ_Data();
    private XDQDX_Data xdqdxData = new XDQDX_Data();
    private YCWO_Data ycwoData = new YCWO_Data();
    private ZJKP_Data zjkpData = new ZJKP_Data();
    private ZLLS_Data zllsData = new ZLLS_Data();
    private ZLZJ_Data zlzjData = new ZLZJ_Data();
    private ZQDL_Data zqdlData = new ZQDL_Data();

    public KData() {
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getChildTime() {
        return childTime;
    }

    public void setChildTime(long childTime) {
        this.childTime = childTime;
    }

    public long getOrginTime() {
        return orginTime;
    }

    public void setOrginTime(long orginTime) {
        this.orginTime = orginTime;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    public double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public double getPreClosePrice() {
        return preClosePrice;
    }

    public void setPreClosePrice(double preClosePrice) {
        this.preClosePrice = preClosePrice;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public long getTradeMoney() {
        return tradeMoney;
    }

    public void setTradeMoney(long tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public long getAfterAmount() {
        return afterAmount;
    }

    public void setAfterAmount(long afterAmount) {
        this.afterAmount = afterAmount;
    }

    public long getAfterBalance() {
        return afterBalance;
    }

    public void setAfterBalance(long afterBalance) {
        this.afterBalance = afterBalance;
    }

    public List<XRItem> getXrItems() {
        return xrItems;
    }

    public void setXrItems(List<XRItem> xrItems) {
        this.xrItems = xrItems;
    }

    public double getUpDnAmount() {
        return upDnAmount;
    }

    public void setUpDnAmount(double upDnAmount) {
        this.upDnAmount = upDnAmount;
    }

    public double getUpDnRate() {
        return upDnRate;
    }

    public void setUpDnRate(double upDnRate) {
        this.upDnRate = upDnRate;
    }

    public double getTurnoverRatio() {
        return turnoverRatio;
    }

    public void setTurnoverRatio(double turnoverRatio) {
        this.turnoverRatio = turnoverRatio;
    }

    public double getLeftX() {
        return leftX;
    }

    public void setLeftX(double leftX) {
        this.leftX = leftX;
    }

    public double getRightX() {
        return rightX;
    }

    public void setRightX(double rightX) {
        this.rightX = rightX;
    }

    public double getCenterX() {
        return centerX;
    }

    public void setCenterX(double centerX) {
        this.centerX = centerX;
    }

    public boolean isInitFinish() {
        return initFinish;
    }

    public void setInitFinish(boolean initFinish) {
        this.initFinish = initFinish;
    }

    public List<PriceMaBean> getPriceMaBeans() {
        return priceMaBeans;
    }

    public void setPriceMaBeans(List<PriceMaBean> priceMaBeans) {
        this.priceMaBeans = priceMaBeans;
    }

    public CpxData getCpxData() {
        return cpxData;
    }

    public void setCpxData(CpxData cpxData) {
        this.cpxData = cpxData;
    }

    public SzcdData getSzcdData() {
        return szcdData;
    }

    public void setSzcdData(SzcdData szcdData) {
        this.szcdData = szcdData;
    }

    public double getFLZTData() {
        return FLZTData;
    }

    public void setFLZTData(double FLZTData) {
        this.FLZTData = FLZTData;
    }

    public double getPriceMaOther60() {
        return priceMaOther60;
    }

    public void setPriceMaOther60(double priceMaOther60) {
        this.priceMaOther60 = priceMaOther60;
    }

    public double getPriceMaOther120() {
        return priceMaOther120;
    }

    public void setPriceMaOther120(double priceMaOther120) {
        this.priceMaOther120 = priceMaOther120;
    }

    public double getPriceMaOther258() {
        return priceMaOther258;
    }

    public void setPriceMaOther258(double priceMaOther258) {
        this.priceMaOther258 = priceMaOther258;
    }

    public double getPriceMaOther369() {
        return priceMaOther369;
    }

    public void setPriceMaOther369(double priceMaOther369) {
        this.priceMaOther369 = priceMaOther369;
    }

    public double getPriceMaOhter1() {
        return priceMaOhter1;
    }

    public void setPriceMaOhter1(double priceMaOhter1) {
        this.priceMaOhter1 = priceMaOhter1;
    }

    public double getPriceMaOther2() {
        return priceMaOther2;
    }

    public void setPriceMaOther2(double priceMaOther2) {
        this.priceMaOther2 = priceMaOther2;
    }

    public double getVolumeMa5() {
        return volumeMa5;
    }

    public void setVolumeMa5(double volumeMa5) {
        this.volumeMa5 = volumeMa5;
    }

    public double getVolumeMa10() {
        return volumeMa10;
    }

    public void setVolumeMa10(double volumeMa10) {
        this.volumeMa10 = volumeMa10;
    }

    public double getVolumeMa20() {
        return volumeMa20;
    }

    public void setVolumeMa20(double volumeMa20) {
        this.volumeMa20 = volumeMa20;
    }

    public double getVolumeMa60() {
        return volumeMa60;
    }

    public void setVolumeMa60(double volumeMa60) {
        this.volumeMa60 = volumeMa60;
    }

    public double getEma5() {
        return ema5;
    }

    public void setEma5(double ema5) {
        this.ema5 = ema5;
    }

    public double getEma10() {
        return ema10;
    }

    public void setEma10(double ema10) {
        this.ema10 = ema10;
    }

    public double getEma20() {
        return ema20;
    }

    public void setEma20(double ema20) {
        this.ema20 = ema20;
    }

    public double getEma60() {
        return ema60;
    }

    public void setEma60(double ema60) {
        this.ema60 = ema60;
    }

    public double getBollMb() {
        return bollMb;
    }

    public void setBollMb(double bollMb) {
        this.bollMb = bollMb;
    }

    public double getBollUp() {
        return bollUp;
    }

    public void setBollUp(double bollUp) {
        this.bollUp = bollUp;
    }

    public double getBollDn() {
        return bollDn;
    }

    public void setBollDn(double bollDn) {
        this.bollDn = bollDn;
    }

    public double getMacd() {
        return macd;
    }

    public void setMacd(double macd) {
        this.macd = macd;
    }

    public double getDea() {
        return dea;
    }

    public void setDea(double dea) {
        this.dea = dea;
    }

    public double getDif() {
        return dif;
    }

    public void setDif(double dif) {
        this.dif = dif;
    }

    public double getWr1() {
        return wr1;
    }

    public void setWr1(double wr1) {
        this.wr1 = wr1;
    }

    public double getWr2() {
        return wr2;
    }

    public void setWr2(double wr2) {
        this.wr2 = wr2;
    }

    public double getK() {
        return k;
    }

    public void setK(double k) {
        this.k = k;
    }

    public double getD() {
        return d;
    }

    public void setD(double d) {
        this.d = d;
    }

    public double getJ() {
        return j;
    }

    public void setJ(double j) {
        this.j = j;
    }

    public double getPsy() {
        return psy;
    }

    public void setPsy(double psy) {
        this.psy = psy;
    }

    public double getPsyMa() {
        return psyMa;
    }

    public void setPsyMa(double psyMa) {
        this.psyMa = psyMa;
    }

    public double getRs3() {
        return rs3;
    }

    public void setRs3(double rs3) {
        this.rs3 = rs3;
    }

    public double getRs1() {
        return rs1;
    }

    public void setRs1(double rs1) {
        this.rs1 = rs1;
    }

    public double getRs2() {
        return rs2;
    }

    public void setRs2(double rs2) {
        this.rs2 = rs2;
    }

    public double getJczlxData1() {
        return jczlxData1;
    }

    public void setJczlxData1(double jczlxData1) {
        this.jczlxData1 = jczlxData1;
    }

    public com.market.marketlibrary.chart.bean.cost.CostConfigArray getAyCostConfig() {
        return ayCostConfig;
    }

    public void setAyCostConfig(com.market.marketlibrary.chart.bean.cost.CostConfigArray ayCostConfig) {
        this.ayCostConfig = ayCostConfig;
    }

    public double getSOpenPrice() {
        return sOpenPrice;
    }

    public void setSOpenPrice(double sOpenPrice) {
        this.sOpenPrice = sOpenPrice;
    }

    public double getSClosePrice() {
        return sClosePrice;
    }

    public void setSClosePrice(double sClosePrice) {
        this.sClosePrice = sClosePrice;
    }

    public double getSMaxPrice() {
        return sMaxPrice;
    }

    public void setSMaxPrice(double sMaxPrice) {
        this.sMaxPrice = sMaxPrice;
    }

    public double getSMinPrice() {
        return sMinPrice;
    }

    public void setSMinPrice(double sMinPrice) {
        this.sMinPrice = sMinPrice;
    }

    public double getSUpDnRate() {
        return sUpDnRate;
    }

    public void setSUpDnRate(double sUpDnRate) {
        this.sUpDnRate = sUpDnRate;
    }

    public boolean isMeAdd() {
        return meAdd;
    }

    public void setMeAdd(boolean meAdd) {
        this.meAdd = meAdd;
    }

    public TimeShareData getTimeData() {
        return timeData;
    }

    public void setTimeData(TimeShareData timeData) {
        this.timeData = timeData;
    }

    public TimeShareData getSuperpositionTimeData() {
        return superpositionTimeData;
    }

    public void setSuperpositionTimeData(TimeShareData superpositionTimeData) {
        this.superpositionTimeData = superpositionTimeData;
    }

    public com.market.sdk.tcp.use.StockTickInfo getStockTickInfo() {
        return stockTickInfo;
    }

    public void setStockTickInfo(com.market.sdk.tcp.use.StockTickInfo stockTickInfo) {
        this.stockTickInfo = stockTickInfo;
    }

    public BBCY_Data getBbcyData() {
        return bbcyData;
    }

    public void setBbcyData(BBCY_Data bbcyData) {
        this.bbcyData = bbcyData;
    }

    public BBGS_Data getBbgsData() {
        return bbgsData;
    }

    public void setBbgsData(BBGS_Data bbgsData) {
        this.bbgsData = bbgsData;
    }

    public BDW_Data getBdwData() {
        return bdwData;
    }

    public void setBdwData(BDW_Data bdwData) {
        this.bdwData = bdwData;
    }

    public BHLCT_DATA getBHLCTData() {
        return bHLCTData;
    }

    public void setBHLCTData(BHLCT_DATA bHLCTData) {
        this.bHLCTData = bHLCTData;
    }

    public BLJZ_Data getBljzData() {
        return bljzData;
    }

    public void setBljzData(BLJZ_Data bljzData) {
        this.bljzData = bljzData;
    }

    public CPB_Data getCpbData() {
        return cpbData;
    }

    public void setCpbData(CPB_Data cpbData) {
        this.cpbData = cpbData;
    }

    public DDW_Data getDdwData() {
        return ddwData;
    }

    public void setDdwData(DDW_Data ddwData) {
        this.ddwData = ddwData;
    }

    public DeputyId06Data getDeputyId06Data() {
        return deputyId06Data;
    }

    public void setDeputyId06Data(DeputyId06Data deputyId06Data) {
        this.deputyId06Data = deputyId06Data;
    }

    public DeputyId9Data getDeputyId9Data() {
        return deputyId9Data;
    }

    public void setDeputyId9Data(DeputyId9Data deputyId9Data) {
        this.deputyId9Data = deputyId9Data;
    }

    public DeputyId15Data getDeputyId15Data() {
        return deputyId15Data;
    }

    public void setDeputyId15Data(DeputyId15Data deputyId15Data) {
        this.deputyId15Data = deputyId15Data;
    }

    public DeputyId17Data getDeputyId17Data() {
        return deputyId17Data;
    }

    public void setDeputyId17Data(DeputyId17Data deputyId17Data) {
        this.deputyId17Data = deputyId17Data;
    }

    public FSB_Data getFsbData() {
        return fsbData;
    }

    public void setFsbData(FSB_Data fsbData) {
        this.fsbData = fsbData;
    }

    public FXB_Data getFxbData() {
        return fxbData;
    }

    public void setFxbData(FXB_Data fxbData) {
        this.fxbData = fxbData;
    }

    public HDLJ_Data getHdljData() {
        return hdljData;
    }

    public void setHdljData(HDLJ_Data hdljData) {
        this.hdljData = hdljData;
    }

    public HJK_Data getHjkData() {
        return hjkData;
    }

    public void setHjkData(HJK_Data hjkData) {
        this.hjkData = hjkData;
    }

    public HLX_Data getHlxData() {
        return hlxData;
    }

    public void setHlxData(HLX_Data hlxData) {
        this.hlxData = hlxData;
    }

    public HYD_Data getHydData() {
        return hydData;
    }

    public void setHydData(HYD_Data hydData) {
        this.hydData = hydData;
    }

    public JDBDX_Data getJDBDX_Data() {
        return jDBDX_Data;
    }

    public void setJDBDX_Data(JDBDX_Data jDBDX_Data) {
        this.jDBDX_Data = jDBDX_Data;
    }

    public JGCPS_Data getJgcpsData() {
        return jgcpsData;
    }

    public void setJgcpsData(JGCPS_Data jgcpsData) {
        this.jgcpsData = jgcpsData;
    }

    public JSLDB_Data getJsldbData() {
        return jsldbData;
    }

    public void setJsldbData(JSLDB_Data jsldbData) {
        this.jsldbData = jsldbData;
    }

    public JTLY_Data getJtlyData() {
        return jtlyData;
    }

    public void setJtlyData(JTLY_Data jtlyData) {
        this.jtlyData = jtlyData;
    }

    public JczlxData getJczlxData() {
        return jczlxData;
    }

    public void setJczlxData(JczlxData jczlxData) {
        this.jczlxData = jczlxData;
    }

    public LHJQR_Data getLhjqrData() {
        return lhjqrData;
    }

    public void setLhjqrData(LHJQR_Data lhjqrData) {
        this.lhjqrData = lhjqrData;
    }

    public LXTX_Data getLxtxData() {
        return lxtxData;
    }

    public void setLxtxData(LXTX_Data lxtxData) {
        this.lxtxData = lxtxData;
    }

    public PLXS_Data getPlxsData() {
        return plxsData;
    }

    public void setPlxsData(PLXS_Data plxsData) {
        this.plxsData = plxsData;
    }

    public PZLD_Data getPzldData() {
        return pzldData;
    }

    public void setPzldData(PZLD_Data pzldData) {
        this.pzldData = pzldData;
    }

    public SBQL_Data getSbqlData() {
        return sbqlData;
    }

    public void setSbqlData(SBQL_Data sbqlData) {
        this.sbqlData = sbqlData;
    }

    public SLJS_Data getSljsData() {
        return sljsData;
    }

    public void setSljsData(SLJS_Data sljsData) {
        this.sljsData = sljsData;
    }

    public SQSM_Data getSqsmData() {
        return sqsmData;
    }

    public void setSqsmData(SQSM_Data sqsmData) {
        this.sqsmData = sqsmData;
    }

    public SXT_Data getSxtData() {
        return sxtData;
    }

    public void setSxtData(SXT_Data sxtData) {
        this.sxtData = sxtData;
    }

    public TLJ_Data getTljData() {
        return tljData;
    }

    public void setTljData(TLJ_Data tljData) {
        this.tljData = tljData;
    }

    public XDQDX_Data getXdqdxData() {
        return xdqdxData;
    }

    public void setXdqdxData(XDQDX_Data xdqdxData) {
        this.xdqdxData = xdqdxData;
    }

    public YCWO_Data getYcwoData() {
        return ycwoData;
    }

    public void setYcwoData(YCWO_Data ycwoData) {
        this.ycwoData = ycwoData;
    }

    public ZJKP_Data getZjkpData() {
        return zjkpData;
    }

    public void setZjkpData(ZJKP_Data zjkpData) {
        this.zjkpData = zjkpData;
    }

    public ZLLS_Data getZllsData() {
        return zllsData;
    }

    public void setZllsData(ZLLS_Data zllsData) {
        this.zllsData = zllsData;
    }

    public ZLZJ_Data getZlzjData() {
        return zlzjData;
    }

    public void setZlzjData(ZLZJ_Data zlzjData) {
        this.zlzjData = zlzjData;
    }

    public ZQDL_Data getZqdlData() {
        return zqdlData;
    }

    public void setZqdlData(ZQDL_Data zqdlData) {
        this.zqdlData = zqdlData;
    }

    /** Values of the CPX indicator (CPXUtil): X1 = (C+L+H)/3, its two smoothings and their crossings. */
    public static class CpxData {
        private double X1;
        private double X2;
        private double X3;
        private boolean crossX2;
        private boolean crossX3;

        public double getX1() {
            return X1;
        }

        public void setX1(double x1) {
            X1 = x1;
        }

        public double getX2() {
            return X2;
        }

        public void setX2(double x2) {
            X2 = x2;
        }

        public double getX3() {
            return X3;
        }

        public void setX3(double x3) {
            X3 = x3;
        }

        public boolean isCrossX2() {
            return crossX2;
        }

        public void setCrossX2(boolean crossX2) {
            this.crossX2 = crossX2;
        }

        public boolean isCrossX3() {
            return crossX3;
        }

        public void setCrossX3(boolean crossX3) {
            this.crossX3 = crossX3;
        }
    }

    /** Values of the SZCD indicator (SZCDUtil): the regression close and its two smoothings H1, H2. */
    public static class SzcdData {
        private double slopeClose;
        private double H1;
        private double H2;

        public double getSlopeClose() {
            return slopeClose;
        }

        public void setSlopeClose(double slopeClose) {
            this.slopeClose = slopeClose;
        }

        public double getH1() {
            return H1;
        }

        public void setH1(double h1) {
            H1 = h1;
        }

        public double getH2() {
            return H2;
        }

        public void setH2(double h2) {
            H2 = h2;
        }
    }
}
