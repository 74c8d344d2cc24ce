/*
 * Event object holding one public type string given at construction.
 */
package com.rentetia.fortune.util;

public class EventPush {

    public EventPush(String type) {
        this.type = type;
    }
    public String type;

}
