/*
 * Plain holder with four public fields; update is an int, so it reads 0 on a fresh instance.
 */
package com.rentetia.lib.bean;

public class AppUpdateBean {

    public int update;
    public String appUrl;// apk包下载地址
    public String version;// app版本号
    public String MD5;// 新版本md5值
}
