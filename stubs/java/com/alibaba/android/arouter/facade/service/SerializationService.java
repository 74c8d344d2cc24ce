// Stand-in for ARouter's SerializationService (com.alibaba:arouter-api); see launcher/ARouter.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.lang.reflect.Type;

/** Turns objects passed as JSON extras back into objects; an app may register one. */
public interface SerializationService extends IProvider {
    <T> T json2Object(String input, Class<T> clazz);

    String object2Json(Object instance);

    <T> T parseObject(String input, Type clazz);
}
