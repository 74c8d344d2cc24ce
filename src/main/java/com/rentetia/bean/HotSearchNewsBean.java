/*
 * Plain public-field holder for one news item; several fields are typed Object, so callers must
 * check their runtime type before using them as text.
 */
package com.rentetia.bean;

public class HotSearchNewsBean {
    public Object fcontentType;
    public String fsource;
    public Object pic;
    public Object fcontent;
    public String sourceAddress;
    public Object author;
    public Object stockList;
    public Object summary;
    public int id;
    public String title;
    public String createtime;
    public String pcSourceAddress;
}
