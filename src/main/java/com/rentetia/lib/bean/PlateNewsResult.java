/*
 * Holds one page of news records with the same fields as OptionNewsResult records. The difference
 * is that stockList here is typed Object instead of a list of string lists, so code shared between
 * the two must convert it. fcontent and summary are also Object.
 */
package com.rentetia.lib.bean;

import java.util.List;

/**
 * Describe:板块资讯
 */
public class PlateNewsResult extends BaseInforOfResult {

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
            public Integer fcontentType;
            public String fsource;
            public String pic;
            public Integer id;
            public String title;
            public String sourceAddress;
            public Object summary;
            public Object stockList;

        }
    }
}
