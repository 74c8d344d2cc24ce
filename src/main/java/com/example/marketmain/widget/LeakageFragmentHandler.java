/*
 * Forwards each message to a fragment that is held only through a weak reference, so pending
 * messages do not keep the fragment reachable; once the fragment is collected, messages are
 * dropped.
 */
package com.example.marketmain.widget;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.example.marketmain.base.fragment.BaseVmVbFragment;

import java.lang.ref.WeakReference;

public class LeakageFragmentHandler extends Handler {
    WeakReference<BaseVmVbFragment> activityBaseWeakReference;


    private LeakageFragmentHandler() {
    }


    public LeakageFragmentHandler(BaseVmVbFragment bean) {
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
            Log.e(getClass().getName(), "" + e.getMessage());
        }
        // Only a true result from disposeMessage reaches the base handleMessage; an exception is
        // logged and leaves the flag false.
        if (isDispose) {
            super.handleMessage(msg);
        }

    }
}
