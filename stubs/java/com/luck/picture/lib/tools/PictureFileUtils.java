// Stand-in for PictureSelector v2 (com.luck.picture.lib), not served by any registry (only v3 is, with
// another API). Written from the callers in this repo: the platform picker / camera intents do the work;
// the crop and compress options are kept but the picked image is returned as it is.
package com.luck.picture.lib.tools;

import android.content.Context;
import java.io.File;

/** The picker's cache folder of copied images. */
public final class PictureFileUtils {
    private PictureFileUtils() {}

    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Deletes the images the picker copied. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) for (File f : files) f.delete();
    }
}
