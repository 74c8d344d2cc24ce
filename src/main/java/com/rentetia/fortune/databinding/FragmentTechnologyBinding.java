/*
 * Wraps the fragment_technology layout, whose only reference is its FrameLayout root. inflate
 * creates the view tree and bind wraps it without any child lookups.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.rentetia.fortune.R;

public final class FragmentTechnologyBinding implements ViewBinding {

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    private final FrameLayout rootView;

    private FragmentTechnologyBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static FragmentTechnologyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTechnologyBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_technology, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTechnologyBinding bind(View rootView) {
        // With no child lookups to fail, this explicit check is the only guard, and it rejects a
        // null root before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a FrameLayout.
        return new FragmentTechnologyBinding((FrameLayout) rootView);
    }
}
