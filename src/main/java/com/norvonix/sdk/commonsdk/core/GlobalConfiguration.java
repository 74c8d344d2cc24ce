/*
 * Configures the app-wide network and image-loading stack by filling in one GlobalConfigModule
 * builder and registering lifecycle hooks with the framework. applyOptions chains onto that
 * builder the HTTP log level, the base URL, the Glide image loader, the request/response handler,
 * the error listener, and the Gson, Retrofit, OkHttp and RxCache settings, so every service the
 * framework builds from it shares them. The lifecycle methods add one app lifecycle object whose
 * callbacks do nothing, and they register no fragment or activity callbacks.
 */
package com.norvonix.sdk.commonsdk.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.utils.HttpUtils;
import com.jess.arms.di.module.GlobalConfigModule;
import com.rentetia.lib.net.constant.HostConfig;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;
import com.norvonix.sdk.commonsdk.http.ApiConverterFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * <p>
 * app全局范围的一些配置，本类配置对应于 GlobalConfigModule 的构造方法，需要实现 ConfigModule 接口
 */

public final class GlobalConfiguration implements ConfigModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        // Logging is set to NONE, so no requests or responses are printed. The base URL is the
        // host string with "api/" appended directly, so the host must already end in a slash. The
        // result ends in a slash, which Retrofit needs for relative endpoint paths to resolve.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE)//设置 RequestInterceptor 的打印等级
                .baseurl(HostConfig.service_host_address + "api/") // the MVP services on the app server host
                .imageLoaderStrategy(new com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy())//图片加载策略

                .globalHttpHandler(new GlobalHttpHandlerImpl(context))//用来处理 http 请求和响应

                .responseErrorListener(new ResponseErrorListenerImpl())
                //这里可以自己自定义配置 Gson 的参数
                .gsonConfiguration((app, gson) -> gson
                        .serializeNulls()
                        .enableComplexMapKeySerialization())

                //这里可以自己自定义配置 Retrofit 的参数
                .retrofitConfiguration((context1, retrofit) -> {
                    //设置自定义的数据转化
                    retrofit.addConverterFactory(ApiConverterFactory.create());
                }).okhttpConfiguration((context1, builder1) -> {
            // Installs the SSL socket factory and the trust manager from HttpUtils as a pair.
            // OkHttp uses this trust manager to check server certificates on connections made with
            // this factory.
            builder1.sslSocketFactory(HttpUtils.sslSocketFactory(), com.jess.arms.utils.HttpUtils.defaultTrustManager());

            // Only the write timeout is set, to ten seconds; the connect and read timeouts keep
            // whatever the builder already holds.
            builder1.writeTimeout(10L, TimeUnit.SECONDS);
            //让 BaseUrl 可在 App 运行时替换
            RetrofitUrlManager.getInstance().with(builder1);
        }).rxCacheConfiguration((context1, rxCacheBuilder) -> {
            //这里可以自己自定义配置 RxCache 的参数
            rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
            return null;
        });
    }

    /**
     * Registers one lifecycle object whose onCreate, attachBaseContext and onTerminate bodies are
     * empty, so it adds no behaviour to the application lifecycle.
     */
    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> list) {
        //通过 Application 的生命周期来管理一些对象的生命周期
        list.add(new AppLifecycles() {
            @Override
            public void onCreate(@NonNull Application application) {

            }

            @Override
            public void attachBaseContext(@NonNull Context context) {

            }

            @Override
            public void onTerminate(@NonNull Application application) {

            }
        });
    }

    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> list) {
    }

    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> list) {

    }
}
