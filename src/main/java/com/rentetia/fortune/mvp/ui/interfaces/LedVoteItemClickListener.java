package com.rentetia.fortune.mvp.ui.interfaces;

import android.view.View;

import com.rentetia.fortune.mvp.model.entity.LeadAllBean;

/**
 * Told of clicks on one adviser row of UILedToVoteView: its subscribe button, or the row itself.
 */
public interface LedVoteItemClickListener {
    void onSubscribeClick(View view, LeadAllBean data, int position);

    void onItemClick(View view, LeadAllBean data, int position);
}
