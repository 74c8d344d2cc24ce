/*
 * Inflates home_channel_dot and binds its LinearLayout root plus the required child vDot. The
 * inflate overloads route into bind, which fails fast if the child is absent rather than returning
 * a binding with a null field.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

public final class HomeChannelDotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View vDot;

    private HomeChannelDotBinding(@NonNull LinearLayout rootView, @NonNull View vDot) {
        this.rootView = rootView;
        this.vDot = vDot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeChannelDotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeChannelDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred, so the inflater only reads layout params from parent. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.home_channel_dot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeChannelDotBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            id = R.id.v_dot;
            View vDot = ViewBindings.findChildViewById(rootView, id);
            if (vDot == null) {
                break missingId;
            }

            return new HomeChannelDotBinding((LinearLayout) rootView, vDot);
        }
        // Turns the saved numeric ID into its resource name. For example, a layout without v_dot
        // yields a message ending in the full name of R.id.v_dot.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
