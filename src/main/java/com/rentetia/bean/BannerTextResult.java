package com.rentetia.bean;

import java.util.List;

public class BannerTextResult extends BaseInforOfResult{


    public List<DataDTO> data;

    public static class DataDTO {

        public Integer id;
        public Integer broadcastId;//广播id
        public String  suggest;//用户建议
        public Integer state;//状态（0未发送 1发送）
        /**
         * Typed Object, so check the runtime type before casting.
         */
        public Object  referData;//短信返回值json
        public Integer type;
        public Integer sendType;//(发送类型 1资金 2文件 3短信)
        public Integer fromId;
        public Object  referDataList;//短信返回值list(referData)
        public Integer msgType;//（1-文本, 2- 图片, 3-图文）
        public Object  replay;//回复（针对短信）
        public String  content;//内容
        public String  fromName;//昵称
        public String  fromAvatar;//头像
        public Boolean isRead;//是否读过
        public Boolean isMe;//是-1
        /**
         * Boxed Long kept alongside a separate msgDate string; null-check it before unboxing.
         */
        public Long    time;
        public String  msgDate;
        public String  clsName;//课程名称;
    }
}
