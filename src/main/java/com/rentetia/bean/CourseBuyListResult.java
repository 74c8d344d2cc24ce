/*
 * Extends the result base with a data object holding page counters and a list of course records.
 * The record shape matches CourseListResult's, except that endTime is a String, state an Integer
 * and scoreBigDecimal a Double rather than Object.
 */
package com.rentetia.bean;

import java.util.List;

public class CourseBuyListResult  extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public Integer          total;
        public Integer          size;
        public Integer          current;
        public Integer          pages;
        public List<RecordsDTO> records;

        public static class RecordsDTO {

            public Integer adviserId;
            public String  adviserName;
            public String  img;
            public String  adviserSerialNum;
            /**
             * score is a String and scoreBigDecimal a Double; the two are stored separately, and
             * nothing here keeps them in step.
             */
            public String  score;
            public String  content;
            public Integer videoNum;
            public String  adviserAvatar;
            public String  categoryName;
            public String  introduction;
            public String  endTime;
            public Integer clickNum;
            public String  title;
            public Integer state;
            public Integer unlockNum;
            public Integer id;
            public Double  scoreBigDecimal;
            public  Integer isBuy;
            public String  ctime;
            public Integer freeType;
            public Integer categoryId;
        }
    }
}
