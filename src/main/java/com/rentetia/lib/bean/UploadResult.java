/*
 * Holds an upload answer in data: link, name and url, with size and play length as Integer
 * wrappers.
 */
package com.rentetia.lib.bean;

public class UploadResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public String link;
        public String name;
        public Integer size;
        public String url;
        public Integer playLength;
    }
}
