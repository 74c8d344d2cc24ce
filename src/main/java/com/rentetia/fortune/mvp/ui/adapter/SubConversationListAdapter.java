package com.rentetia.fortune.mvp.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.utils.UserUtils;
import com.rentetia.fortune.R;

import io.rong.common.RLog;
import io.rong.eventbus.EventBus;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * This is a conversation list that uses its own item layout and keeps only conversations whose
 * target id equals UserUtils.getCustomerRongId().
 */
public class SubConversationListAdapter extends ConversationListAdapter {

    Context context;
    LayoutInflater inflater;


    public SubConversationListAdapter(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    //重写此方法替换官方布局
    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        // With a null parent, layout params declared on the root of item_rong_list are not
        // applied.
        View view = inflater.inflate(R.layout.item_rong_list, (ViewGroup) null);
        SubConversationListAdapter.ViewHolder holder = new SubConversationListAdapter.ViewHolder();
        holder.conversationView = this.findViewById(view, R.id.rc_item_conversation);
        holder.leftPortraitContainer = this.findViewById(view, R.id.rc_item1);
        holder.rightPortraitContainer = this.findViewById(view, R.id.rc_item2);
        holder.leftUnreadViewLayout = this.findViewById(view, R.id.rc_unread_view_left);
        holder.rightUnreadViewLayout = this.findViewById(view, R.id.rc_unread_view_right);
        holder.leftAvatar = (AsyncImageView)this.findViewById(view, R.id.rc_left);
        holder.rightAvatar = (AsyncImageView)this.findViewById(view, R.id.rc_right);
        holder.contentContainer = (ProviderContainerView)this.findViewById(view, R.id.rc_content);
        holder.leftUnreadText = (TextView)this.findViewById(view, R.id.rc_unread_message);
        holder.rightUnreadText = (TextView)this.findViewById(view, R.id.rc_unread_message_right);
        holder.leftUnreadIcon = (ImageView)this.findViewById(view, R.id.rc_unread_message_icon);
        holder.rightUnreadIcon = (ImageView)this.findViewById(view, R.id.rc_unread_message_icon_right);
        view.setTag(holder);
        return view;
    }

    // 只添加目标ID匹配的会话
    @Override
    public void add(UIConversation v) {
        // Null items and items with any other target id are dropped silently.
        if (v != null && UserUtils.getCustomerRongId().equals(v.getConversationTargetId())) {
            this.mList.add(v);
        }
    }


    @Override
    protected void bindView(View v, int position, UIConversation data) {
        // The holder is read from the tag set in newView, so every view bound here must come from
        // newView.
        final SubConversationListAdapter.ViewHolder holder = (SubConversationListAdapter.ViewHolder)v.getTag();
        final UIConversation uiConversation = data;
        if (data != null) {
            IContainerItemProvider provider = RongContext.getInstance().getConversationTemplate(data.getConversationType().getName());
            if (provider == null) {
                RLog.e("ConversationListAdapter", "provider is null");
            } else {
                View content = holder.contentContainer.inflate(provider);
                // An empty content is replaced with a placeholder before the provider binds. This
                // changes the data object itself, not just the view.
                if (TextUtils.isEmpty(data.getConversationContent().toString())){
                    data.setConversationContent(new SpannableString("暂无消息"));
                }
                provider.bindView(content, position, data);
                int defaultResId;
                ConversationProviderTag type = RongContext.getInstance().getConversationProviderTag(data.getConversationType().getName());
                if (data.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                    defaultResId = R.drawable.rc_default_group_portrait;
                } else if (data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)) {
                    defaultResId = R.drawable.rc_default_discussion_portrait;
                } else {
                    defaultResId = R.mipmap.ic_service_icon;
                }

                // portraitPosition 1 shows the left portrait, 2 shows the right, and 3 hides both.
                // Any other value throws.
                if (type.portraitPosition() == 1) {
                    holder.leftPortraitContainer.setVisibility(View.VISIBLE);
                    holder.leftPortraitContainer.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (SubConversationListAdapter.this.portraitListener != null) {
                                SubConversationListAdapter.this.portraitListener.onPortraitItemClick(v, uiConversation);
                            }

                        }
                    });
                    holder.leftPortraitContainer.setOnLongClickListener(new View.OnLongClickListener() {
                        public boolean onLongClick(View v) {
                            if (SubConversationListAdapter.this.portraitListener != null) {
                                SubConversationListAdapter.this.portraitListener.onPortraitItemLongClick(v, uiConversation);
                            }

                            // The long click is consumed even when no listener is set.
                            return true;
                        }
                    });
                    // Gathered conversations always show the default portrait, even when an icon
                    // url is set.
                    if (data.getConversationGatherState()) {
                        holder.leftAvatar.setAvatar((String)null, defaultResId);
                    } else if (data.getIconUrl() != null) {
                        holder.leftAvatar.setAvatar(data.getIconUrl().toString(), defaultResId);
                    } else {
                        holder.leftAvatar.setAvatar((String)null, defaultResId);
                    }

                    if (data.getUnReadMessageCount() <= 0) {
                        holder.leftUnreadIcon.setVisibility(View.GONE);
                        holder.leftUnreadText.setVisibility(View.GONE);
                    } else {
                        holder.leftUnreadIcon.setVisibility(View.VISIBLE);
                        // Layout params depend on the unread type and are applied before the icon
                        // is chosen.
                        this.setUnReadViewLayoutParams(holder.leftUnreadViewLayout, data.getUnReadType());
                        if (data.getUnReadType().equals(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING)) {
                            // Counts above 99 show the rc_message_unread_count string instead of
                            // the number.
                            if (data.getUnReadMessageCount() > 99) {
                                holder.leftUnreadText.setText(this.context.getResources().getString(R.string.rc_message_unread_count));
                            } else {
                                holder.leftUnreadText.setText(Integer.toString(data.getUnReadMessageCount()));
                            }

                            holder.leftUnreadText.setVisibility(View.VISIBLE);
                            holder.leftUnreadIcon.setImageResource(R.drawable.rc_unread_count_bg);
                        } else {
                            holder.leftUnreadText.setVisibility(View.GONE);
                            // The left side uses rc_unread_remind_list_count, and the right side
                            // uses rc_unread_remind_without_count.
                            holder.leftUnreadIcon.setImageResource(R.drawable.rc_unread_remind_list_count);
                        }
                    }

                    holder.rightPortraitContainer.setVisibility(View.GONE);
                } else if (type.portraitPosition() == 2) {
                    holder.rightPortraitContainer.setVisibility(View.VISIBLE);
                    holder.rightPortraitContainer.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (SubConversationListAdapter.this.portraitListener != null) {
                                SubConversationListAdapter.this.portraitListener.onPortraitItemClick(v, uiConversation);
                            }

                        }
                    });
                    holder.rightPortraitContainer.setOnLongClickListener(new View.OnLongClickListener() {
                        public boolean onLongClick(View v) {
                            if (SubConversationListAdapter.this.portraitListener != null) {
                                SubConversationListAdapter.this.portraitListener.onPortraitItemLongClick(v, uiConversation);
                            }

                            return true;
                        }
                    });
                    if (data.getConversationGatherState()) {
                        holder.rightAvatar.setAvatar((String)null, defaultResId);
                    } else if (data.getIconUrl() != null) {
                        holder.rightAvatar.setAvatar(data.getIconUrl().toString(), defaultResId);
                    } else {
                        holder.rightAvatar.setAvatar((String)null, defaultResId);
                    }

                    if (data.getUnReadMessageCount() <= 0) {
                        holder.rightUnreadIcon.setVisibility(View.GONE);
                        holder.rightUnreadText.setVisibility(View.GONE);
                    } else {
                        holder.rightUnreadIcon.setVisibility(View.VISIBLE);
                        this.setUnReadViewLayoutParams(holder.rightUnreadViewLayout, data.getUnReadType());
                        if (data.getUnReadType().equals(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING)) {
                            holder.rightUnreadText.setVisibility(View.VISIBLE);
                            if (data.getUnReadMessageCount() > 99) {
                                holder.rightUnreadText.setText(this.context.getResources().getString(R.string.rc_message_unread_count));
                            } else {
                                holder.rightUnreadText.setText(Integer.toString(data.getUnReadMessageCount()));
                            }

                            holder.rightUnreadIcon.setImageResource(R.drawable.rc_unread_count_bg);
                        } else {
                            holder.rightUnreadText.setVisibility(View.GONE);
                            holder.rightUnreadIcon.setImageResource(R.drawable.rc_unread_remind_without_count);
                        }
                    }

                    holder.leftPortraitContainer.setVisibility(View.GONE);
                } else {
                    if (type.portraitPosition() != 3) {
                        throw new IllegalArgumentException("the portrait position is wrong!");
                    }

                    holder.rightPortraitContainer.setVisibility(View.GONE);
                    holder.leftPortraitContainer.setVisibility(View.GONE);
                }

                MessageContent messageContent = data.getMessageContent();
                if (messageContent != null) {
                    // For burn-after-read content, the latest message is fetched asynchronously. A
                    // null result posts a delete event, and an unread message (read time 0) does
                    // nothing.
                    if (messageContent.isDestruct()) {
                        RongIMClient.getInstance().getMessage(data.getLatestMessageId(), new RongIMClient.ResultCallback<Message>() {
                            public void onSuccess(Message message) {
                                if (message == null) {
                                    EventBus.getDefault().post(new Event.MessageDeleteEvent(uiConversation.getLatestMessageId()));
                                } else if (message.getReadTime() > 0L) {
                                    long readTime = message.getReadTime();
                                    // The current time is adjusted by the client's delta time so
                                    // it can be compared with the message read time.
                                    long time = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
                                    // Remaining seconds equal destructTime minus whole seconds
                                    // since read. For example, 30 - 12500 / 1000 = 18 > 0
                                    // schedules a destruction task, and 30 - 31 = -1 posts a
                                    // destruction event instead.
                                    if (message.getContent().getDestructTime() - (time - readTime) / 1000L > 0L) {
                                        RongIM.getInstance().createDestructionTask(message, null, ConversationListFragment.TAG);
                                    } else {
                                        EventBus.getDefault().post(new Event.DestructionEvent(message));
                                    }
                                }

                            }

                            public void onError(RongIMClient.ErrorCode e) {
                            }
                        });
                    }
                    // Binding ends here whenever there is message content.
                    return;
                }
            }
        }

    }



    @Override
    public void add(UIConversation v, int index) {
        // A rejected item is not inserted, so entries after index keep their places.
        if (v != null && UserUtils.getCustomerRongId().equals(v.getConversationTargetId())) {
            this.mList.add(index, v);
        }
    }






    /**
     * With no listener set, portrait clicks do nothing.
     */
    public void setPortraitListener(SubConversationListAdapter.PortraitItemClickListener listener) {
        this.portraitListener = listener;
    }

    private SubConversationListAdapter.PortraitItemClickListener portraitListener;

    public interface PortraitItemClickListener {
        void onPortraitItemClick(View childView, UIConversation data);

        boolean onPortraitItemLongClick(View childView, UIConversation data);
    }

    /**
     * This holds the views looked up once in newView so bindView does not search again.
     */
    protected class ViewHolder {
        public View conversationView;
        public View leftPortraitContainer;
        public View rightPortraitContainer;
        public View leftUnreadViewLayout;
        public View rightUnreadViewLayout;
        public AsyncImageView leftAvatar;
        public AsyncImageView rightAvatar;
        public ProviderContainerView contentContainer;
        public TextView leftUnreadText;
        public TextView rightUnreadText;
        public ImageView leftUnreadIcon;
        public ImageView rightUnreadIcon;

        protected ViewHolder() {
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever items are inserted or removed.
        return (long)position;
    }
}
