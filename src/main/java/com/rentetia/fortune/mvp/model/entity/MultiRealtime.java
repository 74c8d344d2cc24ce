/*
 * Wraps one Realtime so a multi-type list adapter can pick a row layout: getItemType reports 1
 * when a Realtime is set and 2 when it is null.
 */
package com.rentetia.fortune.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selrobex.sdk.message.use.Realtime;

public class MultiRealtime implements MultiItemEntity {

    private Realtime realtime;

    @Override
    public int getItemType() {
        return realtime==null?2:1;
    }

    public Realtime getRealtime() {
        return realtime;
    }

    public void setRealtime(Realtime realtime) {
        this.realtime = realtime;
    }
}
