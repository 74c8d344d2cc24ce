/*
 * Extends the result base with a data object holding page counters and a list of course records;
 * endTime, state and scoreBigDecimal are Object-typed, so their runtime type must be checked
 * before use.
 */
package com.rentetia.bean;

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

            public Integer adviserId;
            public String  adviserName;
            public String  img;
            public String  adviserSerialNum;
            /**
             * score is a String kept apart from scoreBigDecimal below, and nothing here derives
             * one from the other.
             */
            public String  score;
            public String  content;
            public Integer videoNum;
            public String  adviserAvatar;
            public String  categoryName;
            public String  introduction;
            public Object  endTime;
            public Integer clickNum;
            public String  title;
            public Object  state;
            public Integer unlockNum;
            public Integer id;
            public Object  scoreBigDecimal;
            /**
             * Boxed Integer: compare it with equals or after a null check, since a null isBuy
             * throws when unboxed.
             */
            public Integer isBuy;
            public String  ctime;
            public Integer freeType;
            public Integer categoryId;
        }
    }
}
