// Stand-in for LoadSir (not served): obfuscated name of LoadService (the obfuscated members a/c are on LoadService).
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public class b_2 extends LoadService<Object> {
    b_2(Object target, Callback.OnReloadListener onReloadListener, LoadSir.Builder builder) {
        super(target, onReloadListener, builder);
    }

    @Override
    public b_2 a(Class<? extends Callback> callback, Transport transport) {
        setCallBack(callback, transport);
        return this;
    }
}
