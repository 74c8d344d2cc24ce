/*
 * Binds one LiveMsgBean to an interaction row of the message list. The constructor looks up the
 * four views once per holder, and onBind fills them for each message the row shows. The name line
 * adds the role only when one is present. The avatar always goes through Glide, whether or not the
 * message has one.
 */
package com.rentetia.fortune.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.LiveMsgBean;

import cn.jiguang.imui.messages.BaseMessageViewHolder;

/** Interaction message of a live room: avatar, name (with the user's role), time and text. */
public class LiveMsgHolder<MESSAGE extends LiveMsgBean> extends BaseMessageViewHolder<MESSAGE> {

    private final ImageView avatar;
    private final TextView name;
    private final TextView time;
    private final TextView text;

    public LiveMsgHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
        avatar = itemView.findViewById(R.id.iv_live_msg_avatar);
        name = itemView.findViewById(R.id.tv_live_msg_name);
        time = itemView.findViewById(R.id.tv_live_msg_time);
        text = itemView.findViewById(R.id.tv_live_msg_text);
    }

    @Override
    public void onBind(MESSAGE message) {
        String role = message.getUserTypeNM();
        // Example: user name "Lee" with role "VIP" shows "Lee VIP". A null or empty role shows the
        // bare user name, with no trailing space.
        name.setText(role == null || role.isEmpty() ? message.getUserName() : message.getUserName() + " " + role);
        time.setText(message.getMsgDate());
        text.setText(message.getMsg());
        if (message.getUserAvatar() != null && !message.getUserAvatar().isEmpty()) {
            Glide.with(avatar.getContext()).load(message.getUserAvatar()).into(avatar);
        } else {
            // Loading null into the view replaces this reused row's earlier Glide load, so a
            // message without an avatar does not keep the previous user's picture.
            Glide.with(avatar.getContext()).load((String) null).into(avatar);
        }
    }
}
