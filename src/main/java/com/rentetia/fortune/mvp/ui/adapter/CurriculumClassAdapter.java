/*
 * Adapter that binds each UIClassItem to a lesson row: title, time, click count and cover. The
 * title colour comes from isLock().
 */
package com.rentetia.fortune.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIClassItem;

import java.util.List;

/**
 * Lessons of a course catalogue: cover, title, date and views. The lesson playing (lock set by the
 * page on click) has its title in the selected colour.
 */
public class CurriculumClassAdapter extends BaseQuickAdapter<UIClassItem, BaseViewHolder> {

    public CurriculumClassAdapter(@Nullable List<UIClassItem> data) {
        super(R.layout.item_curriculum_class_mvpa, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UIClassItem item) {
        // A null item leaves the row exactly as it was last bound.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_live_title, item.getTitle());
        // The colour is set on every bind, so a recycled row always takes the colour of its
        // current item: tab_select_text_color when isLock() is true, blk_a otherwise.
        helper.setTextColor(R.id.tv_live_title, ContextCompat.getColor(helper.itemView.getContext(),
                item.isLock() ? R.color.tab_select_text_color : R.color.blk_a));
        helper.setText(R.id.tv_class_time, item.getCtime());
        // The click count goes through String.valueOf so it is shown as text.
        helper.setText(R.id.tv_class_click, String.valueOf(item.getClickNum()));
        ImageView cover = helper.getView(R.id.iv_class_img);
        // Glide uses the row's own context; the default picture covers both loading and failure.
        Glide.with(cover.getContext()).load(item.getImg()).placeholder(R.drawable.bg_defaultpic).error(R.drawable.bg_defaultpic).into(cover);
    }
}
