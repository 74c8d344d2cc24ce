// Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary), not served by any registry.
// Written from the callers in this repo (setContent, the status): a text view that shows the first
// lines of its content and expands or contracts on tap.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;

/** A long text cut to a few lines; a tap toggles the whole text. */
public class ExpandableOtherTextView extends TextView {
    private static final int CONTRACTED_LINES = 4;
    private StatusType mStatus = StatusType.STATUS_CONTRACT;
    private boolean mNeedExpand = true;

    public ExpandableOtherTextView(Context context) { this(context, null); }
    public ExpandableOtherTextView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public ExpandableOtherTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            if (!mNeedExpand) return;
            setCurrStatus(mStatus == StatusType.STATUS_EXPAND ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND);
        });
        apply();
    }

    public void setContent(String content) {
        setText(content);
        apply();
    }

    public void setNeedExpend(boolean needExpand) {
        mNeedExpand = needExpand;
        apply();
    }

    public StatusType getCurrentStatus() { return mStatus; }

    public void setCurrStatus(StatusType status) {
        mStatus = status == null ? StatusType.STATUS_CONTRACT : status;
        apply();
    }

    private void apply() {
        setMaxLines(mNeedExpand && mStatus == StatusType.STATUS_CONTRACT ? CONTRACTED_LINES : Integer.MAX_VALUE);
        setEllipsize(mNeedExpand && mStatus == StatusType.STATUS_CONTRACT ? android.text.TextUtils.TruncateAt.END : null);
    }
}
