/*
 * Stand-in for io.rong.imkit.widget.adapter.ConversationListAdapter from RongCloud IMKit / IMLib 2.x (io.rong, not served): the list adapter of
 * conversation rows (newView / bindView over mList).
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.model.UIConversation;

public class ConversationListAdapter extends BaseAdapter {
    protected final List<UIConversation> mList = new ArrayList<>();
    private final Context context;

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    public void add(UIConversation conversation) {
        mList.add(conversation);
    }

    public void add(UIConversation conversation, int index) {
        mList.add(index, conversation);
    }

    public void clear() {
        mList.clear();
    }

    /**
     * This gives a bare View and bindView does nothing, so rows stay blank unless a subclass
     * overrides both, whereas IMKit inflates its row layout and binds it through the provider.
     */
    protected View newView(Context context, int position, ViewGroup group) {
        return new View(context);
    }

    protected void bindView(View v, int position, UIConversation data) {
    }

    protected View findViewById(View view, int id) {
        return view.findViewById(id);
    }

    protected void setUnReadViewLayoutParams(View view, UIConversation.UnreadRemindType type) {
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(context, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }
}
