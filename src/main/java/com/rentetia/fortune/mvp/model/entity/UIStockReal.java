/*
 * Holds one quote snapshot as flat fields, each with a getter that returns it and a setter that
 * stores its argument unchanged. Prices, ranges and names are kept as String, while volumes,
 * counts and ratios are kept as long, int or double. A caller must therefore parse the String
 * fields before doing arithmetic, and must handle null where one was never set. No field is
 * computed from another here: change values such as px_change are stored as given, not derived
 * from last_px and preclose_px. The class has no constructor of its own, so a new instance starts
 * with every reference null and every number zero.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIStockReal {

    /**
     * A double that is 0.0 until setBps is called, so a zero here cannot be told apart from a
     * value never set.
     */
    private double bps;
    /**
     * Kept as a String while business_amount_am below is a long; the two are separate fields and
     * nothing here keeps them consistent.
     */
    private String business_amount;
    private long business_amount_am;
    private String business_balance;
    /**
     * An int, unlike the long used for business_amount_am; each setter takes the type of its
     * field, so a caller holding a long must narrow it before storing it here.
     */
    private int business_balance_am;
    /**
     * Five String prices, each with a long volume below that carries the same number from 1 to 5.
     * Each pair is set separately, so a price and its volume can disagree if only one of the two
     * setters is called.
     */
    private String buyPrice1;
    private String buyPrice2;
    private String buyPrice3;
    private String buyPrice4;
    private String buyPrice5;
    /**
     * Each long volume stays 0 until its setter runs, so reading 0 does not show whether a value
     * was ever stored.
     */
    private long buyVolume1;
    private long buyVolume2;
    private long buyVolume3;
    private long buyVolume4;
    private long buyVolume5;
    private String chi_spelling_grp;
    private String circulation_amount;
    private String circulation_value;
    private int code_type;
    /**
     * A long, returned exactly as given to setData_timestamp; no unit or clock is applied here.
     */
    private long data_timestamp;
    /**
     * down_px and up_px are Strings stored as given; nothing here compares them with each other or
     * with the other price fields.
     */
    private String down_px;
    private double eps;
    private long fall_count;
    private String high_px;
    private String hq_type_code;
    /**
     * hsl, lb, sjl and syl are doubles like eps and bps: each starts at 0.0 and is returned
     * exactly as set.
     */
    private double hsl;
    private String last_px;
    private double lb;
    private String low_px;
    private String market_value;
    /**
     * An int, so it can only carry whole numbers; any fraction must be dropped by the caller
     * before setMin5_chgpct accepts it.
     */
    private int min5_chgpct;
    private String open_px;
    private String preclose_px;
    private String prod_name;
    /**
     * px_change and px_change_rate are Strings, so to compare or sort by them a caller must parse
     * them and handle null or unparseable text itself.
     */
    private String px_change;
    private String px_change_rate;
    /**
     * An int while fall_count above is a long; each is stored on its own and no total is kept.
     */
    private int rise_count;
    /**
     * The five sell prices mirror the buy prices: Strings, each with a sell volume field carrying
     * the same number.
     */
    private String sellPrice1;
    private String sellPrice2;
    private String sellPrice3;
    private String sellPrice4;
    private String sellPrice5;
    private long sellVolume1;
    private long sellVolume2;
    private long sellVolume3;
    private long sellVolume4;
    /**
     * Unlike sellVolume1 to sellVolume4, this field and its getter and setter use int, not long.
     */
    private int sellVolume5;
    private double sjl;
    private String stock;
    private double syl;
    /**
     * A String stored as given; no set of allowed values is checked here.
     */
    private String trade_status;
    /**
     * An int, so any fraction has to be removed by the caller before it is set.
     */
    private int turnover_ratio;
    private String up_px;

    public double getBps() {
        return bps;
    }

    public String getBusiness_amount() {
        return business_amount;
    }

    public long getBusiness_amount_am() {
        return business_amount_am;
    }

    public String getBusiness_balance() {
        return business_balance;
    }

    public int getBusiness_balance_am() {
        return business_balance_am;
    }

    public String getBuyPrice1() {
        return buyPrice1;
    }

    public String getBuyPrice2() {
        return buyPrice2;
    }

    public String getBuyPrice3() {
        return buyPrice3;
    }

    public String getBuyPrice4() {
        return buyPrice4;
    }

    public String getBuyPrice5() {
        return buyPrice5;
    }

    public long getBuyVolume1() {
        return buyVolume1;
    }

    public long getBuyVolume2() {
        return buyVolume2;
    }

    public long getBuyVolume3() {
        return buyVolume3;
    }

    public long getBuyVolume4() {
        return buyVolume4;
    }

    public long getBuyVolume5() {
        return buyVolume5;
    }

    public String getChi_spelling_grp() {
        return chi_spelling_grp;
    }

    public String getCirculation_amount() {
        return circulation_amount;
    }

    public String getCirculation_value() {
        return circulation_value;
    }

    public int getCode_type() {
        return code_type;
    }

    public long getData_timestamp() {
        return data_timestamp;
    }

    public String getDown_px() {
        return down_px;
    }

    public double getEps() {
        return eps;
    }

    public long getFall_count() {
        return fall_count;
    }

    public String getHigh_px() {
        return high_px;
    }

    public String getHq_type_code() {
        return hq_type_code;
    }

    public double getHsl() {
        return hsl;
    }

    public String getLast_px() {
        return last_px;
    }

    public double getLb() {
        return lb;
    }

    public String getLow_px() {
        return low_px;
    }

    public String getMarket_value() {
        return market_value;
    }

    public int getMin5_chgpct() {
        return min5_chgpct;
    }

    public String getOpen_px() {
        return open_px;
    }

    public String getPreclose_px() {
        return preclose_px;
    }

    public String getProd_name() {
        return prod_name;
    }

    public String getPx_change() {
        return px_change;
    }

    public String getPx_change_rate() {
        return px_change_rate;
    }

    public int getRise_count() {
        return rise_count;
    }

    public String getSellPrice1() {
        return sellPrice1;
    }

    public String getSellPrice2() {
        return sellPrice2;
    }

    public String getSellPrice3() {
        return sellPrice3;
    }

    public String getSellPrice4() {
        return sellPrice4;
    }

    public String getSellPrice5() {
        return sellPrice5;
    }

    public long getSellVolume1() {
        return sellVolume1;
    }

    public long getSellVolume2() {
        return sellVolume2;
    }

    public long getSellVolume3() {
        return sellVolume3;
    }

    public long getSellVolume4() {
        return sellVolume4;
    }

    public int getSellVolume5() {
        return sellVolume5;
    }

    public double getSjl() {
        return sjl;
    }

    public String getStock() {
        return stock;
    }

    public double getSyl() {
        return syl;
    }

    public String getTrade_status() {
        return trade_status;
    }

    public int getTurnover_ratio() {
        return turnover_ratio;
    }

    public String getUp_px() {
        return up_px;
    }

    public void setBps(double bps) {
        this.bps = bps;
    }

    /**
     * No setter in this class parses, trims or copies; a String set here comes back from its
     * getter as the same reference.
     */
    public void setBusiness_amount(String business_amount) {
        this.business_amount = business_amount;
    }

    public void setBusiness_amount_am(long business_amount_am) {
        this.business_amount_am = business_amount_am;
    }

    public void setBusiness_balance(String business_balance) {
        this.business_balance = business_balance;
    }

    public void setBusiness_balance_am(int business_balance_am) {
        this.business_balance_am = business_balance_am;
    }

    public void setBuyPrice1(String buyPrice1) {
        this.buyPrice1 = buyPrice1;
    }

    public void setBuyPrice2(String buyPrice2) {
        this.buyPrice2 = buyPrice2;
    }

    public void setBuyPrice3(String buyPrice3) {
        this.buyPrice3 = buyPrice3;
    }

    public void setBuyPrice4(String buyPrice4) {
        this.buyPrice4 = buyPrice4;
    }

    public void setBuyPrice5(String buyPrice5) {
        this.buyPrice5 = buyPrice5;
    }

    public void setBuyVolume1(long buyVolume1) {
        this.buyVolume1 = buyVolume1;
    }

    public void setBuyVolume2(long buyVolume2) {
        this.buyVolume2 = buyVolume2;
    }

    public void setBuyVolume3(long buyVolume3) {
        this.buyVolume3 = buyVolume3;
    }

    public void setBuyVolume4(long buyVolume4) {
        this.buyVolume4 = buyVolume4;
    }

    public void setBuyVolume5(long buyVolume5) {
        this.buyVolume5 = buyVolume5;
    }

    public void setChi_spelling_grp(String chi_spelling_grp) {
        this.chi_spelling_grp = chi_spelling_grp;
    }

    public void setCirculation_amount(String circulation_amount) {
        this.circulation_amount = circulation_amount;
    }

    public void setCirculation_value(String circulation_value) {
        this.circulation_value = circulation_value;
    }

    public void setCode_type(int code_type) {
        this.code_type = code_type;
    }

    public void setData_timestamp(long data_timestamp) {
        this.data_timestamp = data_timestamp;
    }

    public void setDown_px(String down_px) {
        this.down_px = down_px;
    }

    public void setEps(double eps) {
        this.eps = eps;
    }

    public void setFall_count(long fall_count) {
        this.fall_count = fall_count;
    }

    public void setHigh_px(String high_px) {
        this.high_px = high_px;
    }

    public void setHq_type_code(String hq_type_code) {
        this.hq_type_code = hq_type_code;
    }

    public void setHsl(double hsl) {
        this.hsl = hsl;
    }

    public void setLast_px(String last_px) {
        this.last_px = last_px;
    }

    public void setLb(double lb) {
        this.lb = lb;
    }

    public void setLow_px(String low_px) {
        this.low_px = low_px;
    }

    public void setMarket_value(String market_value) {
        this.market_value = market_value;
    }

    public void setMin5_chgpct(int min5_chgpct) {
        this.min5_chgpct = min5_chgpct;
    }

    public void setOpen_px(String open_px) {
        this.open_px = open_px;
    }

    public void setPreclose_px(String preclose_px) {
        this.preclose_px = preclose_px;
    }

    public void setProd_name(String prod_name) {
        this.prod_name = prod_name;
    }

    public void setPx_change(String px_change) {
        this.px_change = px_change;
    }

    public void setPx_change_rate(String px_change_rate) {
        this.px_change_rate = px_change_rate;
    }

    public void setRise_count(int rise_count) {
        this.rise_count = rise_count;
    }

    public void setSellPrice1(String sellPrice1) {
        this.sellPrice1 = sellPrice1;
    }

    public void setSellPrice2(String sellPrice2) {
        this.sellPrice2 = sellPrice2;
    }

    public void setSellPrice3(String sellPrice3) {
        this.sellPrice3 = sellPrice3;
    }

    public void setSellPrice4(String sellPrice4) {
        this.sellPrice4 = sellPrice4;
    }

    public void setSellPrice5(String sellPrice5) {
        this.sellPrice5 = sellPrice5;
    }

    public void setSellVolume1(long sellVolume1) {
        this.sellVolume1 = sellVolume1;
    }

    public void setSellVolume2(long sellVolume2) {
        this.sellVolume2 = sellVolume2;
    }

    public void setSellVolume3(long sellVolume3) {
        this.sellVolume3 = sellVolume3;
    }

    public void setSellVolume4(long sellVolume4) {
        this.sellVolume4 = sellVolume4;
    }

    public void setSellVolume5(int sellVolume5) {
        this.sellVolume5 = sellVolume5;
    }

    public void setSjl(double sjl) {
        this.sjl = sjl;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setSyl(double syl) {
        this.syl = syl;
    }

    public void setTrade_status(String trade_status) {
        this.trade_status = trade_status;
    }

    public void setTurnover_ratio(int turnover_ratio) {
        this.turnover_ratio = turnover_ratio;
    }

    public void setUp_px(String up_px) {
        this.up_px = up_px;
    }
}
