/*
 * Wraps one LiveMsgBean so it can be passed around as a single event object. The constructor
 * stores the given bean as is, null included.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIEventLive {
    public UIEventLive(LiveMsgBean liveMsgsBean) {
        this.liveMsgsBean = liveMsgsBean;
    }

    private LiveMsgBean liveMsgsBean;

    public LiveMsgBean getLiveMsgsBean() {
        return liveMsgsBean;
    }

    public void setLiveMsgsBean(LiveMsgBean liveMsgsBean) {
        this.liveMsgsBean = liveMsgsBean;
    }
}
