/*
 * Models the reply for one live video. Adviser details, title, content, two images, counters and
 * the follow and subscribe flags sit at the top level, while playInfo carries the current
 * broadcast with its text start and end times, numeric start, now and end stamps, and a list of
 * play addresses, each with a name and a type. The boxed Integer and Long fields stay null when
 * the JSON leaves them out, so callers must check before unboxing.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class VideoLiveDetailResult extends BaseInforOfResult {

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
        /**
         * Typed Object, so Gson fills it with generic maps, lists and strings rather than a bean,
         * and any number inside arrives as a Double.
         */
        public Object nextPlayInfo;
        public PlayInfoDTO playInfo;
        public Integer playState;
        public Integer subNum;
        public String title;
        public Integer isConcern;
        public Integer isSub;

        public static class PlayInfoDTO {

            /**
             * Also typed Object, unlike the Integer adviserId one level up, so a numeric id parsed
             * here comes back as a Double, e.g. 7 becomes 7.0.
             */
            public Object adviserId;
            public String adviserName;
            public Long endStamp;
            public String endTime;
            public Integer id;
            public String img;
            public Long nowStamp;
            public List<PlayUrlListDTO> playUrlList;
            public String startTime;
            public Long stratStamp;
            public String title;

            public static class PlayUrlListDTO {

                public String name;
                public String playUrl;
                public String type;
            }
        }
    }
}
