/*
 * Plain holder of four public fields, where update is an int that defaults to 0.
 */
package com.rentetia.bean;

public class AppUpdateBean{
    public String version;
    public String appUrl;
    public String MD5;
    public int update;
}
