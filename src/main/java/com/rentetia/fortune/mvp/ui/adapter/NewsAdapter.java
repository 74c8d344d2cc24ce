/*
 * Binds all-day news items into the shared news row layout. Each item's title, content and time go
 * to bindRow, which OptionalAdapter also calls, so both adapters fill the same views in one place.
 */
package com.rentetia.fortune.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIAllDayNews;

import java.util.List;

/** All-day news rows: title, content and time. */
public class NewsAdapter extends BaseQuickAdapter<UIAllDayNews, BaseViewHolder> {

    public NewsAdapter(@Nullable List<UIAllDayNews> data) {
        super(R.layout.item_news_w2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UIAllDayNews item) {
        if (item != null) {
            // Null is passed for the source, so tv_news_source shows an empty string on these
            // rows.
            bindRow(helper, item.getTitle(), item.getContent(), null, item.getCtime()); // sourceAddress is the address the row opens
        }
    }

    /** Fills a news row (item_news_w2); an empty summary is hidden. */
    static void bindRow(BaseViewHolder helper, String title, String summary, String source, String time) {
        helper.setText(R.id.tv_news_title, title == null ? "" : title);
        helper.setText(R.id.tv_news_summary, summary == null ? "" : summary);
        // Visibility is set on every bind, not only when empty, so a recycled row never keeps a
        // GONE summary from an earlier item. TextUtils.isEmpty treats null and "" alike.
        helper.getView(R.id.tv_news_summary).setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_news_source, source == null ? "" : source);
        helper.setText(R.id.tv_news_time, time == null ? "" : time);
    }
}
