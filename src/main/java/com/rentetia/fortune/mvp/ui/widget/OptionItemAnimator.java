package com.rentetia.fortune.mvp.ui.widget;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Item animator of the watch list: rows come and go animated, quote updates replace a row in place (no fade). */
public class OptionItemAnimator extends DefaultItemAnimator {
    public OptionItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
