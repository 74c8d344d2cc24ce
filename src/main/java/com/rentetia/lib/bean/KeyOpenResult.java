/*
 * Holds one key-value entry in data: name and value strings, an int type, and loosely typed id,
 * remark, status and typeName.
 */
package com.rentetia.lib.bean;

public class KeyOpenResult extends BaseInforOfResult {


    public DataDTO data;

    public static class DataDTO {

        public Object id;
        public String name;
        public Object remark;
        public Object status;
        public int type;
        public Object typeName;
        public String value;

    }
}
