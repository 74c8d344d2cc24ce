// Stand-in for PictureSelector v2 (com.luck.picture.lib), not served by any registry (only v3 is, with
// another API). Written from the callers in this repo: the platform picker / camera intents do the work;
// the crop and compress options are kept but the picked image is returned as it is.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Loads an image into a view for the picker's lists. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
