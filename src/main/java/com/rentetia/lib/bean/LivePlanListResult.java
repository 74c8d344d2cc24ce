/*
 * Holds a start date plus a page of planned live sessions, nested as data.pageDto.records; in the
 * other page results, records sit directly under data. Each record mixes wrapper fields, which may
 * be null, with primitive ones that default to 0 or false. Two subscription states are kept,
 * subState and subStateOne, and isCheck starts false.
 */
package com.rentetia.lib.bean;

import java.util.List;

/**
 * Describe:直播互动相关
 */
public class LivePlanListResult extends BaseInforOfResult {

    public DataDTO data;

    public static class PageDTO {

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
             * startStamp	long
             * 开始戳
             * endStamp	long
             * 结束时间戳
             * nowStamp	long
             * 当前时间戳
             * subState	int
             * 订阅状态1:订阅2:未订阅
             * playState	int
             * 状态 0或null：无需回放：播放时间已到，将【播放时间】修改成当前时间，直接播放1：等待直播：显示【播放时间】与状态2：播放测试：判断【播放时间】与当前时间间隔时，显示【播放时间】与状态3：回放：播放时间以过，但创建人需要手动回放
             * 当广播状态确认为播放测试或直播时，开始推流。客户端跳转直播时间调用特殊接口：全都跳转到“用户首次加入直播的时间”
             * 成功推流之后，更新状态为直播，并且发表消息“***开始直播啦！”
             */
            public String adviserAvatar;
            public Integer adviserId;
            public String adviserName;
            public Integer id;
            public String imgTwo;
            public String startDate;
            public String title;
            public String videoTitle;
            /**
             * Named startStamp here, unlike stratStamp in the other live record classes.
             */
            public long startStamp;
            public long endStamp;
            public long nowStamp;
            /**
             * playState, isBuy, adviserId, id and broadcastType are wrappers: check them for null
             * first, since unboxing a null throws.
             */
            public Integer playState;
            public Integer broadcastType;

            public Integer isBuy;
            public int productCategoryId;

            public String img;
            public int broadcastId;
            public String broadcastTitle;
            public int subState;
            public int subStateOne;
            public boolean isCheck;

            public String endDate;
            public String endTime;
            public String startTime;
        }
    }

    public static class DataDTO {

        /**
         * Callers reach the records through pageDto, which is null unless something sets it.
         */
        public PageDTO pageDto;
        public String startDate;
    }
}
