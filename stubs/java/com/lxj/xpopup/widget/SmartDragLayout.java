// Stand-in for XPopup (not served): a frame whose content slides up on open() and down on close(),
// telling its OnCloseListener when it has opened or closed.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Unlike XPopup's, this layout has no touch handling, so the content cannot be dragged; it only
 * slides on open() and close().
 */
public class SmartDragLayout extends FrameLayout {
    public interface OnCloseListener {
        void onClose();

        void onOpen();
    }

    private OnCloseListener listener;
    private boolean opened;

    public SmartDragLayout(Context context) {
        this(context, null);
    }

    public SmartDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    private View child() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public void open() {
        opened = true;
        View c = child();
        if (c == null) {
            if (listener != null) listener.onOpen();
            return;
        }
        post(() -> {
            c.setTranslationY(c.getHeight() > 0 ? c.getHeight() : getHeight());
            c.animate().translationY(0).setDuration(250).withEndAction(() -> {
                if (listener != null && opened) listener.onOpen();
            }).start();
        });
    }

    public void close() {
        opened = false;
        View c = child();
        if (c == null) {
            if (listener != null) listener.onClose();
            return;
        }
        c.animate().translationY(c.getHeight()).setDuration(250).withEndAction(() -> {
            if (listener != null && !opened) listener.onClose();
        }).start();
    }
}
