/*
 * Maps a paged answer of follow-account records: a page header with total, size, current and
 * pages, and one record per account with trading counts, yields, ratings and a subscription flag.
 * Numbers such as yields and successPercent arrive as strings and must be parsed before any
 * arithmetic. The Integer fields are boxed, so each can be null when the value is missing.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class HomeBullPeopleResult extends BaseInforOfResult {

    /**
     * data : {"total":5,"size":2,"current":1,"pages":3,"records":[{"id":1,"img":"/download/img/2023-04-26/a9e4365cbb4740e9889de28385758f57.jpg","followAccountId":2,"productCategoryId":2,"accountTypeName":"免费效应（牛度账户）","productName":"免费效应（牛度账户）","productType":4,"position":"70","positionCount":99,"tradeCount":2,"profitCount":1,"successPercent":"50","yields":"25.80","monthlyYields":"1.82","dayYields":"1.36","weekYields":"5.32","monthlyRatings":10,"tradeStyleName":"波段","riskManagementName":"主动止损","isSub":0}]}
     */

    public DataDTO data;

    public static class DataDTO {
        /**
         * total : 5
         * size : 2
         * current : 1
         * pages : 3
         * records : [{"id":1,"img":"/download/img/2023-04-26/a9e4365cbb4740e9889de28385758f57.jpg","followAccountId":2,"productCategoryId":2,"accountTypeName":"免费效应（牛度账户）","productName":"免费效应（牛度账户）","productType":4,"position":"70","positionCount":99,"tradeCount":2,"profitCount":1,"successPercent":"50","yields":"25.80","monthlyYields":"1.82","dayYields":"1.36","weekYields":"5.32","monthlyRatings":10,"tradeStyleName":"波段","riskManagementName":"主动止损","isSub":0}]
         */

        public Integer total;
        /**
         * In the sample, 5 records at 2 per page round up to 3 pages, and current 1 names the
         * first page.
         */
        public Integer size;
        public Integer current;
        public Integer pages;
        /**
         * In the sample it holds one record although size is 2, so iterate by the list's own
         * length rather than by size.
         */
        public List<RecordsDTO> records;

        public static class RecordsDTO {
            /**
             * id : 1
             * img : /download/img/2023-04-26/a9e4365cbb4740e9889de28385758f57.jpg
             * followAccountId : 2
             * productCategoryId : 2
             * accountTypeName : 免费效应（牛度账户）
             * productName : 免费效应（牛度账户）
             * productType : 4
             * position : 70
             * positionCount : 99
             * tradeCount : 2
             * profitCount : 1
             * successPercent : 50
             * yields : 25.80
             * monthlyYields : 1.82
             * dayYields : 1.36
             * weekYields : 5.32
             * monthlyRatings : 10
             * tradeStyleName : 波段
             * riskManagementName : 主动止损
             * isSub : 0
             */

            public Integer id;
            /**
             * In the sample img is a path without a host.
             */
            public String img;
            public Integer followAccountId;
            public Integer productCategoryId;
            public String accountTypeName;
            public String productName;
            public Integer productType;
            public String position;
            public Integer positionCount;
            public Integer tradeCount;
            public Integer profitCount;
            /**
             * These percentage and yield values are strings such as "25.80"; parsing fails on
             * empty or malformed text, so check before converting.
             */
            public String successPercent;
            public String yields;
            public String monthlyYields;
            public String dayYields;
            public String weekYields;
            public Integer monthlyRatings;
            public String tradeStyleName;
            public String riskManagementName;
            /**
             * isSub is 0 in the sample; as an Integer it can be null, so compare with equals or
             * unbox only after a null check.
             */
            public Integer isSub;
        }
    }
}
