/*
 * Extends the shared result base with a data object that holds four page counters and a list of
 * live-session records, all as public mutable fields.
 */
package com.rentetia.bean;

import java.util.List;

public class AdviserLiveListResult extends BaseInforOfResult{

    public DataDTO data;

    public static class DataDTO {

        /**
         * These counters are boxed, so unboxing a null one into an int throws
         * NullPointerException.
         */
        public Integer total;
        public Integer size;
        public Integer current;
        public Integer pages;
        public List<RecordsDTO> records;

        public static class RecordsDTO {

            public Integer id;
            public String  img;
            public String  videoTitle;
            public String  title;
            public String  startDate;
            public String  startTime;
            public String  endDate;
            public String  endTime;
            public Integer playState;
            public String  date;
            public Integer adviserId;
        }
    }
}
