package com.rentetia.fortune.mvp.ui.interfaces;

import android.view.View;

/**
 * Told when the back button of a video player is clicked.
 */
public interface OnBackClickListener {
    void onClick(View view);
}
