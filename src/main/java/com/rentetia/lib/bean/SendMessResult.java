/*
 * Holds one message in data: sender, content, type fields, timestamps and state. The Boolean and
 * Integer wrappers may be null, so checks such as isMe must guard against null before unboxing.
 * replay and both refer fields are untyped Object.
 */
package com.rentetia.lib.bean;

public class SendMessResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public Boolean isMe;
        public Boolean isRead;
        public String fromAvatar;
        public String content;
        public String clsName;
        public Integer fromId;
        public String fromName;
        public Integer id;
        public String msgDate;
        public Integer msgType;
        public Integer type;
        public Integer broadcastId;
        public Integer state;
        public Long time;
        public Integer sendType;
        public Object replay;
        public Object referData;
        public Object referDataList;
        public String suggest;

    }
}
