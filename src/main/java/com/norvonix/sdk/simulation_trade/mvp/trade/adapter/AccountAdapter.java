/*
 * Binds each UIUserTradeAccount to a manage-page row; the switch edits the item's showType in
 * place, and edit posts the row's data index.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.adapter;

import android.widget.CheckBox;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.integration.EventBusManager;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventShowEdit;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIUserTradeAccount;

import java.util.List;

/**
 * Accounts on the manage page: drag handle (R.id.iv_drag_img), name, a shown / hidden switch
 * (showType "1" / "0") and an edit button that posts EventShowEdit with the row's position.
 */
public class AccountAdapter extends BaseQuickAdapter<UIUserTradeAccount, BaseViewHolder> {
    public AccountAdapter(List<UIUserTradeAccount> data) {
        super(R.layout.item_sim_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UIUserTradeAccount item) {
        helper.setText(R.id.tv_tactics_name, item.getTacticsName());
        CheckBox show = helper.getView(R.id.cb_show_account);
        // Recycled rows keep the previous item's listener, and clearing it first stops setChecked
        // from writing this row's state into that earlier item.
        show.setOnCheckedChangeListener(null);
        show.setChecked("1".equals(item.getShowType()));
        show.setOnCheckedChangeListener((button, checked) -> item.setShowType(checked ? "1" : "0"));
        // The position is read at click time, so it follows drags. Subtracting the headers gives
        // the data index; for example, adapter position 3 with one header posts 2.
        helper.getView(R.id.iv_edit_account).setOnClickListener(v ->
                EventBusManager.getInstance().post(new EventShowEdit(helper.getAdapterPosition() - getHeaderLayoutCount())));
    }
}
