/*
 * Wraps the inflated activity_mfr_message tree, whose only exposed view is its ConstraintLayout
 * root. inflate builds the tree from the layout and passes its root to bind, which rejects null
 * and casts the root.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rentetia.fortune.R;

public final class ActivityMfrMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityMfrMessageBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMfrMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMfrMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the layout's own root; attachToParent true
        // then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_mfr_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMfrMessageBinding bind(@NonNull View rootView) {
        // Explicit check, since there are no child lookups here that would fail on null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given root is not a ConstraintLayout.
        return new ActivityMfrMessageBinding((ConstraintLayout) rootView);
    }
}
