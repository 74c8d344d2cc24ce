/*
 * Result wrapper whose data holds a list of records plus four Integer counters; each record holds
 * identifiers, titles, an image and several date and time strings.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class AdviserLiveListResult extends BaseInforOfResult{

    public DataDTO data;

    public static class DataDTO {

        public Integer total;
        public Integer size;
        public Integer current;
        public Integer pages;
        public List<RecordsDTO> records;

        public static class RecordsDTO {

            public Integer id;
            public String title;
            public String img;
            public String videoTitle;
            public String date;
            public String startTime;
            public String endTime;
            public Integer adviserId;
            /**
             * Integer, not int, so it is null when never set and must be null-checked before
             * unboxing.
             */
            public Integer playState;
            public String startDate;
            public String endDate;
        }
    }
}
