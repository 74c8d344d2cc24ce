/*
 * Holds one page of live sessions: the paging counts plus records. Each record describes a
 * session's adviser, titles, dates, timestamps, play state and access fields. The field list
 * inside RecordsDTO documents each play state. The timestamps and playState are primitives here,
 * so an absent value reads as 0 rather than null, which lands in the state-0 case that list
 * describes.
 */
package com.rentetia.lib.bean;

import java.util.List;

/**
 * Describe:直播互动相关
 */
public class LiveListResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public Integer current;
        public Integer pages;
        public Integer size;
        public Integer total;
        public List<RecordsDTO> records;


        public static class RecordsDTO {
            /**
             * adviserId	int
             * 顾问ID
             * adviserName	string
             * 顾问名称
             * id	int
             * 直播互动ID
             * imgTwo	string
             * 直播二维码
             * startDate	string
             * 开始日期
             * title	string
             * 标题
             * videoTitle	string
             * 视频标题
             * stratStamp	long
             * 开始戳
             * endStamp	long
             * 结束时间戳
             * nowStamp	long
             * 当前时间戳
             * playState	int
             * 状态 0或null：无需回放：播放时间已到，将【播放时间】修改成当前时间，直接播放1：等待直播：显示【播放时间】与状态2：播放测试：判断【播放时间】与当前时间间隔时，显示【播放时间】与状态3：回放：播放时间以过，但创建人需要手动回放
             * 当广播状态确认为播放测试或直播时，开始推流。客户端跳转直播时间调用特殊接口：全都跳转到“用户首次加入直播的时间”
             * 成功推流之后，更新状态为直播，并且发表消息“***开始直播啦！”
             */
            public int adviserId;
            public String adviserName;
            public int id;
            public String imgTwo;
            public String startDate;
            public String title;
            public String videoTitle;
            /**
             * Spelled stratStamp here, while LivePlanListResult uses startStamp, so code reading
             * both must use each class's own name.
             */
            public long stratStamp;
            public long endStamp;
            public long nowStamp;
            public int playState;

            public int isBuy;
            public int categoryId;
            public int broadcastType;
            public int freeType;
            public String img;

            /**
             * subState, planStartDate, planStartTime and broadcastPlanId are typed Object, so
             * callers must check their runtime type before use.
             */
            public Object subState;
            public String adviserAvatar;
            public Object planStartDate;
            public Object planStartTime;
            public Object broadcastPlanId;
            public String categoryName;
            public String playTime;
        }
    }
}
