/*
 * Carries one public Option that marks the event as a login or a logout.
 */
package com.example.marketmain.entity.event;

public class EventLogin {

    public enum Option {
        LOGIN_IN,
        LOGIN_OUT
    }

    public Option option;

    public EventLogin(Option option) {
        this.option = option;
    }
}
