/*
 * Extends the result base with a data object holding page counters and a list of records, each
 * with an int isShow flag and stime, pdfUrl and title strings.
 */
package com.rentetia.bean;

import java.util.List;

public class HomeInternalResult extends BaseInforOfResult{

    public DataDTO data;

    public static class DataDTO {

        public Integer          total;
        public Integer          size;
        public Integer          current;
        public Integer          pages;
        public List<RecordsDTO> records;

        public static class RecordsDTO {

            public int    id;
            public int    isShow;
            public String stime;
            public String pdfUrl;
            public String title;
        }
    }
}
