/*
 * Adapter that shows hot stocks in the shared card layout: no picture, the name as title, the code
 * as sub line and the change rate in the side text. The side text is styled by ChangeColorUtil
 * from the realtime quote.
 */
package com.rentetia.fortune.mvp.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.style.ChangeColorUtil;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIHotStock;

import java.util.List;

/**
 * Hot stock cells (itemWidth px each, 0 = as laid out): name, code and the change rate of the quote the
 * page filled in ("--" until it has one).
 */
public class HotStockAdapter extends BaseQuickAdapter<UIHotStock, BaseViewHolder> {
    /**
     * Card width in pixels; 0 keeps the layout's own width.
     */
    private final int itemWidth;

    public HotStockAdapter(@Nullable List<UIHotStock> data, int itemWidth, Context context) {
        super(R.layout.item_card_w2, data);
        this.itemWidth = itemWidth;
    }

    public HotStockAdapter(@Nullable List<UIHotStock> data) {
        // Width 0 means CardRows.width changes nothing.
        this(data, 0, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UIHotStock item) {
        CardRows.width(helper, itemWidth);
        if (item == null) {
            return;
        }
        // A null image makes CardRows hide the picture. The side text is set to "" here and then
        // overwritten below.
        CardRows.bind(helper, null, item.getStockName(), item.getStockCode(), null);
        // Takes out every "%" sign. For example, "1.25%" becomes "1.25", and a missing quote or
        // rate gives "".
        String rate = item.getRealtime() == null || item.getRealtime().getPriceChangePercent() == null
                ? "" : item.getRealtime().getPriceChangePercent().replaceAll("%", "");
        // A missing quote, or a new price of exactly 0, counts as having no price.
        boolean noPrice = item.getRealtime() == null || item.getRealtime().getNewPrice() == 0;
        ChangeColorUtil.setChangeText(helper.itemView.getContext(), helper.getView(R.id.tv_card_side), rate, noPrice, true, true, true);
    }
}
