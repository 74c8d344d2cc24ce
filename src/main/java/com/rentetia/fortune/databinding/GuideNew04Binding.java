/*
 * Inflates the guide_new_04 layout and keeps its RelativeLayout root as the binding's only view.
 * No child views are looked up. The two inflate overloads both pass through bind, which casts the
 * root.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentetia.fortune.R;

public final class GuideNew04Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private GuideNew04Binding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideNew04Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideNew04Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view to parent afterwards. When attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.guide_new_04, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideNew04Binding bind(@NonNull View rootView) {
        // Fails early with a clear NullPointerException before the cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new GuideNew04Binding((RelativeLayout) rootView);
    }
}
