package com.rentetia.fortune.mvp.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.VideoLstBean;

import java.util.List;

/**
 * Replays of a live room (its "previous" tab): title, date and length of each video; the video
 * being played (locked) has its title in the selected colour.
 */
public class PreviousVideoAdapter extends BaseQuickAdapter<VideoLstBean, BaseViewHolder> {

    public PreviousVideoAdapter(@Nullable List<VideoLstBean> data) {
        super(R.layout.item_previous_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoLstBean item) {
        helper.setText(R.id.tv_live_title, item.getVideoNm() == null ? "" : item.getVideoNm());
        helper.setText(R.id.tv_live_time, item.getVideoDate() == null ? "" : item.getVideoDate());
        helper.setText(R.id.tv_video_times, item.getVideoTimes() == null ? "" : item.getVideoTimes());
        helper.setTextColor(R.id.tv_live_title, ContextCompat.getColor(helper.itemView.getContext(),
                item.isLock() ? R.color.tab_select_text_color : R.color.blk_a));
    }
}
