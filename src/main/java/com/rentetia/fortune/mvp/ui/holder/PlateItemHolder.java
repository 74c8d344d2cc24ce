package com.rentetia.fortune.mvp.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.style.view.CustomHorizontalScrollView;
import com.rentetia.fortune.R;

/**
 * One row of the plate ranking table: the fixed name column and the horizontally scrolled value
 * columns (scrollView), which the page keeps in step with the header.
 */
public class PlateItemHolder extends BaseViewHolder {
    public CustomHorizontalScrollView scrollView;

    public PlateItemHolder(@NonNull View view) {
        super(view);
        scrollView = view.findViewById(R.id.hs_plate_values);
    }
}
