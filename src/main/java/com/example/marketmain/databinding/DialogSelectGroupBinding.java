/*
 * Gives typed access to the views of the dialog_select_group layout: the title, the content
 * column, the create-group row, the group list, and the cancel and confirm buttons inside a base
 * frame. Static inflate methods build that layout and bind methods wrap an existing tree from it.
 * Both paths delegate to ViewDataBinding, which returns the concrete subclass with all final
 * fields set. A caller typically fills rvGroup and reacts to the two buttons through the returned
 * object.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.R;
import com.rentetia.lib.util.roundcorners.RCTextView;

/**
 * Abstract, so instances only come from the subclass that maps the views into these fields.
 */
public abstract class DialogSelectGroupBinding extends ViewDataBinding {
    @NonNull
    public final RCTextView btCancel;

    @NonNull
    public final RCTextView btConfirm;

    @NonNull
    public final FrameLayout flBase;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RelativeLayout rlCreateGroup;

    @NonNull
    public final RecyclerView rvGroup;

    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass supplies these views in exactly this parameter order from its mapped array, so
     * both must change together.
     */
    protected DialogSelectGroupBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RCTextView btCancel, RCTextView btConfirm, FrameLayout flBase,
            LinearLayout llContent, RelativeLayout rlCreateGroup, RecyclerView rvGroup,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCancel = btCancel;
        this.btConfirm = btConfirm;
        this.flBase = flBase;
        this.llContent = llContent;
        this.rlCreateGroup = rlCreateGroup;
        this.rvGroup = rvGroup;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers without a custom DataBindingComponent never have
        // to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only provides layout parameters and gets no child
        // added.
        return ViewDataBinding.<DialogSelectGroupBinding>inflateInternal(inflater, R.layout.dialog_select_group, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The caller must add the returned root to a container, because nothing is attached here.
        return ViewDataBinding.<DialogSelectGroupBinding>inflateInternal(inflater, R.layout.dialog_select_group, null, false, component);
    }

    public static DialogSelectGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSelectGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout. The cast assumes the binding found or created
        // for it is of this type.
        return (DialogSelectGroupBinding)bind(component, view, R.layout.dialog_select_group);
    }
}
