/*
 * Fills a reused voice-message row from a LiveMsgBean: the constructor finds three text views
 * once, and onBind copies three strings from the bean into them as they are.
 */
package com.rentetia.fortune.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.LiveMsgBean;

import cn.jiguang.imui.messages.BaseMessageViewHolder;

/** Voice message of a photo live: time, text and the length of its recording. */
public class LiveVoiceHolder<MESSAGE extends LiveMsgBean> extends BaseMessageViewHolder<MESSAGE> {

    private final TextView time;
    private final TextView text;
    private final TextView length;

    public LiveVoiceHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
        time = itemView.findViewById(R.id.tv_live_msg_time);
        text = itemView.findViewById(R.id.tv_live_msg_text);
        length = itemView.findViewById(R.id.tv_live_msg_voice);
    }

    @Override
    public void onBind(MESSAGE message) {
        time.setText(message.getMsgDate());
        text.setText(message.getMsg());
        // The length is shown exactly as getPlayUrlTime returns it, with no unit added or
        // formatting done here.
        length.setText(message.getPlayUrlTime());
    }
}
