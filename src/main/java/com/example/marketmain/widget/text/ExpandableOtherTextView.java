/*
 * On each render, checks whether the text runs past mLimitLines at the view's current width. If it
 * does, the view shows either a cut text ending in an ellipsis and the expand link, or the full
 * text followed by the collapse link. Tapping a link flips the state through setStatus, which
 * writes the new state to the bound ExpandableStatusFix and renders again. render needs a laid-out
 * width, so setContent and width changes queue it with post when needed.
 */
package com.example.marketmain.widget.text;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.example.marketmain.widget.text.model.ExpandableStatusFix;
import com.example.marketmain.widget.text.model.StatusType;

/**
 * Text cut to a few lines with a "展开" link that shows it in full and a "收起" link that cuts it
 * again. The state can be kept outside the view through {@link #bind(ExpandableStatusFix)}.
 */
public class ExpandableOtherTextView extends AppCompatTextView {

    private static final String TEXT_EXPAND = "展开";
    private static final String TEXT_CONTRACT = "收起";
    private static final String ELLIPSIS = "...";

    private int mLimitLines = 3;
    private CharSequence mContent = "";
    private boolean mNeedExpend = true;
    private StatusType mStatus = StatusType.STATUS_CONTRACT;
    private ExpandableStatusFix mStatusFix;
    private int mLinkColor = 0xFF2E6BE6;

    public ExpandableOtherTextView(Context context) {
        this(context, null);
    }

    public ExpandableOtherTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableOtherTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // LinkMovementMethod makes the ClickableSpan links respond to taps, and a highlight color
        // of 0 removes the tap highlight.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
    }

    public void setLimitLines(int limitLines) {
        mLimitLines = limitLines;
        render();
    }

    public void setLinkColor(int color) {
        mLinkColor = color;
        render();
    }

    /** Sets the full text; with needExpend the text is cut and gets the expand link. */
    public void setContent(String content, boolean needExpend) {
        mContent = content == null ? "" : content;
        mNeedExpend = needExpend;
        // With a width of 0, render would only show the plain text, so the render is queued with
        // post to run later.
        if (getWidth() == 0) {
            post(this::render);
        } else {
            render();
        }
    }

    public void setContent(String content) {
        setContent(content, true);
    }

    /** Takes the state kept in statusFix (none kept: collapsed) and reports later changes to it. */
    public void bind(ExpandableStatusFix statusFix) {
        mStatusFix = statusFix;
        StatusType status = statusFix == null ? null : statusFix.getStatus();
        // A null statusFix or a null status both mean collapsed.
        mStatus = status == null ? StatusType.STATUS_CONTRACT : status;
        render();
    }

    public StatusType getCurrentStatus() {
        return mStatus;
    }

    private void setStatus(StatusType status) {
        mStatus = status;
        if (mStatusFix != null) {
            mStatusFix.setStatus(status);
        }
        render();
    }

    private void render() {
        // Shows the plain text when cutting is off, the text is empty, or the width is still 0.
        if (!mNeedExpend || TextUtils.isEmpty(mContent) || getWidth() == 0) {
            setText(mContent);
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        TextPaint paint = getPaint();
        android.text.StaticLayout layout = android.text.StaticLayout.Builder
                .obtain(mContent, 0, mContent.length(), paint, Math.max(1, width)).build();
        // Text that fits within mLimitLines lines gets no link in either state.
        if (layout.getLineCount() <= mLimitLines) {
            setText(mContent);
            return;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String link;
        final StatusType next;
        if (mStatus == StatusType.STATUS_EXPAND) {
            ssb.append(mContent).append(" ");
            link = TEXT_CONTRACT;
            next = StatusType.STATUS_CONTRACT;
        } else {
            // Starts from the end of the last allowed line and drops characters until that line's
            // remaining text, plus "... " and the link, fits the width. Example: with a width of
            // 300, link room of 60 and a last line measuring 280, characters go until the line
            // measures 240 or less.
            int end = layout.getLineEnd(mLimitLines - 1);
            float room = paint.measureText(ELLIPSIS + " " + TEXT_EXPAND);
            while (end > 0 && paint.measureText(mContent, layout.getLineStart(mLimitLines - 1), end) + room > width) {
                end--;
            }
            ssb.append(mContent.subSequence(0, end)).append(ELLIPSIS).append(" ");
            link = TEXT_EXPAND;
            next = StatusType.STATUS_EXPAND;
        }
        // start marks where the link text begins, so only the link is clickable.
        int start = ssb.length();
        ssb.append(link);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // next was fixed when this text was built: collapsed text expands, and expanded
                // text collapses.
                setStatus(next);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(mLinkColor);
                ds.setUnderlineText(false);
            }
        }, start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(ssb);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A width change can move line breaks, so the cut is computed again; a change of height
        // alone does nothing.
        if (w != oldw) {
            post(this::render);
        }
    }
}
