// Stand-in for LoadSir (not served): the handle returned by register(); switches the states of one target.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

public class LoadService<T> {
    private final LoadLayout loadLayout;

    LoadService(Object target, Callback.OnReloadListener onReloadListener, LoadSir.Builder builder) {
        View content;
        Context context;
        if (target instanceof Activity) {
            ViewGroup root = ((Activity) target).findViewById(android.R.id.content);
            content = root.getChildAt(0);
            context = (Activity) target;
        } else if (target instanceof View) {
            content = (View) target;
            context = content.getContext();
        } else {
            throw new IllegalArgumentException("LoadSir: target must be an Activity or a View, got " + target);
        }
        loadLayout = new LoadLayout(context, onReloadListener);
        ViewGroup parent = content == null ? null : (ViewGroup) content.getParent();
        int index = 0;
        ViewGroup.LayoutParams lp = content == null ? null : content.getLayoutParams();
        if (parent != null) {
            index = parent.indexOfChild(content);
            parent.removeView(content);
        }
        if (content != null) loadLayout.setSuccessView(content);
        if (parent != null) {
            parent.addView(loadLayout, index, lp != null ? lp
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (Callback cb : builder.getCallbacks()) {
            loadLayout.setupCallback(cb);
        }
        if (builder.getDefaultCallback() != null) {
            loadLayout.showCallback(builder.getDefaultCallback());
        } else {
            loadLayout.showSuccess();
        }
    }

    public void showSuccess() {
        loadLayout.showSuccess();
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    public void showWithConvertor(T t) {
        // Ignores t and always shows the content, unlike LoadSir, which maps t through the
        // registered Convertor to the state it shows.
        loadLayout.showSuccess();
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return loadLayout.getCurrentCallback();
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        loadLayout.setCallBack(callback, transport);
        return this;
    }
}
