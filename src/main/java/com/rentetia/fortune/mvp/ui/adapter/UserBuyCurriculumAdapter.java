/*
 * Binds bought courses into course cards. The texts come straight from the item, the count is
 * built as unlocked over total, and the cover is loaded through Glide.
 */
package com.rentetia.fortune.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIUserBuyCurriculum;

import java.util.List;

/**
 * Course cards of the courses the user bought: cover, title, end date and unlocked/total videos.
 */
public class UserBuyCurriculumAdapter extends BaseQuickAdapter<UIUserBuyCurriculum, BaseViewHolder> {

    public UserBuyCurriculumAdapter(@Nullable List<UIUserBuyCurriculum> data) {
        super(R.layout.item_curriculum_mvpa, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UIUserBuyCurriculum item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_curriculum_title, item.getTitle());
        // The end date is shown in the view tv_curriculum_score.
        helper.setText(R.id.tv_curriculum_score, item.getEndDate());
        // String concatenation builds the count: an unlock count of 3 and a video count of 10 give
        // "3/10".
        helper.setText(R.id.tv_curriculum_count, item.getUnlockNum() + "/" + item.getVideoNum());
        ImageView cover = helper.getView(R.id.iv_curriculum_img);
        // bg_defaultpic shows while loading and stays if the load fails, so a recycled card does
        // not keep the previous course's cover in the meantime.
        Glide.with(cover.getContext()).load(item.getImg()).placeholder(R.drawable.bg_defaultpic).error(R.drawable.bg_defaultpic).into(cover);
    }
}
