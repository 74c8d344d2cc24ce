/*
 * Plain news record with public fields and no accessors; summary and fcontent are typed Object, so
 * their runtime shape depends on the parsed source.
 */
package com.example.marketmain.entity;

import java.util.List;

public class StockNewsEntity {

    public Integer id;
    public String title;
    public String fsource;
    public String author;
    public String pic;
    public Integer fcontentType;
    public String createtime;
    public Object summary;
    public Object fcontent;
    public List<List<String>> stockList;
    public String sourceAddress;
}
