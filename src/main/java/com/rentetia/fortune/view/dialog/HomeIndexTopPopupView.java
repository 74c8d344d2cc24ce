package com.rentetia.fortune.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.example.marketmain.widget.IndexTopPopupView;

/**
 * The index popup of the home header: the market module's index popup (index picker, time-share
 * chart, quote), whose index picks are posted with fromType 9 so only the home tab reacts.
 */
public class HomeIndexTopPopupView extends IndexTopPopupView {

    public HomeIndexTopPopupView(@NonNull Context context) {
        super(context);
        quoteFromType = 9;
    }
}
