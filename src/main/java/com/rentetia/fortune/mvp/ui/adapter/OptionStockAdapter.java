/*
 * Binds realtime quotes into the shared card layout through CardRows.bind, then colours the
 * change-rate view through ChangeColorUtil. A new price of exactly 0 counts as no quote: the price
 * shows "--" and the same flag goes to setChangeText.
 */
package com.rentetia.fortune.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.util.PriceFormatter;
import com.rentetia.fortune.R;
import com.selrobex.sdk.message.use.Realtime;

import java.util.List;

/** Watch-list quote rows: stock name and code, latest price and change rate (rise/fall coloured). */
public class OptionStockAdapter extends BaseQuickAdapter<Realtime, BaseViewHolder> {

    public OptionStockAdapter(@Nullable List<Realtime> data) {
        super(R.layout.item_option_w2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Realtime item) {
        if (item == null) {
            return;
        }
        boolean noPrice = item.getNewPrice() == 0;
        CardRows.bind(helper, null, item.getName(), item.getCode(), noPrice ? "--" : PriceFormatter.formatPrice(item.getNewPrice(), false));
        // The percent sign is stripped before the text is passed on, so "2.35%" becomes "2.35". A
        // null percent becomes an empty string.
        String rate = item.getPriceChangePercent() == null ? "" : item.getPriceChangePercent().replaceAll("%", "");
        ChangeColorUtil.setChangeText(helper.itemView.getContext(), helper.getView(R.id.tv_card_rate), rate, noPrice, true, true, true);
    }
}
