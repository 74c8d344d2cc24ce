/*
 * Extends the result base with one course record placed directly in data; it has the fields of
 * CourseListResult's records plus a String productCategoryId.
 */
package com.rentetia.bean;

public class CourseDetailResult extends BaseInforOfResult{


    public DataDTO data;

    public static class DataDTO {

        public Integer adviserId;
        public String  adviserName;
        public String  img;
        public String  adviserSerialNum;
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
        public Integer isBuy;
        public String  ctime;
        public Integer freeType;
        public Integer categoryId;

     /**
      * A String here, whereas HomeGoldPoolResult and HomeNewsCategoryResult type productCategoryId
      * as a number.
      */
     public String  productCategoryId;

    }
}
