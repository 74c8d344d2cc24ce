/*
 * Models the reply for a downloadable core file: its md5, download url and minimum version, plus a
 * list of device entries, each carrying model, type, API level, remark and its own minimum
 * version.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class X5CoreDetailResult extends BaseInforOfResult {

    public DataDTO data;

    public class DeviceBean {

        public String ctime;
        public int id;
        public String phoneModel;
        public String phoneType;
        public String remark;
        public int apiLevel;
        public int minVersion;
    }

    public class DataDTO {

        public String md5;
        public int minVersion;
        public String url;
        public List<DeviceBean> list;
    }

}
