/*
 * Binds the popup_index_method layout, whose root is an RCLinearLayout holding one RecyclerView
 * found by the id rv. Callers get an instance from inflate or bind. bind returns only when rv
 * exists; otherwise it throws a NullPointerException that names that id.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.rentetia.lib.util.roundcorners.RCLinearLayout;

public final class PopupIndexMethodBinding implements ViewBinding {
    @NonNull
    private final RCLinearLayout rootView;

    @NonNull
    public final RecyclerView rv;

    private PopupIndexMethodBinding(@NonNull RCLinearLayout rootView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    /**
     * Returns the root with its RCLinearLayout type, so callers can use that class's own methods
     * without a cast.
     */
    @Override
    @NonNull
    public RCLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupIndexMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupIndexMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag defers attaching; the addView below does it only when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_index_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupIndexMethodBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root element is not an RCLinearLayout.
            return new PopupIndexMethodBinding((RCLinearLayout) rootView, rv);
        }
        // With a single lookup, the only way to reach this line is a missing rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
