/*
 * Wraps a record list under data with no paging counters; each record holds time, releaseTime,
 * title and content as text.
 */
package com.rentetia.bean;

import java.util.List;

public class News24Result extends BaseInforOfResult {

    public DataDTO data;

    public static class  DataDTO {
        public List<RecordsDTO> records;

        public static class  RecordsDTO {
            public String time;
            public String releaseTime;
            public String title;
            public String content;
        }
    }
}
