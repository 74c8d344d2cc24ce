/*
 * Gives typed access to the views of the dialog_optional_top_screen layout and provides static
 * factories that create or attach them. inflate builds a new view tree from that layout, and bind
 * wraps a tree that already exists. Both delegate to ViewDataBinding, which returns the concrete
 * subclass with every final field already filled. Callers then reach the market list, the
 * risk-management list, their toggle buttons and the reset and confirm buttons through this one
 * object, and each field keeps pointing at the views it was built with.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.R;
import com.rentetia.lib.util.roundcorners.RCTextView;

/**
 * Abstract, so instances only come from the subclass that fills these fields from the mapped view
 * array.
 */
public abstract class DialogOptionalTopScreenBinding extends ViewDataBinding {
    @NonNull
    public final RCTextView btConfirm;

    @NonNull
    public final RCTextView btMarket;

    @NonNull
    public final RCTextView btReset;

    @NonNull
    public final RCTextView btRiskManagement;

    @NonNull
    public final FrameLayout flBase;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final RecyclerView rvMarket;

    @NonNull
    public final RecyclerView rvRiskManagement;

    @NonNull
    public final TextView textView2;

    /**
     * Stores each view exactly as passed. The subclass decides which mapped array slot feeds which
     * parameter, so the order here must match its super call.
     */
    protected DialogOptionalTopScreenBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RCTextView btConfirm, RCTextView btMarket, RCTextView btReset,
            RCTextView btRiskManagement, FrameLayout flBase, ImageView imageView, ImageView ivVip,
            RecyclerView rvMarket, RecyclerView rvRiskManagement, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btConfirm = btConfirm;
        this.btMarket = btMarket;
        this.btReset = btReset;
        this.btRiskManagement = btRiskManagement;
        this.flBase = flBase;
        this.imageView = imageView;
        this.ivVip = ivVip;
        this.rvMarket = rvMarket;
        this.rvRiskManagement = rvRiskManagement;
        this.textView2 = textView2;
    }

    @NonNull
    public static DialogOptionalTopScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so callers without a custom
        // DataBindingComponent never have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogOptionalTopScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters for the new top view
        // and gets no child added.
        return ViewDataBinding.<DialogOptionalTopScreenBinding>inflateInternal(inflater, R.layout.dialog_optional_top_screen, root, attachToRoot, component);
    }

    @NonNull
    public static DialogOptionalTopScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the top view has no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogOptionalTopScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attach false means the caller must add the returned root to a
        // container itself.
        return ViewDataBinding.<DialogOptionalTopScreenBinding>inflateInternal(inflater, R.layout.dialog_optional_top_screen, null, false, component);
    }

    public static DialogOptionalTopScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogOptionalTopScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this same layout. The cast assumes the binding found or
        // created for it is of this type.
        return (DialogOptionalTopScreenBinding)bind(component, view, R.layout.dialog_optional_top_screen);
    }
}
