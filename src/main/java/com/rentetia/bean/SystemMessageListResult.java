/*
 * Holds one page of messages under data; each record has a title, content, ctime, action, state
 * and a ParameterDTO.
 */
package com.rentetia.bean;

import java.util.List;

public class SystemMessageListResult extends BaseInforOfResult {


    public DataDTO data;

    public static class  DataDTO {
        public Integer current;
        public Integer size;
        public Integer total;
        public Integer pages;
        public List<RecordsDTO> records;

        public static class  RecordsDTO {
            public Integer messageId;
            public String title;
            public String content;
            public String ctime;
            public String action;
            /**
             * relevanceId appears twice, as an Integer on the record and as a String inside
             * parameter, so one must be converted before the two are compared.
             */
            public Integer relevanceId;
            public ParameterDTO parameter;
            public Integer state;

            public static class ParameterDTO {
                public String url;
                public String id;
                public String relevanceId;

            }
        }
    }
}
