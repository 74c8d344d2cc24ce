/*
 * Describes one live room under data: title, images, adviser details, follow and subscription
 * flags, and two schedule blocks, playInfo and nextPlayInfo. PlayInfoDTO and NextPlayDTO declare
 * the same fields, each with its own nested PlayUrlListDTO, so the two url classes are distinct
 * types even though their fields match.
 */
package com.rentetia.bean;

import java.util.List;

public class TextLiveInforResult extends BaseInforOfResult {


    public DataDTO data;

    public static class DataDTO {
        public Integer id;
        public String img;
        public String imgTwo;
        public Integer isConcern;
        public Integer isSub;
        public String title;
        public String adviserName;
        public String adviserLabel;
        public String adviserSerialNum;
        public String content;
        /**
         * A String here, while other beans in this package type productCategoryId as int or
         * Integer, so it must be parsed before any numeric comparison.
         */
        public String productCategoryId;//所属品种
        public Integer adviserId;
        public Integer playState;
        public Integer isBuy;
        public Integer subNum;
        public String adviserAvatar;
        public PlayInfoDTO playInfo;
        public NextPlayDTO nextPlayInfo;

        public static class PlayInfoDTO {
            public Integer id;
            public String title;
            public String img;
            public String startTime;
            /**
             * stratStamp, endStamp and nowStamp are boxed Longs that may be null; unboxing one
             * without a check throws NullPointerException.
             */
            public Long stratStamp;
            public String endTime;
            public Long endStamp;
            public Object adviserId;
            public String adviserName;
            public Long nowStamp;
            public List<PlayUrlListDTO> playUrlList;

            public static class PlayUrlListDTO {
                public String name;
                public String type;
                public String playUrl;
            }
        }

        public static class NextPlayDTO {
            public Integer id;
            public String title;
            public String img;
            public String startTime;
            public Long stratStamp;
            public String endTime;
            public Long endStamp;
            public Object adviserId;
            public String adviserName;
            public Long nowStamp;
            public List<PlayUrlListDTO> playUrlList;

            /**
             * A separate class from PlayInfoDTO.PlayUrlListDTO, so a list of one cannot be
             * assigned to a field typed with the other.
             */
            public static class PlayUrlListDTO {
                public String name;
                public String type;
                public String playUrl;
            }
        }
    }
}
