/*
 * Reports changes in web content height. Each draw compares getContentHeight with the last value
 * seen; on a difference it posts a message whose handler calls OnContentChangeListener later, not
 * inside onDraw.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class TRSWebView extends BridgeWebView {

    /**
     * Starts at 0, so the first draw with any content fires one change.
     */
    private int contentHeight = 0;
    private static final int MSG_CONTENT_CHANGED = 1;

    public interface OnContentChangeListener {
        void onContentChanged();
    }

    private OnContentChangeListener listener = null;

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // With no listener set, the message is simply dropped.
            if (msg.what == MSG_CONTENT_CHANGED && listener != null) {
                listener.onContentChanged();
            }
        };
    };

    public TRSWebView(Context context) {
        this(context, null);
    }

    public TRSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (getContentHeight() != contentHeight) {
            handler.sendEmptyMessage(MSG_CONTENT_CHANGED);
            contentHeight = getContentHeight();
        }
    }

    public void setOnContentChangeListener(OnContentChangeListener listener) {
        this.listener = listener;
    }
}
