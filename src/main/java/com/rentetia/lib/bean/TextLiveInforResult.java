/*
 * Holds the info for one text live room: the adviser profile, room content and images, access
 * flags, subscriber count and the current playInfo. It also holds the next session, both as a
 * single nextPlayInfo and as a list. NextPlayDTO and PlayInfoDTO declare identical fields, each
 * with its own nested PlayUrlListDTO. The two URL types are therefore distinct classes, and one
 * cannot be assigned to the other.
 */
package com.rentetia.lib.bean;

import java.util.List;

/**
 * Describe:图文直播播放信息
 */
public class TextLiveInforResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public String adviserAvatar;
        public Integer adviserId;
        public String adviserLabel;
        public String adviserName;
        public String adviserSerialNum;
        public String content;
        public Integer id;
        public String img;
        public String imgTwo;
        public Integer isBuy;
        public Integer isConcern;
        public Integer isSub;
        public NextPlayDTO nextPlayInfo;
        public List<NextPlayDTO> nextPlayInfoList;
        public PlayInfoDTO playInfo;
        public Integer playState;
        /**
         * productCategoryId is a String here, while other results in this package use an int or
         * Integer for that name.
         */
        public String productCategoryId;
        public Integer subNum;
        public String title;

        public static class NextPlayDTO {

            public Object adviserId;
            public String adviserName;
            public Long endStamp;
            public String endTime;
            public Integer id;
            public String img;
            public Long nowStamp;
            public String startTime;
            /**
             * The stamps are Long wrappers and may be null, so unbox them only after a check.
             */
            public Long stratStamp;
            public String title;
            public List<PlayUrlListDTO> playUrlList;

            public static class PlayUrlListDTO {

                public String playUrl;
                public String name;
                public String type;
            }
        }

        public static class PlayInfoDTO {

            public Object adviserId;
            public String adviserName;
            public Long endStamp;
            public String endTime;
            public Integer id;
            public String img;
            public Long nowStamp;
            public String startTime;
            public Long stratStamp;
            public String title;
            public List<PlayUrlListDTO> playUrlList;

            public static class PlayUrlListDTO {

                public String playUrl;
                public String name;
                public String type;
            }
        }
    }
}
