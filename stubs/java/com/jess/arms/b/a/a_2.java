// Stand-in for MVPArms (com.jess.arms): obfuscated name of di.component.AppComponent
// (a = application, f = imageLoader, g = rxErrorHandler, j = repositoryManager, ...).
package com.jess.arms.b.a;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

public interface a_2 {
    Application a();

    ImageLoader f();

    RxErrorHandler g();

    IRepositoryManager j();

    OkHttpClient b();

    Gson c();

    Map<String, Object> d();
}
