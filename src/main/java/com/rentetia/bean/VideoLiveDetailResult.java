/*
 * Describes one video room under data, following TextLiveInforResult's DataDTO but with
 * nextPlayInfo typed Object and with no productCategoryId or isBuy.
 */
package com.rentetia.bean;

import java.util.List;

public class VideoLiveDetailResult  extends BaseInforOfResult{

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
         * Untyped, so reading its schedule fields needs a runtime type check rather than plain
         * field access.
         */
        public Object nextPlayInfo;
        public Integer adviserId;
        public Integer playState;
        public Integer subNum;
        public String adviserAvatar;
        public PlayInfoDTO playInfo;

        public static class PlayInfoDTO {
            public Integer id;
            public String title;
            public String img;
            public String startTime;
            public Object adviserId;
            public String endTime;
            public String adviserName;
            /**
             * endStamp, nowStamp and stratStamp are boxed Longs that can be null, so check each
             * before unboxing.
             */
            public Long endStamp;
            public Long nowStamp;
            public Long stratStamp;
            public List<PlayUrlListDTO> playUrlList;
            public static class PlayUrlListDTO {
                public String playUrl;
                public String type;
                public String name;
            }
        }
    }
}
