/*
 * Plain response holder extending BaseInforOfResult: its data block pairs an md5 string, a minimum
 * version and a url with a list of per-device entries carrying model, type and API-level fields.
 */
package com.rentetia.bean;

import java.util.List;

public class X5CoreDetailResult extends BaseInforOfResult {

    public DataDTO data;

    public class DataDTO {

        public String md5;
        public int minVersion;
        public String url;
        public List<DeviceBean> list;

    }

    public class DeviceBean {

        public int id;
        public int minVersion;
        public int apiLevel;
        public String phoneModel;
        public String phoneType;
        public String ctime;
        public String remark;


    }
}
