/*
 * Holds one page of past live sessions: the paging counts and a list of records. Each record has
 * timestamps, a play URL, its owning broadcast, attached PdfDTO files and two initialized fields.
 */
package com.rentetia.lib.bean;

import java.util.List;

/**
 * Describe:直播互动相关
 */
public class LiveHisListResult extends BaseInforOfResult {

    public DataDTO data;

    public static class PdfDTO {

        public String fileName;
        public String fileUrl;
        public String img;

    }

    public static class DataDTO {

        public Integer current;
        public Integer pages;
        public Integer size;
        public Integer total;
        public List<LiveHisListResult.DataDTO.RecordsDTO> records;

        public static class RecordsDTO {

            /**
             * Long, not long, so a missing stamp stays null, and unboxing it throws.
             */
            public Long endStamp;
            public Integer id;
            public String img;
            public Long nowStamp;
            public String playUrl;
            public String title;
            public Integer broadcastId;
            public String broadcastTitle;
            public int isBuy;
            public String playDate;
            public Long stratStamp;
            /**
             * Starts at 3 and keeps that value unless something assigns another; isSelected
             * likewise starts false for every new record.
             */
            public int playState = 3;
            public List<PdfDTO> files;
            public boolean isSelected = false;

        }
    }
}
