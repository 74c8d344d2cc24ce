// Stand-in for the banner library com.ms.banner (coordinate unknown). Written from the one caller in this
// repo; its obfuscated names (Banner.a/b/c/d/e, c_2, e.a_2) are kept.
package com.ms.banner.e;

import android.content.Context;
import android.view.View;

/** Makes the view of one page for its data item (obfuscated holder creator). */
public interface a_2 {
    View a(Context context, int position, Object data);
}
