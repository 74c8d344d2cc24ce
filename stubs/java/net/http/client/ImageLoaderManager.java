// Stand-in for a package of unknown origin (no published library matches it). Written from the callers in
// this repo: the shared OkHttp client for image loading.
package net.http.client;

import android.app.Application;
import okhttp3.OkHttpClient;

/** Holds the application and the OkHttp client that image requests use. */
public final class ImageLoaderManager {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();
    private Application application;
    private OkHttpClient okHttpClient;

    private ImageLoaderManager() {}

    public static ImageLoaderManager getInstance() { return INSTANCE; }

    public ImageLoaderManager init(Application app) { application = app; return this; }

    public ImageLoaderManager setOkHttpClient(OkHttpClient client) { okHttpClient = client; return this; }

    /** The client set, or a default one. */
    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) okHttpClient = new OkHttpClient();
        return okHttpClient;
    }

    public Application getApplication() { return application; }
}
