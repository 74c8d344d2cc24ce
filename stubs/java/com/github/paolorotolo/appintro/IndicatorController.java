// Stand-in for AppIntro (com.github.paolorotolo:appintro). The served 4.1.0 is built on the pre-AndroidX
// support appcompat, so this AndroidX stand-in replaces it. Written from the caller in this repo.
package com.github.paolorotolo.appintro;

import android.content.Context;
import android.view.View;

/** A page indicator the intro shows under its pages. */
public interface IndicatorController {
    View newInstance(Context context);
    void initialize(int slideCount);
    void selectPosition(int index);
    void setSelectedIndicatorColor(int color);
    void setUnselectedIndicatorColor(int color);
}
