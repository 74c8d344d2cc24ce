/*
 * Wraps the fragment_sub_manager layout, a FrameLayout root holding one RecyclerView. inflate
 * creates the view tree and passes it to bind, which requires the RecyclerView and throws with its
 * resource name when it is absent.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

public final class FragmentSubManagerBinding implements ViewBinding {

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    private final FrameLayout rootView;

    public final RecyclerView rv;

    private FragmentSubManagerBinding(FrameLayout rootView, RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    public static FragmentSubManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSubManagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the view is added to it
        // after inflation.
        View root = inflater.inflate(R.layout.fragment_sub_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSubManagerBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With only one lookup, the error path can only ever name rv.
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout.
            return new FragmentSubManagerBinding((FrameLayout) rootView, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
