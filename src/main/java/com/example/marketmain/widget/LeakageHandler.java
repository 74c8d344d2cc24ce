/*
 * Activity counterpart of the fragment handler: messages go to disposeMessage on a weakly held
 * activity, and failures are logged as warnings through LogUtils rather than Log.e.
 */
package com.example.marketmain.widget;

import android.os.Handler;
import android.os.Message;

import com.example.marketmain.base.BaseVmVbActivity;
import com.example.marketmain.util.LogUtils;

import java.lang.ref.WeakReference;

public class LeakageHandler extends Handler {
    WeakReference<BaseVmVbActivity> activityBaseWeakReference;


    /**
     * Hiding the no-argument constructor means every instance gets its target from the public
     * constructor, so the weak reference field is always set.
     */
    private LeakageHandler() {
    }


    public LeakageHandler(BaseVmVbActivity bean) {
        this.activityBaseWeakReference = new WeakReference<>(bean);
    }

    @Override
    public void handleMessage(Message msg) {
        boolean isDispose = false;
        try {
            if(activityBaseWeakReference.get()!=null){
                isDispose = activityBaseWeakReference.get().disposeMessage(msg);
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.warnInfo(getClass().getName(), e.getMessage());
        }
        if (isDispose) {
            super.handleMessage(msg);
        }

    }
}
