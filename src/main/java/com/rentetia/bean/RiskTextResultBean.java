/*
 * Wraps one text payload under data: title, content, suggest and type as Strings, plus identity
 * text and two int flags.
 */
package com.rentetia.bean;

public class RiskTextResultBean extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public String title;
        public String content;
        public String suggest;
        public String type;
        public String realName;
        public String idCard;
        public int isAuth;  // 是否签转移亚太
        public int isRisk;  // 是否持仓查询 1有2无
    }
}
