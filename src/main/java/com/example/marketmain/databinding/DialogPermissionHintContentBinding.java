/*
 * Gives typed access to the title, content, cancel and confirm text views and the base frame of
 * the dialog_permission_hint_content layout. It also provides static factories that inflate that
 * layout or attach to a tree already inflated from it. Every factory delegates to ViewDataBinding,
 * which produces the concrete subclass from the layout id. Callers therefore receive this abstract
 * type with all final fields set.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.marketmain.R;

/**
 * Abstract, so instances only come from the subclass that fills these fields from the mapped view
 * array.
 */
public abstract class DialogPermissionHintContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView content;

    @NonNull
    public final FrameLayout flBase;

    @NonNull
    public final TextView title;

    /**
     * The subclass passes views from its mapped array in this parameter order, so reordering the
     * parameters means changing its super call too.
     */
    protected DialogPermissionHintContentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView cancel, TextView confirm, TextView content,
            FrameLayout flBase, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.confirm = confirm;
        this.content = content;
        this.flBase = flBase;
        this.title = title;
    }

    @NonNull
    public static DialogPermissionHintContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so callers never have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPermissionHintContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters for the new top view.
        return ViewDataBinding.<DialogPermissionHintContentBinding>inflateInternal(inflater, R.layout.dialog_permission_hint_content, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPermissionHintContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPermissionHintContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attach false means the caller must add the returned root to a
        // container itself.
        return ViewDataBinding.<DialogPermissionHintContentBinding>inflateInternal(inflater, R.layout.dialog_permission_hint_content, null, false, component);
    }

    public static DialogPermissionHintContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPermissionHintContentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of this same layout. The cast assumes the binding found or
        // created for it is of this type.
        return (DialogPermissionHintContentBinding)bind(component, view, R.layout.dialog_permission_hint_content);
    }
}
