/*
 * Result wrapper for a list of course records plus four Integer counters.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class CourseBuyListResult extends BaseInforOfResult {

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
             * endTime, state and scoreBigDecimal are typed String, Integer and Double here,
             * whereas CourseListResult declares the same three as Object, so records of the two
             * classes are not interchangeable.
             */
            public String endTime;
            public Integer state;
            public Integer clickNum;
            public String adviserSerialNum;
            public Double scoreBigDecimal;
            /**
             * isBuy is Integer and may be null; compare with equals or null-check before unboxing.
             */
            public Integer isBuy;
        }
    }
}
