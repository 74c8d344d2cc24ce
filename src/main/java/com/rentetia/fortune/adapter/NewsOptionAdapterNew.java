/*
 * Binds watch-list stock news into rows of time, title and source. Each row also shows the first
 * related stock's name and percent change, coloured by the sign of the change.
 */
package com.rentetia.fortune.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.lib.bean.OptionNewsResult;

import java.util.List;

/**
 * 自选股新闻
 */
public class NewsOptionAdapterNew extends BaseQuickAdapter<OptionNewsResult.DataDTO.RecordsDTO, BaseViewHolder> implements LoadMoreModule {
    public NewsOptionAdapterNew() {
        super(R.layout.item_home_option_news);
    }

    @Override
    protected void convert(BaseViewHolder holder, OptionNewsResult.DataDTO.RecordsDTO entity) {
        RelativeLayout rl = holder.getView(R.id.rl);
        TextView date = holder.getView(R.id.date);
        TextView title = holder.getView(R.id.title);
        TextView from = holder.getView(R.id.from);
        TextView name = holder.getView(R.id.name);
        date.setText(entity.createtime);
        title.setText(entity.title);
        from.setText(entity.fsource);
        // Requires stockList to hold at least one inner list of four or more strings. Index 1 is
        // shown as the name and index 3 as the percent.
        List<String> list = entity.stockList.get(0);
        String durXD = list.get(3);
        name.setText(list.get(1) + " " + durXD + "%");

        // Index 3 must parse as a number; zero or above is red and below zero is green. For
        // example, "1.25" shows "ABC 1.25%" in red, "-0.40" shows in green and "0" shows in red.
        if (Double.parseDouble(durXD) >= 0) {
            name.setTextColor(ContextCompat.getColor(getContext(), R.color.navigation_home_color_stock_red));
        } else {
            name.setTextColor(ContextCompat.getColor(getContext(), R.color.navigation_home_color_stock_green));
        }

    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapterModule) {
        return new BaseLoadMoreModule(this);
    }
}
