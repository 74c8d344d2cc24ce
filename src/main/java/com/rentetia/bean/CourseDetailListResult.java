/*
 * Extends the result base with a data object holding page counters and a list of video entries,
 * each of which also carries a selection flag and a purchase state.
 */
package com.rentetia.bean;

import java.util.List;

public class CourseDetailListResult extends BaseInforOfResult{

    public DataDTO data;

    public static class DataDTO {

        public Integer          total;
        public Integer          size;
        public Integer          current;
        public Integer          pages;
        public List<RecordsDTO> records;

        public static class RecordsDTO {

            public String  ctime;
            public String  playUrl;
            public String  img;
            public Integer id;
            public Integer curriculumId;
            public Integer clickNum;
            /**
             * Below, isSelected is a primitive that defaults to false, while isBuy is a boxed
             * Integer that can be null.
             */
            public String  title;
            //. 是否选中
          public   boolean isSelected;

            //是否购买 0 未购买  1已购买
          public Integer  isBuy ;

        }
    }
}
