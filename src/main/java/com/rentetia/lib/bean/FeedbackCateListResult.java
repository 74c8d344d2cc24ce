/*
 * Result wrapper for a list of categories, each with a mutable isChecked flag that starts false.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class FeedbackCateListResult extends BaseInforOfResult {

    public List<DataDTO> data;

    public static class DataDTO {

        public Integer id;
        public String suggestTitle;
        public boolean isChecked =false;
    }
}
