/*
 * Stand-in for cn.jiguang.imui.messages.MsgListAdapter from the Aurora IMUI message list (cn.jiguang.imui:messagelist, not served), written for this build. It
 * keeps the messages newest first (the MessageList lays them out bottom-up) and shows each in a row
 * of the holder class and item layout the app registered in the HoldersConfig for the message's type,
 * bound by the holder's onBind(message).
 */
package cn.jiguang.imui.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;

public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<BaseMessageViewHolder<MESSAGE>> {

    /** Which holder class and item layout each type of message (its IMessage.MessageType ordinal) uses. */
    public static class HoldersConfig {
        final java.util.Map<Integer, Class<?>> holders = new java.util.HashMap<>();
        final java.util.Map<Integer, Integer> layouts = new java.util.HashMap<>();

        private void put(IMessage.MessageType type, Class<? extends BaseMessageViewHolder> holder, int layout) {
            holders.put(type.ordinal(), holder);
            layouts.put(type.ordinal(), layout);
        }

        public void setSenderTxtMsg(Class<? extends BaseMessageViewHolder> holder, int layout) {
            put(IMessage.MessageType.SEND_TEXT, holder, layout);
        }

        public void setReceiverTxtMsg(Class<? extends BaseMessageViewHolder> holder, int layout) {
            put(IMessage.MessageType.RECEIVE_TEXT, holder, layout);
        }

        public void setReceiverVoiceMsg(Class<? extends BaseMessageViewHolder> holder, int layout) {
            put(IMessage.MessageType.RECEIVE_VOICE, holder, layout);
        }

        public void setReceivePhotoMsg(Class<? extends BaseMessageViewHolder> holder, int layout) {
            put(IMessage.MessageType.RECEIVE_IMAGE, holder, layout);
        }
    }

    private final String senderId;
    private final HoldersConfig holdersConfig;
    private final ImageLoader imageLoader;
    private final List<MESSAGE> items = new ArrayList<>();
    private RecyclerView.LayoutManager layoutManager;

    public MsgListAdapter(String senderId, HoldersConfig holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holdersConfig = holders;
        this.imageLoader = imageLoader;
    }

    void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** Adds one new message at the newest end; scroll moves the list to it. */
    public void addToStart(MESSAGE message, boolean scroll) {
        items.add(0, message);
        notifyItemRangeInserted(0, 1);
        if (scroll && layoutManager != null) layoutManager.scrollToPosition(0);
    }

    /** Adds older messages (given oldest first) at the oldest end. */
    public void addToEndChronologically(List<MESSAGE> messages) {
        if (messages == null || messages.isEmpty()) return;
        int start = items.size();
        for (int i = messages.size() - 1; i >= 0; i--) {
            items.add(messages.get(i));
        }
        notifyItemRangeInserted(start, messages.size());
    }

    /** Adds newer messages (given oldest first) at the newest end. */
    public void addToStartChronologically(List<MESSAGE> messages) {
        if (messages == null || messages.isEmpty()) return;
        for (MESSAGE m : messages) {
            items.add(0, m);
        }
        notifyItemRangeInserted(0, messages.size());
    }

    public void delete(MESSAGE message) {
        int index = items.indexOf(message);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<MESSAGE> getMessageList() {
        return items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public BaseMessageViewHolder<MESSAGE> onCreateViewHolder(ViewGroup parent, int viewType) {
        // the holder class the app registered for the type (one it registered none for takes the received text's), built
        // as the app's holders are built: on its registered layout, with whether the message is the sender's
        int type = holdersConfig.holders.containsKey(viewType) ? viewType : IMessage.MessageType.RECEIVE_TEXT.ordinal();
        View item = LayoutInflater.from(parent.getContext()).inflate(holdersConfig.layouts.get(type), parent, false);
        try {
            return (BaseMessageViewHolder<MESSAGE>) holdersConfig.holders.get(type)
                    .getConstructor(View.class, boolean.class).newInstance(item, type == IMessage.MessageType.SEND_TEXT.ordinal());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(BaseMessageViewHolder<MESSAGE> holder, int position) {
        holder.onBind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
