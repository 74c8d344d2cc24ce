/*
 * Holds a single broadcast entry in data: its content in two forms, creation time, source id and
 * type, and two URLs.
 */
package com.rentetia.lib.bean;

/**
 * Describe:视屏广播相关
 */
public class InvestBroadcastResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public String content;
        public String contentNew;
        public String ctime;
        public int fromId;
        public int fromType;
        public int id;
        public String pcUrl;
        public String url;

    }
}
