package com.rentetia.fortune.mvp.ui.adapter;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * News and research rows of a stock's news page (UIAllDayNews and UIResearch items), drawn as the
 * watch-list news rows.
 */
public class UserOptionalAdapter extends OptionalAdapter {

    public UserOptionalAdapter(@Nullable List<Object> data, int newsType) {
        super(data, newsType);
    }
}
