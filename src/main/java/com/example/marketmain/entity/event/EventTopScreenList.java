/*
 * Pairs a String list with a String array. Both are stored as given and exposed only through
 * getters.
 */
package com.example.marketmain.entity.event;

import java.util.List;

public class EventTopScreenList {

    private List<String> list;
    private String[] temp;

    public EventTopScreenList(List<String> list, String[] temp) {
        this.list = list;
        this.temp = temp;
    }

    public String[] getTemp() {
        return temp;
    }

    public List<String> getList() {
        return list;
    }
}
