/*
 * Holds one page of live listing records under data. Each record carries title and image text,
 * adviser details, purchase and play codes, untyped plan fields and three long timestamps.
 */
package com.rentetia.bean;

import java.util.List;

public class LiveListResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {
        public Integer current;
        public Integer size;
        public Integer total;
        public Integer pages;
        public List<RecordsDTO> records;

        public static class RecordsDTO {
            public int id;
            public String img;
            public String imgTwo;

            public int categoryId;

            public String videoTitle;   //视频标题
            public String playTime;     // 直播时间
            public String startDate;
            public String categoryName;
            public String title;
            public String adviserName;

            public String adviserAvatar;

            public int adviserId;
            public int isBuy;   //  0：未购买   1：已购买

            /**
             * Typed Object, so it cannot be compared with an int directly; check its runtime type
             * first.
             */
            public Object subState; //预约状态 0：未预约 1：已预约待开播 2：开播 3：结束

            public Object broadcastPlanId;
            public Object planStartDate;
            public Object planStartTime;

            /**
             * These primitive longs stay 0 when unset, so a zero stamp must not be read as a real
             * time.
             */
            public long endStamp;
            public long nowStamp;
            public long stratStamp;
            public int broadcastType;
            public int playState; //1.直播中 2.预告 3.回看 4.录制
            /**
             * freeType, playState and broadcastType are primitive ints, so a missing value reads
             * as 0, which matches none of the listed codes.
             */
            public int freeType; // 1.免费  0.收费

        }
    }
}
