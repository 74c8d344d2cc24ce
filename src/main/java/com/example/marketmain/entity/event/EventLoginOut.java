/*
 * Carries one String message, which is set only in the constructor.
 */
package com.example.marketmain.entity.event;

public class EventLoginOut {

    private String message;

    public EventLoginOut(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
