/*
 * Result wrapper for a list of records plus four Integer counters; each record holds avatar, name,
 * label and similar strings along with informationId, informationTitle and informationDate.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class FollowListResult extends BaseInforOfResult{

    public DataDTO data;

    public static class DataDTO {

        public Integer total;
        public Integer size;
        public Integer current;
        public Integer pages;
        public List<RecordsDTO> records;

        public static class RecordsDTO {

            public Integer id;
            public String avatar;
            public String name;
            public String label;
            public String introduction;
            public String serialNum;
            public Integer informationId;
            public String informationTitle;
            public String informationDate;
        }
    }
}
