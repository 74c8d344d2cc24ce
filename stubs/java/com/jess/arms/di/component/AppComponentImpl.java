// Stand-in for MVPArms (com.jess.arms) DaggerAppComponent: builds the app-wide objects by hand from the
// GlobalConfigModule that the ConfigModules filled in.
package com.jess.arms.di.component;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppComponentImpl implements AppComponent {
    private final Application application;
    private final GlobalConfigModule config;
    /**
     * The library's extras is a size-bounded cache built from the configured cache factory, while
     * this synchronized map keeps every entry and evicts nothing.
     */
    private final Map<String, Object> extras = Collections.synchronizedMap(new LinkedHashMap<>());
    private Gson gson;
    private OkHttpClient client;
    private IRepositoryManager repositoryManager;
    private RxErrorHandler errorHandler;
    private ImageLoader imageLoader;

    public AppComponentImpl(Application application, GlobalConfigModule config) {
        this.application = application;
        this.config = config;
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public Context getContext() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    @Override
    public synchronized Gson gson() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            if (config.getGsonConfiguration() != null) {
                config.getGsonConfiguration().configGson(application, builder);
            }
            gson = builder.create();
        }
        return gson;
    }

    @Override
    public synchronized OkHttpClient okHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS);
            if (config.getGlobalHttpHandler() != null) {
                builder.addInterceptor(chain -> chain.proceed(
                        config.getGlobalHttpHandler().onHttpRequestBefore(chain, chain.request())));
            }
            builder.addInterceptor(new RequestInterceptor(config.getGlobalHttpHandler(), config.getPrintHttpLogLevel()));
            if (config.getOkhttpConfiguration() != null) {
                config.getOkhttpConfiguration().configOkhttp(application, builder);
            }
            client = builder.build();
        }
        return client;
    }

    @Override
    public synchronized IRepositoryManager repositoryManager() {
        if (repositoryManager == null) {
            HttpUrl base = config.getBaseUrl();
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(base == null ? HttpUrl.get("http://localhost/") : base)
                    .client(okHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            if (config.getRetrofitConfiguration() != null) {
                config.getRetrofitConfiguration().configRetrofit(application, builder);
            }
            builder.addConverterFactory(GsonConverterFactory.create(gson()));
            repositoryManager = new RepositoryManager(application, builder.build());
        }
        return repositoryManager;
    }

    @Override
    public synchronized RxErrorHandler rxErrorHandler() {
        if (errorHandler == null) {
            errorHandler = RxErrorHandler.builder().with(application)
                    .responseErrorListener(config.getResponseErrorListener()).build();
        }
        return errorHandler;
    }

    @Override
    public RxErrorHandler errorHandler() {
        return rxErrorHandler();
    }

    @Override
    public RxErrorHandler permissionHandler() {
        return rxErrorHandler();
    }

    @Override
    public synchronized ImageLoader imageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(config.getImageLoaderStrategy());
        }
        return imageLoader;
    }

    @Override
    public Map<String, Object> extras() {
        return extras;
    }
}
