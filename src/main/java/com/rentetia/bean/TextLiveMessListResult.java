/*
 * Carries a list of chat messages directly as data. Each DataDTO may quote another message through
 * referData, whose ReferDataDTO repeats most DataDTO fields but keeps its own referData as Object,
 * so the typed quoting goes only one level deep.
 */
package com.rentetia.bean;

import java.util.List;

public class TextLiveMessListResult extends BaseInforOfResult {


    public List<DataDTO> data;

    public static class DataDTO {
        public Integer id;
        public String fromName;
        public Object clsName;
        public Object suggest;
        public String fromAvatar;
        public Integer type;
        public String content;
        public Object replay;
        public Integer msgType;
        public Integer sendType;
        /**
         * time is a boxed Long, and isMe and isRead are boxed Booleans; each can be null, so test
         * it before unboxing it in a condition.
         */
        public Long time;
        public Boolean isMe;
        public Boolean isRead;
        public String msgDate;
        public Object referDataList;
        public Integer fromId;
        public Integer state;
        public Object broadcastId;
        /**
         * contentNew, showDate and isShow exist only on DataDTO, not on ReferDataDTO; isShow is a
         * primitive boolean starting false.
         */
        public String contentNew;
        public String showDate;
        public boolean isShow;
        public ReferDataDTO referData;

        public static class ReferDataDTO{
            public Integer id;
            public String fromName;
            public Object clsName;
            public Object suggest;
            public String fromAvatar;
            public Integer type;
            public String content;
            public Object replay;
            public Integer msgType;
            public Integer sendType;
            public Object referData;
            public Long time;
            public Boolean isMe;
            public Boolean isRead;
            public String msgDate;
            public Object referDataList;
            public Integer fromId;
            public Integer state;
            public Object broadcastId;
        }
    }

}
