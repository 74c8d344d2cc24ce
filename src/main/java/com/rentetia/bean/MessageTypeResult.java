/*
 * Carries a list of DataDTO entries directly as data, each with a name, count, button text, action
 * and a ParameterDTO that declares no fields, so keys inside parameter have nowhere to land.
 */
package com.rentetia.bean;

import java.util.List;

public class MessageTypeResult extends BaseInforOfResult {

    public List<DataDTO> data;
    public static class DataDTO {
        public Integer id;
        public String name;
        public Integer count;
        public Integer prentType;
        public Integer productCategoryId;
        public String btnName;
        public String action;
        public ParameterDTO parameter;

        public static class ParameterDTO {
        }
    }
}
