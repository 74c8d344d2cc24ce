// Stand-in for HtmlTextView (org.sufficientlysecure:html-textview), not served by any registry. Written from
// the callers in this repo (setHtml, setOnClickATagListener): the platform HTML parser does the work.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** A TextView showing HTML; tapped links go to the listener first. */
public class HtmlTextView extends TextView {
    private OnClickATagListener mATagListener;

    public HtmlTextView(Context context) { super(context); }
    public HtmlTextView(Context context, AttributeSet attrs) { super(context, attrs); }
    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setOnClickATagListener(OnClickATagListener listener) { mATagListener = listener; }

    public void setHtml(String html) {
        // The library runs its own tag handler and trims trailing whitespace by default; here only
        // the platform parser's tags apply and trailing blank lines stay.
        Spanned spanned = Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            final int start = text.getSpanStart(span), end = text.getSpanEnd(span);
            final String linkText = text.subSequence(start, end).toString();
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override public void onClick(View widget) {
                    boolean handled = mATagListener != null && mATagListener.onClick(widget, linkText, span.getURL());
                    if (!handled) span.onClick(widget);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
