// Stand-in for MVPArms (com.jess.arms) AppComponent: the app-wide objects (application, Retrofit repository,
// error handler, image loader, OkHttp client, Gson, extras). A plain interface; no Dagger here.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

public interface AppComponent {
    Application application();

    AppManager appManager();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    /** Same handler as rxErrorHandler(); the name some pages use for it. */
    RxErrorHandler errorHandler();

    /** Same handler as rxErrorHandler(); handed to PermissionUtil requests. */
    RxErrorHandler permissionHandler();

    ImageLoader imageLoader();

    OkHttpClient okHttpClient();

    Gson gson();

    Map<String, Object> extras();

    android.content.Context getContext();
}
