/*
 * Adapter for course cards that binds each UICurriculum to item_curriculum_mvpa, loading covers
 * through Glide with the context passed in.
 */
package com.rentetia.fortune.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UICurriculum;

import java.util.List;

/**
 * Course cards of a course category (two to a row): cover, title, score and how many of the
 * videos are unlocked.
 */
public class CurriculumAdapter extends BaseQuickAdapter<UICurriculum, BaseViewHolder> {
    /**
     * Context used for every Glide cover request.
     */
    private final Context context;

    public CurriculumAdapter(Context context, @Nullable List<UICurriculum> data) {
        super(R.layout.item_curriculum_mvpa, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UICurriculum item) {
        // A null item leaves the row exactly as it was last bound.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_curriculum_title, item.getTitle());
        helper.setText(R.id.tv_curriculum_score, item.getScore());
        // The unlocked count comes first, then the total. For example, 3 unlocked of 10 videos
        // shows "3/10".
        helper.setText(R.id.tv_curriculum_count, item.getUnlockNum() + "/" + item.getVideoNum());
        ImageView cover = helper.getView(R.id.iv_curriculum_img);
        // The same default picture shows while the cover loads and when it fails.
        Glide.with(context).load(item.getImg()).placeholder(R.drawable.bg_defaultpic).error(R.drawable.bg_defaultpic).into(cover);
    }
}
