/*
 * Extends the result base with a data object holding page counters and a list of records, each
 * pairing an entry's name, avatar and label with the date, title and id of one piece of
 * information.
 */
package com.rentetia.bean;

import java.util.List;

public class FollowListResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public Integer total;
        public Integer size;
        public Integer current;
        public Integer pages;
        public List<RecordsDTO> records;

        public static class RecordsDTO {

            public String  avatar;
            public Integer id;
            public String  informationDate;
            public String  informationTitle;
            public String  name;
            public String  introduction;
            public String  label;
            public Integer informationId;
            public String  serialNum;
        }
    }
}
