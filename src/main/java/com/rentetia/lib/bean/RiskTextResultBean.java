package com.rentetia.lib.bean;

/**
 * Describe:风险测评
 */
public class RiskTextResultBean extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {
        /**
         * content   风险结果
         * isAuth    是否认证 1：否 2：是
         * isRisk    是否测评 1：否 2：是
         * suggest   风险建要
         * title   风险标题
         */

        public String content;
        public String idCard;
        /**
         * Per the list above, 1 means no and 2 means yes, for both isAuth and isRisk. The int
         * default 0 is neither.
         */
        public int isAuth;
        public int isRisk;
        public String realName;
        public String type;
        public String suggest;
        public String title;
    }
}
