/*
 * Holds a list of text live messages. Each DataDTO may carry a ReferDataDTO with nearly the same
 * fields, but that nested message's own referData is typed Object, so the typed nesting stops at
 * one level. DataDTO adds contentNew, showDate and isShow, which ReferDataDTO lacks.
 */
package com.rentetia.lib.bean;

import java.util.List;

/**
 * Describe:图文直播互动消息
 */
public class TextLiveMessListResult extends BaseInforOfResult {

    public List<DataDTO> data;

    public static class DataDTO {

        public Boolean isMe;
        public Boolean isRead;
        public String fromAvatar;
        public String content;
        public String contentNew;
        public Object clsName;
        public Object broadcastId;
        public Integer fromId;
        public String fromName;
        public Integer id;
        public String msgDate;
        public String showDate;
        public Integer msgType;
        public Integer type;
        public Integer state;
        public Long time;
        public ReferDataDTO referData;
        public Object replay;
        public Integer sendType;
        public Object referDataList;
        public Object suggest;
        /**
         * A primitive boolean starting false, unlike the wrapper flags isMe and isRead, which may
         * be null.
         */
        public boolean isShow;

        public static class ReferDataDTO {

            public Boolean isMe;
            public Boolean isRead;
            public String fromAvatar;
            public String content;
            public Object clsName;
            public Integer fromId;
            public String fromName;
            public Integer id;
            public String msgDate;
            public Integer msgType;
            public Integer type;
            public Object broadcastId;
            public Integer state;
            public Long time;
            public Object referData;
            public Object replay;
            public Integer sendType;
            public Object referDataList;
            public Object suggest;
        }
    }
}
