package com.rentetia.fortune.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIFeedback;

import java.util.List;

/** Feedback categories of the feedback page, one title a row with its check mark (single choice). */
public class FeedbackTitleAdapter extends BaseQuickAdapter<UIFeedback, BaseViewHolder> {

    public FeedbackTitleAdapter(@Nullable List<UIFeedback> data) {
        super(R.layout.item_feedback_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UIFeedback item) {
        helper.setText(R.id.tv_feedback_title, item.getSuggestTitle() == null ? "" : item.getSuggestTitle());
        helper.setChecked(R.id.cb_feedback_show, item.isFeedback());
    }
}
