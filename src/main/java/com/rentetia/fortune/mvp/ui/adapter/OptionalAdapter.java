package com.rentetia.fortune.mvp.ui.adapter;


import androidx.annotation.Nullable;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIAllDayNews;
import com.rentetia.fortune.mvp.model.entity.UIResearch;

import java.util.List;

/**
 * News and research rows of the watch-list news pages (the list holds UIAllDayNews and UIResearch
 * items): title, summary, source and time; newsType is the page's list kind (the rows are told apart
 * by their item class). T is the row class; the pages hold the adapter raw, so a page's records
 * given as a List replace the list and given as a Collection are added.
 */
public class OptionalAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public OptionalAdapter(@Nullable List<T> data, int newsType) {
        super(R.layout.item_news_w2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        String title = null;
        String summary = null;
        String source = null;
        String time = null;
        if (item instanceof UIAllDayNews) {
            UIAllDayNews news = (UIAllDayNews) item;
            title = news.getTitle();
            summary = news.getContent();
            time = news.getCtime();
        } else if (item instanceof UIResearch) {
            UIResearch research = (UIResearch) item;
            title = research.getTitle();
            summary = research.getAbstractX();
            source = research.getResearch_org_short_name();
            time = research.getReport_date();
        }
        NewsAdapter.bindRow(helper, title, summary, source, time);
    }
}
