/*
 * Holds one page of system messages with action, content, time, title, read state and ids. Each
 * record's ParameterDTO repeats id and relevanceId as strings, while the record holds relevanceId
 * as an Integer, so comparing them needs a conversion.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class SystemMessageListResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public Integer current;
        public Integer pages;
        public Integer size;
        public Integer total;
        public List<RecordsDTO> records;

        public static class RecordsDTO {

            public String action;
            public String content;
            public String ctime;
            public String title;
            public ParameterDTO parameter;
            public Integer messageId;
            public Integer state;
            public Integer relevanceId;

            public static class ParameterDTO {

                public String id;
                public String relevanceId;
                public String url;
            }
        }
    }
}
