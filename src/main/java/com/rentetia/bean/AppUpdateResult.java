/*
 * Extends the result base with three levels of nesting: data holds a type and an inner data
 * object, which holds display text, action fields and a ParameterDTO of string parameters.
 */
package com.rentetia.bean;

public class AppUpdateResult extends BaseInforOfResult{

    public DataBean data;

    public static class DataBean {

        /**
         * Both this type and the inner DataDTO.type are ints, so each reads 0 when never assigned.
         */
        public int      type;
        public DataDTO  data;

        public static class DataDTO {

            public String       url;
            public String       img;
            public String       content;
            public String       newVersion;
            public String       action;
            public int          actionType;
            public ParameterDTO parameter;
            public String       name;
            public int          isLogin;

            public int type;

            /**
             * Static nested, so it can be created without an outer instance; every member is a
             * String, so any numeric use needs parsing first, which throws NumberFormatException
             * on non-numeric text.
             */
            public static class ParameterDTO {

            public String id;
            public String ranking;
            public String place;
            public String name;
            public String url;
            public String remark;
            public String pictureUrl;
            public String skipType;
            public String loginTo;
            public String available;
            public String unavailable;
            public String availableOne;
            public String unavailableOne;
            public String unavailableTwo;
            public String frequency;
            public String pageName;
            public String param;
            public String status;
            public String limitCount;
            }
        }
    }
}
