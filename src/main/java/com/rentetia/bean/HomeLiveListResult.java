/*
 * Extends the result base with a list of entries that mix Object-typed adviser, category and time
 * fields with concrete Strings and ints.
 */
package com.rentetia.bean;

import java.util.List;

public class HomeLiveListResult extends BaseInforOfResult{

    public List<DataDTO> data;

    public static class DataDTO {

        public Object adviserId;
        public Object adviserName;
        public Object adviserAvatar;
        public Object categoryId;
        public Object categoryName;
        public Object stratStamp;
        public Object endStamp;
        public Object nowStamp;
        public Object planStartTime;
        public Object planStartDate;
        public String img;
        public String imgTwo;
        public Object planImg;
        public Object playTime;
        /**
         * broadcastType, playState, broadcastPlanId and isBuy are ints and read 0 when unset,
         * while the Object fields read null.
         */
        public int    broadcastType;
        public String title;
        public String videoTitle;
        public int    id;
        public Object freeType;
        public Object subState;
        public int    broadcastPlanId;
        public int    playState;
        public String startDate;
        public int isBuy;

    }

}
