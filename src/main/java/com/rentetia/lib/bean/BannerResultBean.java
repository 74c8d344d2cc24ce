package com.rentetia.lib.bean;

import java.util.List;

/**
 * Result wrapper whose data is a list of entries, each with an optional ParameterDTO made only of
 * String fields.
 */
public class BannerResultBean extends BaseInforOfResult{
    public List<DataDTO> data;

    public static class DataDTO {

        public int id;
        public String img;
        public String action;
        /**
         * actionType and isLogin are Integer and may be null, unlike the primitive id above, which
         * reads 0 when unset.
         */
        public Integer actionType;
        public Integer isLogin;
        public String name;
        public ParameterDTO parameter;

        public static class ParameterDTO {

            public String categoryId;
            public String id;
            public String identifier;
            public String url;
            public String title;
        }
    }
}
