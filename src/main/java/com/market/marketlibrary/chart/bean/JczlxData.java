/*
 * Stores two doubles, cyc and metaphase, plus two independent dma forms: a BigDecimal base and
 * amount pair, and a plain double.
 */
package com.market.marketlibrary.chart.bean;

import java.math.BigDecimal;

public class JczlxData {

    private BigDecimal dmaAmount;
    private double cyc;

    private double metaphase;
    private BigDecimal dmaBase;

    public double getCyc() {
        return cyc;
    }

    public void setCyc(double cyc) {
        this.cyc = cyc;
    }

    public double getMetaphase() {
        return metaphase;
    }

    public void setMetaphase(double metaphase) {
        this.metaphase = metaphase;
    }

    private double dma;

    /**
     * Sets only the BigDecimal pair, read back through getX (base) and getA (amount); the double
     * read by getDma is left unchanged, and setDma(double) likewise leaves the pair alone.
     */
    public void setDma(BigDecimal dmaBase, BigDecimal dmaAmount) {
        this.dmaBase = dmaBase;
        this.dmaAmount = dmaAmount;
    }

    public BigDecimal getA() {
        return dmaAmount;
    }

    public BigDecimal getX() {
        return dmaBase;
    }

    public void setDma(double dma) {
        this.dma = dma;
    }

    public double getDma() {
        return dma;
    }
}
