/*
 * Result wrapper for a single course record; its fields match CourseListResult's RecordsDTO plus
 * productCategoryId, with endTime, state and scoreBigDecimal typed Object.
 */
package com.rentetia.lib.bean;

public class CourseDetailResult extends BaseInforOfResult{

    public DataDTO data;

    public static class DataDTO {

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
        public Object endTime;
        public Object state;
        public Integer clickNum;
        public String adviserSerialNum;
        public Object scoreBigDecimal;
        public Integer isBuy;
        /**
         * productCategoryId is a String here while categoryId is Integer, so comparing the two
         * needs a conversion.
         */
        public String productCategoryId;
    }
}
