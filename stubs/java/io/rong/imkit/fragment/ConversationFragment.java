/*
 * Stand-in for io.rong.imkit.fragment.ConversationFragment from RongCloud IMKit / IMLib 2.x (io.rong, not served): the chat page of one
 * conversation. There is no IM connection here, so it shows an empty page with a
 * "not connected" line.
 */
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ConversationFragment extends UriFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText("not connected");
        return view;
    }
}
