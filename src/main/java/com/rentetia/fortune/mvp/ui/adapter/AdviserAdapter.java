/*
 * Adapter for one row per adviser that fills the name, label and avatar from a UIAdvisterInfo.
 */
package com.rentetia.fortune.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIAdvisterInfo;

import java.util.List;

/** The advisers' strip of the today-live page: avatar, name and label of each adviser. */
public class AdviserAdapter extends BaseQuickAdapter<UIAdvisterInfo, BaseViewHolder> {

    public AdviserAdapter(Context context, @Nullable List<UIAdvisterInfo> data) {
        // The context argument is not kept; only the layout and the data reach the base adapter.
        super(R.layout.item_live_adviser, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UIAdvisterInfo item) {
        // Null text becomes "", so a recycled row is cleared instead of showing another adviser's
        // text.
        helper.setText(R.id.tv_adviser_name, item.getName() == null ? "" : item.getName());
        helper.setText(R.id.tv_adviser_label, item.getLabel() == null ? "" : item.getLabel());
        ImageView avatar = helper.getView(R.id.iv_adviser_avatar);
        // With a null or empty avatar no Glide request is made and the ImageView is left as it
        // was.
        if (item.getAvatar() != null && !item.getAvatar().isEmpty()) {
            Glide.with(avatar.getContext()).load(item.getAvatar()).into(avatar);
        }
    }
}
