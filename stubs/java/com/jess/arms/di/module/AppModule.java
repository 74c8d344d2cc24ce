// Stand-in for MVPArms (com.jess.arms) AppModule: holds the Gson configuration hook.
package com.jess.arms.di.module;

import android.content.Context;

import com.google.gson.GsonBuilder;

public class AppModule {
    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }
}
