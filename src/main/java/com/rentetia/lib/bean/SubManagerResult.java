/*
 * Holds one page of subscribable items, each with an action, content, image, name, ids, and buy,
 * private and subscribe flags. The flags are Integer wrappers and may be null, and subCount is
 * Object. ParameterDTO has no fields, so parameter carries no values.
 */
package com.rentetia.lib.bean;

import java.util.List;

/**
 * Describe:订阅列表相关
 */
public class SubManagerResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public Integer current;
        public Integer pages;
        public Integer size;
        public Integer total;
        public List<RecordsDTO> records;


        public static class RecordsDTO {

            public String action;
            public String content;
            public Integer isPrivate;
            public Integer productCategoryId;
            public String imgShort;
            public String name;
            public Integer id;
            public Integer isBuy;
            public Integer isSub;
            public Object subCount;

            public ParameterDTO parameter;

            public static class ParameterDTO {
            }
        }
    }
}
