/*
 * Inflates home_channel_gridview, whose root is itself a GridView, and keeps only that root. There
 * are no named children to look up.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentetia.fortune.R;

public final class HomeChannelGridviewBinding implements ViewBinding {
    @NonNull
    private final GridView rootView;

    private HomeChannelGridviewBinding(@NonNull GridView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public GridView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeChannelGridviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeChannelGridviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and then attaches manually, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.home_channel_gridview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeChannelGridviewBinding bind(@NonNull View rootView) {
        // The explicit null check gives a clear NullPointerException before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view passed in is not a GridView.
        return new HomeChannelGridviewBinding((GridView) rootView);
    }
}
