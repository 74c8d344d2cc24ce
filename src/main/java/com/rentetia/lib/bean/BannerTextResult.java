package com.rentetia.lib.bean;

import java.util.List;

/**
 * Result wrapper whose data is a list of flat records mixing boxed, String and Object fields.
 */
public class BannerTextResult extends BaseInforOfResult{

    public List<DataDTO> data;

    public static class DataDTO {

        public Object referData;
        public Integer id;
        public Integer type;
        public Integer sendType;
        public String suggest;
        /**
         * isRead and isMe are Boolean, so testing them directly in an if unboxes them and throws
         * NullPointerException when they are null.
         */
        public Boolean isRead;
        public Long time;
        public String fromName;
        public Integer broadcastId;
        public Integer fromId;
        public String content;
        public Integer state;
        public String clsName;
        public Integer msgType;
        public String fromAvatar;
        public String msgDate;
        public Object referDataList;
        public Object replay;
        public Boolean isMe;
    }
}
