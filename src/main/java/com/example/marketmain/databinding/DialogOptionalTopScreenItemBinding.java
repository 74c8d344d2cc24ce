/*
 * Wraps the dialog_optional_top_screen_item layout, whose top view is itself the RCTextView
 * button, so rootView and btMarket hold the same object. inflate creates that view and bind wraps
 * an existing one. Nothing is rebound after creation.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.marketmain.R;
import com.rentetia.lib.util.roundcorners.RCTextView;

public final class DialogOptionalTopScreenItemBinding implements ViewBinding {
    @NonNull
    private final RCTextView rootView;

    @NonNull
    public final RCTextView btMarket;

    private DialogOptionalTopScreenItemBinding(@NonNull RCTextView rootView,
            @NonNull RCTextView btMarket) {
        this.rootView = rootView;
        this.btMarket = btMarket;
    }

    @Override
    @NonNull
    public RCTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOptionalTopScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view gets no parent layout parameters until a caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOptionalTopScreenItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so the parent only supplies layout parameters.
        // If attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_optional_top_screen_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOptionalTopScreenItemBinding bind(@NonNull View rootView) {
        // The explicit check makes a null argument fail at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not an RCTextView.
        RCTextView btMarket = (RCTextView) rootView;

        return new DialogOptionalTopScreenItemBinding((RCTextView) rootView, btMarket);
    }
}
