/*
 * Stand-in for io.rong.imkit.model.UIConversation from RongCloud IMKit / IMLib 2.x (io.rong, not served): one row of the conversation list.
 */
package io.rong.imkit.model;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

/**
 * Only the content has a setter here, so target id, type, icon, counts and message stay null or
 * zero, while IMKit fills them from a Conversation.
 */
public class UIConversation {
    public enum UnreadRemindType {
        NO_REMIND,
        REMIND_ONLY,
        REMIND_WITH_COUNTING
    }

    private String conversationTargetId;
    private Conversation.ConversationType conversationType;
    private Spannable conversationContent = new SpannableString("");
    private boolean gatherState;
    private Uri iconUrl;
    private int unReadMessageCount;
    private UnreadRemindType unReadType = UnreadRemindType.REMIND_WITH_COUNTING;
    private MessageContent messageContent;
    private int latestMessageId;

    public String getConversationTargetId() {
        return conversationTargetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public Spannable getConversationContent() {
        return conversationContent;
    }

    public void setConversationContent(Spannable content) {
        this.conversationContent = content;
    }

    public boolean getConversationGatherState() {
        return gatherState;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public UnreadRemindType getUnReadType() {
        return unReadType;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }
}
