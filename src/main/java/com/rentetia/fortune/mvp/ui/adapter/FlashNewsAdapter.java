/*
 * Adapter that fills flash-news rows of item_news_w2 through NewsAdapter.bindRow.
 */
package com.rentetia.fortune.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIQuikMews;

import java.util.List;

/** Flash news rows: title, abstract, column and release time. */
public class FlashNewsAdapter extends BaseQuickAdapter<UIQuikMews, BaseViewHolder> {

    public FlashNewsAdapter(@Nullable List<UIQuikMews> data) {
        super(R.layout.item_news_w2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UIQuikMews item) {
        if (item != null) {
            // Arguments in order: title, abstract, column and release time. A null item leaves the
            // row as it was.
            NewsAdapter.bindRow(helper, item.getInformation_title(), item.getAbstractX(), item.getOne_column(), item.getRelease_time());
        }
    }
}
