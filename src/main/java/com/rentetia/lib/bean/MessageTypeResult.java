/*
 * Holds a list of message types, each with an action, button name, count, ids and a ParameterDTO.
 * ParameterDTO declares no fields, so it carries no values.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class MessageTypeResult extends BaseInforOfResult {
    public List<DataDTO> data;

    public static class DataDTO {

        public String action;
        public String btnName;
        public Integer count;
        public Integer id;
        public String name;
        public ParameterDTO parameter;
        public Integer prentType;
        public Integer productCategoryId;
        public static class ParameterDTO {
        }
    }
}
