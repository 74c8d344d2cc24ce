package com.rentetia.fortune.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.LeadAllBean;

import java.util.List;

/** Leading simulated accounts (the week's, month's and all-time first): account name and its ranked profit. */
public class LeadAdapter extends BaseQuickAdapter<LeadAllBean, BaseViewHolder> {

    public LeadAdapter(@Nullable List<LeadAllBean> data) {
        super(R.layout.item_card_w2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeadAllBean item) {
        if (item != null) {
            CardRows.bind(helper, null, item.getAccountName(), item.getRank(), item.getSortProfit());
        }
    }
}
