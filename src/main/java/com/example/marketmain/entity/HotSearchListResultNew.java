package com.example.marketmain.entity;

import com.market.sdk.tcp.pojo.Realtime;

import java.util.List;

/**
 * Models a paged hot-search result as public fields with no accessors. It holds a date and page
 * data with totals and page numbers. Each record carries a security code and name, a ranking and
 * its change, a Realtime quote, block names, an activity count and a concern flag.
 */
public class HotSearchListResultNew {

    public String date;
    public PageData pageData;

    public static class PageData {

        public Integer total;
        public Integer pages;
        public Integer current;
        public Integer size;
        public List<RecordsDTO> records;

        public static class RecordsDTO {

            public String secCode;
            public String secName;
            public Integer codeType;
            public String rankingChanges;
            public String ranking;
            public Realtime realtime;
            public String[] blockName;
            /**
             * Boxed Integer fields here can be null, unlike int fields, so callers must check them
             * before unboxing.
             */
            public Integer activityCount30;
            public String pxChangeRate;
            public String isConcern;
        }
    }
}
