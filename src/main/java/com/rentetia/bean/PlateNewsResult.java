/*
 * Holds one page of news records under data, with the same field names as OptionNewsResult.
 */
package com.rentetia.bean;

import java.util.List;

public class PlateNewsResult  extends BaseInforOfResult {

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
             * Typed Object here, so reading it as rows needs a runtime type check and cast first.
             */
            public Object stockList;
            public String author;
            public String pic;
        }
    }

}
