// Stand-in for PictureSelector v2 (com.luck.picture.lib), not served by any registry (only v3 is, with
// another API). Written from the callers in this repo: the platform picker / camera intents do the work;
// the crop and compress options are kept but the picked image is returned as it is.
package com.luck.picture.lib.config;

/** Selection modes and the default request code. */
public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    /** Key of the result list in the returned intent. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {}
}
