// Stand-in for MVPArms (com.jess.arms) RepositoryManager: creates each Retrofit service once and caches it.
package com.jess.arms.integration;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Retrofit retrofit;
    private final Context context;
    private final Map<String, Object> services = new HashMap<>();

    public RepositoryManager(Context context, Retrofit retrofit) {
        this.context = context;
        this.retrofit = retrofit;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object s = services.get(service.getCanonicalName());
        if (s == null) {
            s = retrofit.create(service);
            services.put(service.getCanonicalName(), s);
        }
        return (T) s;
    }

    @Override
    public synchronized void clearAllCache() {
        services.clear();
    }

    @Override
    public Context getContext() {
        return context;
    }
}
