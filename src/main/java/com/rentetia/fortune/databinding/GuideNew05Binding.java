/*
 * Inflates the guide_new_05 layout and stores its RelativeLayout root, the only view the binding
 * exposes. Each inflate path ends in bind, which casts the root and builds the binding.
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

public final class GuideNew05Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private GuideNew05Binding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideNew05Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideNew05Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets parent supply layout params without attaching. Attaching is done
        // manually below and needs a non-null parent.
        View root = inflater.inflate(R.layout.guide_new_05, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideNew05Binding bind(@NonNull View rootView) {
        // This explicit null check runs before the cast, since the non-null annotation is not
        // enforced.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new GuideNew05Binding((RelativeLayout) rootView);
    }
}
