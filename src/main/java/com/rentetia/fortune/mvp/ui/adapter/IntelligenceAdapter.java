package com.rentetia.fortune.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.integration.EventBusManager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.EventIntelligence;
import com.rentetia.fortune.mvp.model.entity.UIIntelligence;

import java.util.List;

/**
 * Intelligence rows: title, cover picture (when the item has one), author, time and the like count.
 * A tap on the like count goes out on the event bus as an EventIntelligence of the list's type (the page
 * of that type checks the login and sends the like, or its cancel when the item is liked); the
 * pages update the count through updateLikeNum / setLikeCount. playTag names the page's player (these
 * rows show the cover picture, not an inline player).
 */
public class IntelligenceAdapter extends BaseQuickAdapter<UIIntelligence, BaseViewHolder> {
    private final int type;
    private final String playTag;

    public IntelligenceAdapter(@Nullable List<UIIntelligence> data, int type, String playTag) {
        super(R.layout.item_intelligence_w2, data);
        this.type = type;
        this.playTag = playTag;
    }

    public String getPlayTag() {
        return playTag;
    }

    @Override
    protected void convert(BaseViewHolder helper, UIIntelligence item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_intelligence_title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        helper.setText(R.id.tv_intelligence_source, TextUtils.isEmpty(item.getAuthor()) ? "" : item.getAuthor());
        helper.setText(R.id.tv_intelligence_time, TextUtils.isEmpty(item.getCtime()) ? "" : item.getCtime());
        ImageView cover = helper.getView(R.id.iv_intelligence_img);
        if (!TextUtils.isEmpty(item.getImg())) {
            cover.setVisibility(View.VISIBLE);
            Glide.with(cover.getContext()).load(item.getImg()).into(cover);
        } else {
            cover.setVisibility(View.GONE);
        }
        TextView likeView = helper.getView(R.id.tv_jump_user);
        showLike(likeView, item.getLikeNum(), "1".equals(item.getIsLike()));
        likeView.setOnClickListener(v -> {
            int position = helper.getAdapterPosition() - getHeaderLayoutCount();
            if (!TextUtils.isEmpty(item.getIsLike()) && !TextUtils.isEmpty(item.getId())) {
                boolean isJump = "0".equals(item.getIsLike());
                EventBusManager.getInstance().post(new EventIntelligence(type, isJump, item.getId(), position));
            }
        });
    }

    /** The like count of a row on screen, drawn liked (after a like) or not. */
    public void updateLikeNum(TextView likeView, int likeNum) {
        UIIntelligence item = findByLikeView(likeView);
        showLike(likeView, likeNum, item != null && "1".equals(item.getIsLike()));
    }

    public void setLikeCount(TextView likeView, int likeNum) {
        updateLikeNum(likeView, likeNum);
    }

    public void updateLikeView(TextView likeView, int likeNum) {
        updateLikeNum(likeView, likeNum);
    }

    private UIIntelligence findByLikeView(TextView likeView) {
        if (getRecyclerView() == null) {
            return null;
        }
        View row = getRecyclerView().findContainingItemView(likeView);
        if (row == null) {
            return null;
        }
        int position = getRecyclerView().getChildAdapterPosition(row) - getHeaderLayoutCount();
        return position >= 0 && position < getData().size() ? getData().get(position) : null;
    }

    private void showLike(TextView likeView, int likeNum, boolean liked) {
        likeView.setText(likeNum + "赞");
        likeView.setTextColor(ContextCompat.getColor(likeView.getContext(), liked ? R.color.tab_select_text_color : R.color.gray_a));
    }
}
