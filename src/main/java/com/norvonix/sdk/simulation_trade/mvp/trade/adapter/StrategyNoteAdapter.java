/*
 * Binds each strategy note of the given list to one row of the item_sim_note layout. For every row
 * the list base class asks for, convert copies the note's text and its ctime string into the row's
 * two text views.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.adapter;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIStrategyNote;

import java.util.List;

/**
 * Strategy notes of an account: text and time.
 */
public class StrategyNoteAdapter extends BaseQuickAdapter<UIStrategyNote, BaseViewHolder> {
    public StrategyNoteAdapter(List<UIStrategyNote> data) {
        super(R.layout.item_sim_note, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UIStrategyNote item) {
        helper.setText(R.id.tv_note_text, item.getText());
        helper.setText(R.id.tv_note_time, item.getCtime());
    }
}
