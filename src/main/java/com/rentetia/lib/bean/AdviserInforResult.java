/*
 * Result wrapper that adds a single data object to the inherited success, code and message fields.
 */
package com.rentetia.lib.bean;

public class AdviserInforResult extends BaseInforOfResult{

    public DataDTO data;

    public static class DataDTO {

        public Integer id;
        public String name;
        public String avatar;
        public String label;
        public String introduction;
        public String serialNum;
        public Integer isConcern;
    }
}
