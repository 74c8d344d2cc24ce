// Stand-in for Banner v1 (com.youth.banner:banner 1.4.x), not served by any registry. Written from the
// callers in this repo: a ViewPager of pages made by the image loader, with auto-play and page clicks.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import java.io.Serializable;

/** Makes a page view and loads one item into it. */
public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);
    T createImageView(Context context);
}
