/*
 * Stand-in for io.rong.imkit.fragment.ConversationListFragment from RongCloud IMKit / IMLib 2.x (io.rong, not served): the list of
 * conversations, in the adapter from onResolveAdapter. There is no IM connection here, so
 * getConversationList reports an error ("not connected") and the list stays empty.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends UriFragment {
    public static final String TAG = "ConversationListFragment";

    private ConversationListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = onResolveAdapter(inflater.getContext());
        list.setAdapter(adapter);
        getConversationList(new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE},
                new IHistoryDataResultCallback<List<Conversation>>() {
                    @Override
                    public void onResult(List<Conversation> data) {
                    }

                    @Override
                    public void onError() {
                    }
                });
        return list;
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    public void getConversationList(Conversation.ConversationType[] conversationTypes,
                                    IHistoryDataResultCallback<List<Conversation>> callback) {
        if (callback != null) callback.onError();
    }
}
