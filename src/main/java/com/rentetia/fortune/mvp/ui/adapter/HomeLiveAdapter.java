/*
 * Adapter that shows live cards in item_card_w2 through CardRows, optionally forcing each card to
 * a fixed pixel width.
 */
package com.rentetia.fortune.mvp.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIHomeLive;

import java.util.List;

/** Live cards of the home page (itemWidth px each): cover, title, adviser and the adviser's introduction. */
public class HomeLiveAdapter extends BaseQuickAdapter<UIHomeLive, BaseViewHolder> {
    /**
     * Card width in pixels; 0 or less keeps the layout's own width.
     */
    private final int itemWidth;

    public HomeLiveAdapter(Context context, @Nullable List<UIHomeLive> data, int itemWidth) {
        super(R.layout.item_card_w2, data);
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, UIHomeLive item) {
        // The width is applied before the null check, so even a null item's card keeps the set
        // width.
        CardRows.width(helper, itemWidth);
        if (item != null) {
            // In CardRows' order the sub line is the adviser's introduction and the side text is
            // the adviser's name.
            CardRows.bind(helper, item.getImg(), item.getTitle(), item.getAdviserIntroduction(), item.getAdviserName());
        }
    }
}
