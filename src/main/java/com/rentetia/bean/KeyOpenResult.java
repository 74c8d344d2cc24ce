/*
 * Wraps one key-value entry under data: name and value as text, type as an int, the rest untyped.
 */
package com.rentetia.bean;

public class KeyOpenResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {
        public int type;
        public Object typeName;
        public Object id;
        public String name;
        public String value;
        public Object remark;
        public Object status;
    }

}
