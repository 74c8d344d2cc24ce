/*
 * Result wrapper for a list of records plus four Integer counters; in each record id and isShow
 * are int, so they read 0 rather than null when unset.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class HomeInternalResult extends BaseInforOfResult{

    public DataDTO data;

    public static class DataDTO {

        public Integer total;
        public Integer size;
        public Integer current;
        public Integer pages;
        public List<RecordsDTO> records;

        public static class RecordsDTO {

            public int id;
            public String stime;
            public String title;
            public int isShow;
            public String pdfUrl;
        }
    }
}
