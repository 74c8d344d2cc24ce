// Stand-in for PictureSelector v2 (com.luck.picture.lib), not served by any registry (only v3 is, with
// another API). Written from the callers in this repo: the platform picker / camera intents do the work;
// the crop and compress options are kept but the picked image is returned as it is.
package com.luck.picture.lib.config;

/** Media kinds and image file suffixes. */
public final class PictureMimeType {
    public static final String PNG = ".png";
    public static final String JPEG = ".jpeg";

    private PictureMimeType() {}

    public static int ofAll() { return 0; }
    public static int ofImage() { return 1; }
    public static int ofVideo() { return 2; }
    public static int ofAudio() { return 3; }
}
