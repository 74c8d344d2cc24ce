/*
 * Holds one page of product records under data, each with a name, short image, content, flags and
 * an action with an empty ParameterDTO.
 */
package com.rentetia.bean;

import java.util.List;

public class SubManagerResult extends BaseInforOfResult {

    public DataDTO data;

    public static class  DataDTO {
        public Integer current;
        public Integer size;
        public Integer total;
        public Integer pages;
        public List<RecordsDTO> records;

        public static class RecordsDTO {
            public Integer id;
            public String imgShort;
            public String name;
            public Integer productCategoryId;
            public String content;
            public Integer isBuy;
            public String action;
            public Integer isPrivate;
            /**
             * isBuy, isPrivate and isSub are boxed Integers that can be null, and subCount is
             * Object, so it needs a type check instead of a direct int cast.
             */
            public Object subCount;
            public Integer isSub;
            public ParameterDTO parameter;

            public static class ParameterDTO {
            }
        }
    }
}
