/*
 * Holds one page of hot-search securities: the paging counts, a type, and records that each carry
 * a security code, name, code type and an isConcern flag.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class HotSearchListResult extends BaseInforOfResult {
    public DataDTO data;

    public static class DataDTO {

        public Integer current;
        public Integer pages;
        public Integer size;
        public Integer total;
        public Integer type;
        public List<RecordsDTO> records;

        public static class RecordsDTO {
            public String secCode;
            public String secName;
            public Integer codeType;
            public Integer isConcern;
        }
    }
}
