/*
 * Holds fund in/out totals for one stockCode as doubles, in paired _in and _out fields for the
 * large, little, medium, main and sp prefixes. It also holds main_sub and a list of percent
 * strings. It only stores and returns these values.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.util.List;

/**
 * 资金流向
 */

public class UIFundInfo {

    /**
     * The eleven double fields default to 0.0, so a value never set reads the same as a real zero.
     * main_sub is its own field and is not computed from main_in and main_out: main_in 5.0 and
     * main_out 3.0 leave main_sub at 0.0 until it is set.
     */
    private double large_in;
    private double large_out;
    private double little_in;
    private double little_out;
    private double main_in;
    private double main_out;
    private double main_sub;
    private double medium_in;
    private double medium_out;
    private double sp_in;
    private double sp_out;
    private String stockCode;
    /**
     * percent holds strings, not numbers, and is null until set. setPercent stores the caller's
     * list reference without copying, and getPercent returns that same list, so a change made
     * through either side shows up in the other.
     */
    private List<String> percent;

    public double getLarge_in() {
        return large_in;
    }

    public double getLarge_out() {
        return large_out;
    }

    public double getLittle_in() {
        return little_in;
    }

    public double getLittle_out() {
        return little_out;
    }

    public double getMain_in() {
        return main_in;
    }

    public double getMain_out() {
        return main_out;
    }

    public double getMain_sub() {
        return main_sub;
    }

    public double getMedium_in() {
        return medium_in;
    }

    public double getMedium_out() {
        return medium_out;
    }

    public List<String> getPercent() {
        return percent;
    }

    public double getSp_in() {
        return sp_in;
    }

    public double getSp_out() {
        return sp_out;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setLarge_in(double large_in) {
        this.large_in = large_in;
    }

    public void setLarge_out(double large_out) {
        this.large_out = large_out;
    }

    public void setLittle_in(double little_in) {
        this.little_in = little_in;
    }

    public void setLittle_out(double little_out) {
        this.little_out = little_out;
    }

    public void setMain_in(double main_in) {
        this.main_in = main_in;
    }

    public void setMain_out(double main_out) {
        this.main_out = main_out;
    }

    public void setMain_sub(double main_sub) {
        this.main_sub = main_sub;
    }

    public void setMedium_in(double medium_in) {
        this.medium_in = medium_in;
    }

    public void setMedium_out(double medium_out) {
        this.medium_out = medium_out;
    }

    public void setPercent(List<String> percent) {
        this.percent = percent;
    }

    public void setSp_in(double sp_in) {
        this.sp_in = sp_in;
    }

    public void setSp_out(double sp_out) {
        this.sp_out = sp_out;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }
}
