package com.rentetia.lib.bean;

import java.util.List;

/**
 * Result wrapper for a list of records plus four Integer counters.
 */
public class CourseDetailListResult extends BaseInforOfResult{

    public DataDTO data;

    public static class DataDTO {

        public Integer total;
        public Integer size;
        public Integer current;
        public Integer pages;
        public List<RecordsDTO> records;

        public static class RecordsDTO {

            public Integer id;
            public Integer curriculumId;
            public String title;
            public String ctime;
            public String playUrl;
            public String img;
            public Integer isBuy;
            public Integer clickNum;
            /**
             * Primitive boolean, so it starts false on a fresh instance even while every boxed
             * field above is null.
             */
            public boolean isSelected;
        }
    }

}
