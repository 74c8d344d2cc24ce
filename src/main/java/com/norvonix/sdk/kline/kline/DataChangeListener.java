package com.norvonix.sdk.kline.kline;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.List;

/**
 * Worker thread of KLineView: recomputes the indicators of the bars off the UI thread and then
 * tells the view's handler to redraw (after a data change) or to take the live bar (after a
 * live update). The message numbers are those KLineView handles.
 */
public class DataChangeListener extends HandlerThread implements Handler.Callback {

    /** KLineView: redraw. */
    static final int MSG_INVALIDATE = 100;
    /** KLineView: the last (live) bar of mainDataList changed. */
    static final int MSG_LAST_ITEM_CHANGED = 101;

    private static final int WHAT_DATA_CHANGED = 1;
    private static final int WHAT_DATA_SELECTED = 2;

    private Handler mainHandler;
    private Handler workHandler;
    private float left;
    private float top;
    private float right;
    private float bottom;

    public DataChangeListener(String name, int priority) {
        super(name, priority);
    }

    @Override
    protected void onLooperPrepared() {
        synchronized (this) {
            workHandler = new Handler(getLooper(), this);
        }
    }

    public void setContentBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public void setViewport(float left, float top, float right, float bottom) {
        setContentBounds(left, top, right, bottom);
    }

    public synchronized void setMainHandler(Handler handler) {
        mainHandler = handler;
    }

    public synchronized void setHandler(Handler handler) {
        mainHandler = handler;
    }

    /** Recomputes every indicator of the whole list, then asks for a redraw. */
    public void onDataChanged(List<KLineEntity> data, int mainIndexType) {
        post(WHAT_DATA_CHANGED, mainIndexType, data);
    }

    /** Recomputes the indicators of the recent bars plus the live one, then hands them to the view. */
    public void onDataSelected(List<KLineEntity> data) {
        post(WHAT_DATA_SELECTED, 0, data);
    }

    private synchronized void post(int what, int arg, List<KLineEntity> data) {
        if (workHandler != null) {
            workHandler.obtainMessage(what, arg, 0, data).sendToTarget();
        } else {
            // the looper is not ready yet: compute here
            Message msg = Message.obtain(null, what, arg, 0, data);
            handleMessage(msg);
            msg.recycle();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean handleMessage(Message msg) {
        List<KLineEntity> data = (List<KLineEntity>) msg.obj;
        if (data == null || data.isEmpty()) {
            return true;
        }
        synchronized (data) {
            IndexCalculator.calculateVolume(data, left, top, right, bottom, true);
            IndexCalculator.calculateMa(data, left, top, right, bottom, true);
            IndexCalculator.calculateMacd(data, true);
            IndexCalculator.calculateKdj(data, true);
            IndexCalculator.calculateWr(data, true);
            IndexCalculator.calculatePsy(data, true);
        }
        Handler target;
        synchronized (this) {
            target = mainHandler;
        }
        if (target != null) {
            target.sendEmptyMessage(msg.what == WHAT_DATA_SELECTED ? MSG_LAST_ITEM_CHANGED : MSG_INVALIDATE);
        }
        return true;
    }
}
