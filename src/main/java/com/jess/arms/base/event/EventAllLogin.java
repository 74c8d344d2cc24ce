/*
 * Wraps one UICodeLogin as an event object; the constructor and the setter accept any value, null
 * included.
 */
package com.jess.arms.base.event;

import com.jess.arms.base.UICodeLogin;

public class EventAllLogin {

    private UICodeLogin uiCodeLogin;

    public EventAllLogin(UICodeLogin uiCodeLogin) {
        this.uiCodeLogin = uiCodeLogin;
    }

    public UICodeLogin getUiCodeLogin() {
        return uiCodeLogin;
    }

    public void setUiCodeLogin(UICodeLogin uiCodeLogin) {
        this.uiCodeLogin = uiCodeLogin;
    }
}
