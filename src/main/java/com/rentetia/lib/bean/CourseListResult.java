/*
 * Result wrapper for a list of course records plus four Integer counters; the record shape matches
 * CourseBuyListResult except that endTime, state and scoreBigDecimal are Object.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class CourseListResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public Integer total;
        public Integer size;
        public Integer current;
        public Integer pages;
        public List<RecordsDTO> records;

        public static class RecordsDTO {

            public Integer id;
            public String categoryName;
            public Integer categoryId;
            public Integer adviserId;
            public String title;
            public String introduction;
            public String content;
            public String img;
            public Integer freeType;
            public Integer videoNum;
            public String score;
            public Integer unlockNum;
            public String adviserName;
            public String adviserAvatar;
            public String ctime;
            /**
             * Object fields: a reader must test the runtime type before casting, since the
             * declared type gives no guarantee.
             */
            public Object endTime;
            public Object state;
            public Integer clickNum;
            public String adviserSerialNum;
            public Object scoreBigDecimal;
            /**
             * Integer, so it can be null; unboxing it directly throws NullPointerException.
             */
            public Integer isBuy;
        }
    }
}
