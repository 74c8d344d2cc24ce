/*
 * Holds one page of news records under data. Each record's stockList is typed as a list of string
 * lists, unlike PlateNewsResult, which types it as Object; summary and fcontent stay untyped.
 */
package com.rentetia.bean;

import java.util.List;

public class OptionNewsResult extends BaseInforOfResult{

    public DataDTO data;

    public static class  DataDTO {
        public Integer current;
        public Integer size;
        public Integer total;
        public Integer pages;
        public List<RecordsDTO> records;

        public static class  RecordsDTO {
            public Integer id;
            public String fsource;
            public String title;
            public String sourceAddress;
            public String createtime;
            public Object summary;
            public Object fcontent;
            public Integer fcontentType;
            /**
             * Each inner list is one row of cells, so reading a cell needs both index bounds
             * checked.
             */
            public List<List<String>> stockList;
            public String author;
            public String pic;
        }
    }
}
