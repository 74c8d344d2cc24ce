/*
 * Holds one page of history records under data, each carrying its attached files as a list of
 * PdfDTO.
 */
package com.rentetia.bean;

import java.util.List;

public class LiveHisListResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {
        public Integer current;
        public Integer size;
        public Integer total;
        public Integer pages;
        public List<RecordsDTO> records;
        public static class  RecordsDTO {
            public Integer id;
            public String title;     //标题
            public String img;    // 图片
            public String playDate;     // 直播日期
            public int isBuy;     //  0：未购买   1：已购买
            public Integer broadcastId;
            public String broadcastTitle;
            public String playUrl;
            /**
             * Starts at 3 when a record is constructed, so unless overwritten it takes the last
             * code listed here.
             */
            public int playState =3;    //1试看 2锁定 3观看
            public List<PdfDTO> files;
            /**
             * A mutable flag starting false, which callers can toggle to mark a chosen record.
             */
            public boolean isSelected = false;

        }
    }

    /**
     * Declared at the outer level rather than inside RecordsDTO, though only RecordsDTO.files
     * refers to it here.
     */
    public static class PdfDTO {
        public String fileName;
        public String img;
        public String fileUrl;
    }
}
