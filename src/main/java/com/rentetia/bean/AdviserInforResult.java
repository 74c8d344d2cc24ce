/*
 * Adds one nested adviser record, data, to the message, code and success fields inherited from
 * BaseInforOfResult.
 */
package com.rentetia.bean;

public class AdviserInforResult extends BaseInforOfResult{

    public DataDTO data;

    public static class DataDTO {

        public Integer id;
        public String  name;
        public String  introduction;
        public String  label;
        public Integer isConcern;
        public String  avatar;

     public String serialNum;
    }
}
