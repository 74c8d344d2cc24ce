/*
 * Stand-in for cn.jiguang.imui.messages.BaseMessageViewHolder from the Aurora IMUI message list
 * (cn.jiguang.imui:messagelist, not served): the base of the app's message holders, built on the
 * item view with whether it shows a message of the sender; onBind(message) fills it.
 */
package cn.jiguang.imui.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;

public abstract class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {

    protected boolean mIsSender;
    protected ImageLoader mImageLoader;

    public BaseMessageViewHolder(View itemView) {
        super(itemView);
    }

    public BaseMessageViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
    }

    public abstract void onBind(MESSAGE message);
}
