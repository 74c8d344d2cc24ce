/*
 * Plugs a SubConversationListAdapter into the Rong IM conversation list fragment. onResolveAdapter
 * builds the adapter and keeps it in a field so other code can reach it through getAdapter, while
 * loading the conversation list is left unchanged to the parent class.
 */
package com.rentetia.fortune.mvp.ui.activity.message.fragment;

import android.content.Context;

import com.rentetia.fortune.mvp.ui.adapter.SubConversationListAdapter;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class SubConversationListFragment extends ConversationListFragment {
    private SubConversationListAdapter adapter;

    public SubConversationListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(SubConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getConversationList(Conversation.ConversationType[] conversationTypes, IHistoryDataResultCallback<List<Conversation>> callback) {
        super.getConversationList(conversationTypes, callback);
    }

    @Override
    public SubConversationListAdapter onResolveAdapter(Context context) {
        // A new adapter is created on each call and replaces any value passed to setAdapter
        // earlier, so an adapter set before this callback runs is overwritten.
        adapter = new SubConversationListAdapter(context);
        return adapter;
    }
}
