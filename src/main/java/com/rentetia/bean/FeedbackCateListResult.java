/*
 * Extends the result base with a list of entries, each pairing an id and a title with an isChecked
 * flag that starts false.
 */
package com.rentetia.bean;

import java.util.List;

public class FeedbackCateListResult extends BaseInforOfResult{

    public List<DataDTO> data;

    public static class DataDTO {

        //. 是否选中
        public boolean isChecked = false;
        public Integer id;
        public String  suggestTitle;
    }
}
