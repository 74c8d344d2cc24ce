/*
 * Holds one category in data, with its id, image, name, remark, display index and state; data is a
 * single object, not a list.
 */
package com.rentetia.lib.bean;

/**
 * Describe:直播互动相关
 */
public class LiveCategoryListResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public int id;
        public String img;
        public String name;
        public String remark;
        public int showIndex;
        public int state;

    }
}
