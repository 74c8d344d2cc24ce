// Stand-in for LoadSir (com.kingja.loadsir:loadsir, not served): one loading state (loading, empty, error, ...).
// A state names its layout (onCreateView), may set up its view (onViewCreate), and may
// take the tap itself (onReloadEvent, true = handled); otherwise a tap calls the OnReloadListener.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;
    private Context context;
    protected OnReloadListener onReloadListener;
    private boolean successViewVisible;

    public Callback() {
    }

    public Callback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        setCallback(onReloadListener);
    }

    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        setCallback(onReloadListener);
        return this;
    }

    private void setCallback(OnReloadListener listener) {
        this.onReloadListener = listener;
    }

    /** Builds (once) and returns this state's view; a tap on it reloads unless the state handles it. */
    public View getRootView() {
        int layout = onCreateView();
        if (layout == 0 && rootView != null) {
            return rootView;
        }
        if (rootView == null) {
            rootView = View.inflate(context, layout, null);
        }
        rootView.setOnClickListener(v -> {
            if (onReloadEvent(context, rootView)) {
                return;
            }
            if (onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        });
        onViewCreate(context, rootView);
        return rootView;
    }

    /** A fresh instance of this state for one registered target (the same instance if it cannot be made). */
    public Callback copy() {
        try {
            java.lang.reflect.Constructor<? extends Callback> ctor = getClass().getDeclaredConstructor();
            ctor.setAccessible(true);
            Callback copy = ctor.newInstance();
            copy.successViewVisible = successViewVisible;
            return copy;
        } catch (ReflectiveOperationException e) {
            return this;
        }
    }

    public View obtainRootView() {
        if (rootView == null) {
            rootView = View.inflate(context, onCreateView(), null);
        }
        return rootView;
    }

    public Context getContext() {
        return context;
    }

    /** Layout of this state. */
    protected int onCreateView() {
        return 0;
    }

    /** True when the state handles a tap itself (no reload). */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Called once the state's view is built. */
    protected void onViewCreate(Context context, View view) {
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }

    /** Whether the content view stays visible under this state. */
    public boolean getSuccessVisible() {
        return successViewVisible;
    }

    public void setSuccessVisible(boolean visible) {
        this.successViewVisible = visible;
    }
}
