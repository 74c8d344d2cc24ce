/*
 * Plain holder for one news item; the fields typed Object accept any value, so readers must check
 * or cast them.
 */
package com.rentetia.lib.bean;

public class HotSearchNewsBean {

    public Object author;
    public String createtime;
    public Object fcontent;
    public Object fcontentType;
    public String fsource;
    public int id;
    public String pcSourceAddress;
    public Object pic;
    public String sourceAddress;
    public Object stockList;
    public Object summary;
    public String title;

}
