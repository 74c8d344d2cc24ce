/*
 * Inflates the guide_new_03 layout and wraps its RelativeLayout root. The layout has no named
 * child views, so the binding holds only the root. Both inflate overloads end in bind, which casts
 * the root.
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

public final class GuideNew03Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private GuideNew03Binding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideNew03Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideNew03Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params. Attaching
        // happens below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.guide_new_03, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideNew03Binding bind(@NonNull View rootView) {
        // The annotation is not enforced at runtime, so null is rejected here with a named
        // NullPointerException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new GuideNew03Binding((RelativeLayout) rootView);
    }
}
