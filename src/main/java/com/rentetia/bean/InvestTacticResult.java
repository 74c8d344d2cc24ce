/*
 * Wraps one tactic under data: an id, its name, rate text, remark and resume.
 */
package com.rentetia.bean;

public class InvestTacticResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {
        public int id;
        public String remark;
        public String tacticName;
        public String rate;
        public String resume;
    }
}
