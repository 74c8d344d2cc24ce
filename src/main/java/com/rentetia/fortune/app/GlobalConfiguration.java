/*
 * Supplies the framework's app-wide setup. applyOptions fills the GlobalConfigModule.Builder with
 * the base URL, a Glide image loader, the global HTTP handler and the error listener. It also
 * registers callbacks that adjust Gson, Retrofit, OkHttp and RxCache as each is built. The three
 * inject methods each append one lifecycle callback object to the list they are handed. Order
 * matters inside the OkHttp callback, because a client is built from that same builder at its end
 * for the image loader.
 */
package com.rentetia.fortune.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.utils.HttpUtils;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;
import com.rentetia.fortune.app.q.a_2;

import net.http.client.ImageLoaderManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * ================================================
 * 展示 {@link GlobalConfigModule} 的用法
 *
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {

        // Level.NONE switches off RequestInterceptor's logging of requests and responses.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        builder.baseurl("http://api.example/app-api/")//域名
                .imageLoaderStrategy(new GlideImageLoaderStrategy())//指定一个使用 Glide 的图片加载框架
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))//全局处理Http请求和响应结果的处理类
                .responseErrorListener(new ErrorHandler())//用来处理 rxjava 中发生的所有错误
                .gsonConfiguration((AppModule.GsonConfiguration) (context1, gsonBuilder) -> { //这里可以自己自定义配置Gson的参数
                    // serializeNulls writes null fields as JSON null instead of omitting them, and
                    // enableComplexMapKeySerialization writes maps with non-string keys as arrays
                    // of key/value pairs.
                    gsonBuilder.serializeNulls().enableComplexMapKeySerialization();
                })
                .retrofitConfiguration((ClientModule.RetrofitConfiguration) (context1, builder1) -> {//这里可以针对自己的特殊需求条件配置Retrofit参数
                    // Retrofit asks converter factories in the order they were added, so this one
                    // is tried before any factory added afterwards.
                    builder1.addConverterFactory(a_2.create());
                })
                .okhttpConfiguration((ClientModule.OkhttpConfiguration) (context1, builder1) -> {//这里可以针对自己的特殊需求条件配置OKhttp参数
                    builder1.sslSocketFactory(HttpUtils.sslSocketFactory());
                    // A request-body write that stalls for more than 10 seconds fails the call.
                    builder1.writeTimeout(10, TimeUnit.SECONDS);
                    builder1.addInterceptor(new HeaderInterceptor());

                    // ProgressManager and RetrofitUrlManager register their interceptors on this
                    // builder, so both calls must come before build() below, or the client handed
                    // to ImageLoaderManager would lack progress listening and URL switching.
                    ProgressManager.getInstance().with(builder1);//okhttp上传监听与下载监听

                    RetrofitUrlManager.getInstance().with(builder1);
                    //把配置好的 OkHttpClient 交给 ImageLoaderManager 使用
                    ImageLoaderManager.getInstance().init((Application) context1).setOkHttpClient(builder1.build());

                }).rxCacheConfiguration((ClientModule.RxCacheConfiguration) (context1, rxCacheBuilder) -> { //这里可以自己自定义配置RxCache的参数
            // When fetching fresh data fails, RxCache returns the expired cached copy instead of
            // an error.
            rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
            return null;
        });
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycleList) {
        // The framework receives this list from injectAppLifecycle; AppLifecycle is added as its
        // only entry here.
        lifecycleList.add(new AppLifecycle());
    }

    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> activityLifecycleCallbacksList) {
        activityLifecycleCallbacksList.add(new ActivityLifecycle());
    }

    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycleCallbacksList) {
        fragmentLifecycleCallbacksList.add(new FragmentLifecycle());
    }
}
