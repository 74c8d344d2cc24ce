/*
 * Holds a single tactic in data: its id, name, rate, remark and resume, all as plain fields.
 */
package com.rentetia.lib.bean;

/**
 * Describe:投资方式
 */
public class InvestTacticResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public int id;
        public String rate;
        public String remark;
        public String resume;
        public String tacticName;
    }
}
