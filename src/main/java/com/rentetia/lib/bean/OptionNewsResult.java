/*
 * Holds one page of news records with author, source, title, picture and address. Here stockList
 * is a list of string lists, while PlateNewsResult types it as Object. fcontent and summary are
 * Object and need a type check before use.
 */
package com.rentetia.lib.bean;

import java.util.List;

/**
 * Describe:自选资讯
 */
public class OptionNewsResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {
        public Integer current;
        public Integer pages;
        public Integer size;
        public Integer total;
        public List<RecordsDTO> records;

        public static class RecordsDTO {

            public String author;
            public String createtime;
            public Object fcontent;
            public Object summary;
            public String fsource;
            public Integer fcontentType;
            public String pic;
            public Integer id;
            public String title;
            public String sourceAddress;
            public List<List<String>> stockList;
        }
    }
}
