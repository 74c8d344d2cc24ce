/*
 * Stand-in for cn.jiguang.imui.messages.MsgListAdapter from the Aurora IMUI message list (cn.jiguang.imui:messagelist, not served), written for this build. It
 * keeps the messages newest first (the MessageList lays them out bottom-up) and shows each as a
 * simple row: the sender's avatar (through the ImageLoader), name and text, on the right for
 * messages of senderId and on the left for others.
 */
package cn.jiguang.imui.messages;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.commons.models.IUser;

public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<MsgListAdapter.ViewHolder> {

    /** Which holder class and item layout each kind of message uses (kept; this stand-in draws its own rows). */
    public static class HoldersConfig {
        final java.util.Map<String, Class<?>> holders = new java.util.HashMap<>();
        final java.util.Map<String, Integer> layouts = new java.util.HashMap<>();

        private void put(String kind, Class<? extends BaseMessageViewHolder> holder, int layout) {
            holders.put(kind, holder);
            layouts.put(kind, layout);
        }

        public void setSenderTxtMsg(Class<? extends BaseMessageViewHolder> holder, int layout) {
            put("sendText", holder, layout);
        }

        public void setReceiverTxtMsg(Class<? extends BaseMessageViewHolder> holder, int layout) {
            put("receiveText", holder, layout);
        }

        public void setReceiverVoiceMsg(Class<? extends BaseMessageViewHolder> holder, int layout) {
            put("receiveVoice", holder, layout);
        }

        public void setReceivePhotoMsg(Class<? extends BaseMessageViewHolder> holder, int layout) {
            put("receivePhoto", holder, layout);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView text;

        ViewHolder(LinearLayout row, ImageView avatar, TextView name, TextView text) {
            super(row);
            this.avatar = avatar;
            this.name = name;
            this.text = text;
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        ImageView avatar = new ImageView(context);
        row.addView(avatar, new LinearLayout.LayoutParams(size, size));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, 0, pad, 0);
        TextView name = new TextView(context);
        TextView text = new TextView(context);
        column.addView(name);
        column.addView(text);
        row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return new ViewHolder(row, avatar, name, text);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MESSAGE message = items.get(position);
        IUser user = message.getFromUser();
        boolean mine = user != null && senderId != null && senderId.equals(user.getId());
        ((LinearLayout) holder.itemView).setLayoutDirection(mine ? android.view.View.LAYOUT_DIRECTION_RTL
                : android.view.View.LAYOUT_DIRECTION_LTR);
        holder.name.setGravity(mine ? Gravity.END : Gravity.START);
        holder.text.setGravity(mine ? Gravity.END : Gravity.START);
        holder.name.setText(user != null ? user.getDisplayName() : null);
        holder.text.setText(message.getText());
        if (imageLoader != null && user != null && user.getAvatarFilePath() != null) {
            imageLoader.loadAvatarImage(holder.avatar, user.getAvatarFilePath());
        }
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
