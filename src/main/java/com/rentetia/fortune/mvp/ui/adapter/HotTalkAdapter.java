/*
 * Adapter that shows topic cards in item_card_w2 through CardRows: picture, title, content and
 * time, each at a fixed pixel width.
 */
package com.rentetia.fortune.mvp.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UITopic;

import java.util.List;

/** Hot topic cards (itemWidth px each): picture, title, content and time. */
public class HotTalkAdapter extends BaseQuickAdapter<UITopic, BaseViewHolder> {
    /**
     * Card width in pixels; 0 or less keeps the layout's width.
     */
    private final int itemWidth;

    /**
     * The context is not kept.
     */
    public HotTalkAdapter(Context context, int itemWidth, @Nullable List<UITopic> data) {
        super(R.layout.item_card_w2, data);
        this.itemWidth = itemWidth;
    }

    public HotTalkAdapter(@Nullable List<UITopic> data, int itemWidth, Context context) {
        // Same adapter as the first constructor, with the arguments in a different order.
        this(context, itemWidth, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UITopic item) {
        // The width is set even when the item is null.
        CardRows.width(helper, itemWidth);
        if (item != null) {
            // The time goes into the side text and the content into the sub line.
            CardRows.bind(helper, item.getImg(), item.getTitle(), item.getContent(), item.getCtime());
        }
    }
}
