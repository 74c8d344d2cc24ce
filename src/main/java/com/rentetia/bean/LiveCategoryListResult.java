/*
 * Wraps a single category object under data, with its name, image, state, remark and showIndex.
 */
package com.rentetia.bean;

public class LiveCategoryListResult extends BaseInforOfResult{

    public DataDTO data;

    public static class  DataDTO {
        public int id;
        public String name;
        public int state;
        public String img;
        public int showIndex;
        public String remark;
    }
}
