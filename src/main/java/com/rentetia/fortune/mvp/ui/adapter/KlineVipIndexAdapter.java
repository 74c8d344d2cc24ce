package com.rentetia.fortune.mvp.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvonix.sdk.kline.kline.index.UIIndexInfo;
import com.rentetia.fortune.R;

import java.util.List;

/**
 * VIP indicator tabs under the K-line: one title each, shown selected while the indicator is
 * drawn (the page keeps UIIndexInfo.select up to date).
 */
public class KlineVipIndexAdapter extends BaseQuickAdapter<UIIndexInfo, BaseViewHolder> {

    public KlineVipIndexAdapter(@Nullable List<UIIndexInfo> data) {
        super(R.layout.item_kline_vip_index_mvpa, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UIIndexInfo item) {
        if (item == null) {
            return;
        }
        TextView title = helper.getView(R.id.tv_index_title);
        title.setText(item.getIndexTitle());
        title.setSelected(item.isSelect());
    }
}
