/*
 * Holds a list of timed news records, each with a release time, time, title, content and subject
 * strings; it carries no paging counts.
 */
package com.rentetia.lib.bean;

import java.util.List;

/**
 * Describe:7*24小时出讯接口
 */
public class News24Result extends BaseInforOfResult {
    public DataDTO data;

    public static class DataDTO {
        public List<RecordsDTO> records;

        public static class RecordsDTO {
            public String releaseTime;
            public List<String> subjects;
            public String time;
            public String content;
            public String title;

        }
    }
}
