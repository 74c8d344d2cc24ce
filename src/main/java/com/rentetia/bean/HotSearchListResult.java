/*
 * Holds one page of hot-search securities under data, on top of the fields inherited from
 * BaseInforOfResult, with the paging counters kept beside the records list.
 */
package com.rentetia.bean;

import java.util.List;

public class HotSearchListResult extends BaseInforOfResult {

    public DataDTO data;

    public static class  DataDTO {
        public Integer current;
        public Integer size;
        public Integer total;
        public Integer pages;
        /**
         * type is set once for the whole page and not on each record.
         */
        public Integer type;
        public List<RecordsDTO> records;

        public static class  RecordsDTO {
            public Integer codeType;
            public Integer isConcern;
            public String secCode;
            public String secName;

        }
    }
}
