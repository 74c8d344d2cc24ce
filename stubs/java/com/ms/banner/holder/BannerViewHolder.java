// Stand-in for the banner library com.ms.banner (coordinate unknown). Written from the one caller in this
// repo; members whose real name is not known keep the caller's short names.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

/** Makes the view of one page for its data item. */
public interface BannerViewHolder {
    View createView(Context context, int position, Object data);
}
