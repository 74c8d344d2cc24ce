package com.rentetia.fortune.mvp.ui.interfaces;

/**
 * Tap on the tick list of a time-share page (the page then switches its tab).
 */
public interface OnTickClickListener {
    void onClick();
}
