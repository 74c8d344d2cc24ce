/*
 * Extends the result base with a list of entries, each holding an image string, an action, a
 * ParameterDTO and boxed flags.
 */
package com.rentetia.bean;

import java.util.List;

public class BannerResultBean extends BaseInforOfResult{

    public List<DataDTO> data;

    public static class DataDTO {

        public String       img;
        public String       action;
        public ParameterDTO parameter;
        public int          id;
        public String       name;
        /**
         * Boxed, unlike the int id above, so these two can be null.
         */
        public Integer      actionType;
        public Integer      isLogin;


        public static class ParameterDTO {

            public String url;
            public String id;

         public String identifier;
         public String title;
         public String categoryId;
        }
    }
}
