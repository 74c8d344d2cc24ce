/*
 * Holds two int counts, each 0 until assigned.
 */
package com.rentetia.bean;

public class DXCountBean {
    public int dxcgCount;
    public int sxcbCount;
}
