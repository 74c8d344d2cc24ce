/*
 * Declares the data-binding base type for the fragment_text_interaction layout, exposing an
 * included send-message binding, a RecyclerView and a SmartRefreshLayout. The inflate and bind
 * overloads all pass the layout id to ViewDataBinding's static inflateInternal or bind and cast
 * the result to this type. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public abstract class FragmentTextInteractionBinding extends ViewDataBinding {
    @NonNull
    public final LayoutSendMessBinding layout;
    @NonNull
    public final RecyclerView rvBarToutiao;
    @NonNull
    public final SmartRefreshLayout srlToutiao;

    /**
     * _localFieldCount tells the base class how many observed fields the concrete binding tracks.
     */
    protected FragmentTextInteractionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutSendMessBinding layout, RecyclerView rvBarToutiao, SmartRefreshLayout srlToutiao) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.rvBarToutiao = rvBarToutiao;
        this.srlToutiao = srlToutiao;
    }

    @NonNull
    public static FragmentTextInteractionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTextInteractionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, typed here by the generic
        // parameter.
        return ViewDataBinding.<FragmentTextInteractionBinding>inflateInternal(inflater, R.layout.fragment_text_interaction, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTextInteractionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTextInteractionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the result is never attached to a parent.
        return ViewDataBinding.<FragmentTextInteractionBinding>inflateInternal(inflater, R.layout.fragment_text_interaction, null, false, component);
    }

    public static FragmentTextInteractionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTextInteractionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an existing view that was inflated from this layout and casts the result; the
        // component is passed through unchanged.
        return (FragmentTextInteractionBinding)bind(component, view, R.layout.fragment_text_interaction);
    }
}
