/*
 * Holds plan records at two levels: data carries a startDate and a pageDto, and PageDTO holds the
 * paging counters and record list. PageDTO is a sibling of DataDTO rather than nested in it, so
 * records are reached as data.pageDto.records.
 */
package com.rentetia.bean;

import java.util.List;

public class LivePlanListResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {
        public String startDate;
        public PageDTO pageDto;
    }

    public static class PageDTO {
        public Integer current;
        public Integer size;
        public Integer total;
        public Integer pages;
        public List<RecordsDTO> records;

        public static class  RecordsDTO {
            public Integer id;
            public String img;  // 封面图
            public Integer adviserId;  // 投顾id
            public String adviserName;  // 投顾名字
            public String adviserAvatar; // 投顾图片
            public int broadcastId; // 直播间id
            public String broadcastTitle; //直播间标题
            public String title; //标题 计划标题
            public String imgTwo;
            /**
             * playState, isBuy and broadcastType are boxed Integers that may be null, so unboxing
             * one without a check throws NullPointerException.
             */
            public Integer playState; //1.直播中 2.预约/免费试听 3.回看
            public Integer isBuy; // 是否购买
            public Integer broadcastType; // 1.直播 2.回看 3.录播
            public int productCategoryId;

            public String startDate;
            public String startTime;
            public String endDate;
            public String endTime;
            /**
             * Spelled startStamp here but stratStamp in LiveListResult, so code moved between the
             * two must change the field name.
             */
            public long startStamp;  // 开始时间戳
            public int subState;//1已预约
            public int subStateOne; //是否显示预约 按钮1是2否
            public String videoTitle;
            /**
             * isCheck is a mutable flag starting false, kept apart from subState and subStateOne.
             */
            public boolean isCheck;
            public long nowStamp;
            public long endStamp;
        }
    }
}
