// Stand-in for MVPArms (com.jess.arms) IRepositoryManager: hands out Retrofit service instances
// (a = obtainRetrofitService, obfuscated name used by the models).
package com.jess.arms.integration;

import android.content.Context;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    <T> T a(Class<T> service);

    void clearAllCache();

    Context getContext();
}
