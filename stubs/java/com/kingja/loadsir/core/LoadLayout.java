// Stand-in for LoadSir (not served): the frame that holds the registered content view and the state views,
// showing one state at a time.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private final Map<Class<? extends Callback>, View> views = new LinkedHashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private View successView;
    private Class<? extends Callback> current;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setSuccessView(View view) {
        successView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getSuccessView() {
        return successView;
    }

    public void setupCallback(Callback callback) {
        Callback copy = callback.copy();
        copy.setCallback(null, getContext(), onReloadListener);
        callbacks.put(callback.getClass(), copy);
    }

    private View viewOf(Class<? extends Callback> type) {
        View v = views.get(type);
        if (v == null) {
            Callback cb = callbacks.get(type);
            if (cb == null) {
                throw new IllegalArgumentException("LoadSir: " + type.getSimpleName() + " was not added with addCallback");
            }
            v = cb.getRootView();
            v.setVisibility(GONE); // built for a transport too: only showCallback shows it
            views.put(type, v);
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return v;
    }

    /** Shows the content view and hides every state view. */
    public void showSuccess() {
        current = null;
        for (View v : views.values()) v.setVisibility(GONE);
        if (successView != null) successView.setVisibility(VISIBLE);
    }

    /** Shows one state's view; the content stays visible only if that state asks for it. */
    public void showCallback(Class<? extends Callback> type) {
        View shown = viewOf(type);
        Callback cb = callbacks.get(type);
        if (current != null && current != type) {
            Callback old = callbacks.get(current);
            if (old != null) old.onDetach();
        }
        for (Map.Entry<Class<? extends Callback>, View> e : views.entrySet()) {
            e.getValue().setVisibility(e.getKey() == type ? VISIBLE : GONE);
        }
        if (successView != null) successView.setVisibility(cb.getSuccessVisible() ? VISIBLE : INVISIBLE);
        shown.bringToFront();
        current = type;
        cb.onAttach(getContext(), shown);
    }

    /** Runs the transport on a state's view (building it if needed). */
    public void setCallBack(Class<? extends Callback> type, Transport transport) {
        if (transport == null) return;
        transport.order(getContext(), viewOf(type));
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }
}
