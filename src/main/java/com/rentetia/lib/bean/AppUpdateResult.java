/*
 * Result wrapper nested three levels deep: data holds a type and an inner data, which holds
 * display fields, an action and a ParameterDTO. Two distinct int fields are named type, one on
 * DataBean and one on DataDTO, so code must pick the level it means.
 */
package com.rentetia.lib.bean;

public class AppUpdateResult extends BaseInforOfResult{

    public DataBean data;

    public static class DataBean {

        public DataDTO data;
        public int type;

        public static class DataDTO {

            public String url;
            public String action;
            public String name;
            public String content;
            public String img;
            /**
             * isLogin, type and actionType are primitives, so they read 0 rather than null when
             * not set.
             */
            public int isLogin;
            public String newVersion;
            public int type;
            public int actionType;
            public ParameterDTO parameter;

            /**
             * Every ParameterDTO field is a String, including ones such as limitCount and status,
             * so a caller needing a number or flag must parse it and handle null.
             */
            public static class ParameterDTO {

                public String available;
                public String pageName;
                public String ranking;
                public String frequency;
                public String loginTo;
                public String unavailableOne;
                public String id;
                public String limitCount;
                public String url;
                public String place;
                public String param;
                public String availableOne;
                public String pictureUrl;
                public String unavailableTwo;
                public String remark;
                public String name;
                public String status;
                public String skipType;
                public String unavailable;
            }
        }
    }
}
