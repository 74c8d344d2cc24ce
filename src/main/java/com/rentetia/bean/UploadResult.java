/*
 * Wraps one uploaded file's details under data: url, link, name, size and playLength, with the
 * counts boxed.
 */
package com.rentetia.bean;

public class UploadResult extends BaseInforOfResult {

    public DataDTO data;

    public static class  DataDTO {
        public String url;
        public Integer size;
        public Integer playLength; // 播放时长
        public String link;
        public String name;
    }

}
