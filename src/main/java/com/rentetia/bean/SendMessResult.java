/*
 * Wraps one sent message under data, with sender details, type codes, content and time. Codes and
 * flags are boxed, so time, isMe, isRead and the Integer fields may be null and need checks before
 * unboxing.
 */
package com.rentetia.bean;

public class SendMessResult extends BaseInforOfResult {
    public DataDTO data;
    public static class  DataDTO {
        public Integer id;
        public String fromName;
        public String clsName;
        public String suggest;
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
        public Integer broadcastId;
    }


}
