// Stand-in for HtmlTextView (org.sufficientlysecure:html-textview), not served by any registry.
package org.sufficientlysecure.htmltextview;

import android.view.View;

/** Called when a link is tapped; true means the tap was handled and the link is not opened. */
public interface OnClickATagListener {
    boolean onClick(View widget, String spannedText, String href);
}
