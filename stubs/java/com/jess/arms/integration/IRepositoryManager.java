// Stand-in for MVPArms (com.jess.arms) IRepositoryManager: hands out Retrofit service instances.
package com.jess.arms.integration;

import android.content.Context;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    void clearAllCache();

    Context getContext();
}
