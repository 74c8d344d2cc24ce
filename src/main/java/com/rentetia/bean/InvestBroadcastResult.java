/*
 * Wraps a single broadcast entry under data rather than a page: its text in content and
 * contentNew, two URLs, a ctime string and the fromId/fromType pair.
 */
package com.rentetia.bean;

public class InvestBroadcastResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {
        public int id;
        public String content;
        public String contentNew;
        public String ctime;
        public String pcUrl;
        public String url;
        public int fromId;
        public int fromType;
    }
}
