/*
 * Gives typed access to the title, a second text view and the value view of the
 * dialog_stock_brief_marker layout, with static factories that inflate it or attach to an existing
 * tree from it. Every factory delegates to ViewDataBinding, which produces the concrete subclass
 * from the layout id. The root container is not exposed here. The value view is a
 * DinMediumTextView, so it can use that class's own methods.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinMediumTextView;

/**
 * Abstract, so instances only come from the subclass that fills these fields.
 */
public abstract class DialogStockBriefMarkerBinding extends ViewDataBinding {
    @NonNull
    public final TextView text01;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final DinMediumTextView tvValue;

    /**
     * The subclass passes its mapped views in this parameter order, so both must change together.
     */
    protected DialogStockBriefMarkerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView text01, TextView tvTitle, DinMediumTextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text01 = text01;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @NonNull
    public static DialogStockBriefMarkerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers never have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogStockBriefMarkerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only provides layout parameters for the new top view.
        return ViewDataBinding.<DialogStockBriefMarkerBinding>inflateInternal(inflater, R.layout.dialog_stock_brief_marker, root, attachToRoot, component);
    }

    @NonNull
    public static DialogStockBriefMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogStockBriefMarkerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is used, so the caller must place the returned root itself.
        return ViewDataBinding.<DialogStockBriefMarkerBinding>inflateInternal(inflater, R.layout.dialog_stock_brief_marker, null, false, component);
    }

    public static DialogStockBriefMarkerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStockBriefMarkerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of this same layout. The cast assumes the binding found or
        // created for it is of this type.
        return (DialogStockBriefMarkerBinding)bind(component, view, R.layout.dialog_stock_brief_marker);
    }
}
