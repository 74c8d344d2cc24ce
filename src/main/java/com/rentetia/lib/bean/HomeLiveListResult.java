/*
 * Result wrapper whose data is a list of flat records mixing String, int and Object fields.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class HomeLiveListResult extends BaseInforOfResult {

    public List<DataDTO> data;

    public static class DataDTO {

        /**
         * id, isBuy, broadcastType, playState and broadcastPlanId are int and read 0 when unset;
         * the other non-String fields are Object, so their type must be checked before casting.
         */
        public int id;
        public Object adviserId;
        public String title;
        public String videoTitle;
        public Object categoryId;
        public String startDate;
        public Object endStamp;
        public String imgTwo;
        public int isBuy;
        public Object stratStamp;
        public int broadcastType;
        public int playState;
        public Object playTime;
        public int broadcastPlanId;
        public Object adviserName;
        public Object adviserAvatar;
        public Object categoryName;
        public Object subState;
        public Object freeType;
        public String img;
        public Object nowStamp;

        public Object planStartDate;
        public Object planStartTime;
        public Object planImg;
    }
}
