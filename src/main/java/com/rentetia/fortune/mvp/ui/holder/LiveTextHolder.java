/*
 * Fills a reused broadcast row from a LiveMsgBean: the constructor finds the views once, and
 * onBind sets the time, the text and the picture. The picture source sits inside an attachment
 * that may itself be absent.
 */
package com.rentetia.fortune.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.LiveMsgBean;

import cn.jiguang.imui.messages.BaseMessageViewHolder;

/** Broadcast message of a photo live: time, text and its picture when it has one. */
public class LiveTextHolder<MESSAGE extends LiveMsgBean> extends BaseMessageViewHolder<MESSAGE> {

    private final TextView time;
    private final TextView text;
    private final ImageView image;

    public LiveTextHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
        time = itemView.findViewById(R.id.tv_live_msg_time);
        text = itemView.findViewById(R.id.tv_live_msg_text);
        image = itemView.findViewById(R.id.iv_live_msg_image);
    }

    @Override
    public void onBind(MESSAGE message) {
        time.setText(message.getMsgDate());
        text.setText(message.getMsg());
        // A missing attachment and a missing source both end as null, and an empty source is then
        // treated the same as null.
        String src = message.getAttact() == null ? null : message.getAttact().getImgSrc();
        // Visibility is set on every bind, both ways, because rows are reused: a row with no
        // picture must hide what an earlier bind showed.
        image.setVisibility(src == null || src.isEmpty() ? View.GONE : View.VISIBLE);
        if (src != null && !src.isEmpty()) {
            Glide.with(image.getContext()).load(src).into(image);
        }
    }
}
