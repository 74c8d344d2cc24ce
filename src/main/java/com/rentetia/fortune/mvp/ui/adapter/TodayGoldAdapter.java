/*
 * Binds event nuggets into the shared card layout through CardRows.bind, passing the title,
 * concept name and related-stock rise rate. The constructor's Context is unused, and null items
 * are skipped.
 */
package com.rentetia.fortune.mvp.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIEventNugget;

import java.util.List;

/** Today's event nuggets: title, concept, rise rate of the related stocks and time online. */
public class TodayGoldAdapter extends BaseQuickAdapter<UIEventNugget, BaseViewHolder> {

    public TodayGoldAdapter(Context context, @Nullable List<UIEventNugget> data) {
        super(R.layout.item_card_w2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UIEventNugget item) {
        if (item != null) {
            // Null goes in as the first CardRows.bind argument, as LeadAdapter and
            // OptionStockAdapter also do.
            CardRows.bind(helper, null, item.getInformation_title(), item.getConceptual_classi_name(), item.getStockListRate());
        }
    }
}
