/*
 * Holds two int counts that read 0 on a fresh instance.
 */
package com.rentetia.lib.bean;

public class DXCountBean {

    public int sxcbCount;
    public int dxcgCount;
}
