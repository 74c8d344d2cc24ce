package com.rentetia.fortune.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * File helpers of the feedback and avatar screens.
 */
public class FileUtils {

    /** Decodes the picture at the path; null when there is none or it is not a picture. */
    public static Bitmap getBitmap(String path) {
        if (path == null) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
