/*
 * Binds the activity_person_option layout: a LinearLayout root holding a Switch with id
 * switch_push and a TextView with id tv. inflate builds the tree and passes its root to bind. bind
 * finds both views by id and returns a binding, or throws naming the first id it could not find.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

public final class ActivityPersonOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Switch switchPush;

    @NonNull
    public final TextView tv;

    private ActivityPersonOptionBinding(@NonNull LinearLayout rootView, @NonNull Switch switchPush,
            @NonNull TextView tv) {
        this.rootView = rootView;
        this.switchPush = switchPush;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the layout's own root rather than the parent;
        // attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_person_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonOptionBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the missing view: if switch_push
        // is present but tv is not, id is R.id.tv when the block exits.
        int id;
        missingId: {
            id = R.id.switch_push;
            // Returns null when no view under rootView has this id; a view of another class with
            // this id throws ClassCastException on assignment.
            Switch switchPush = ViewBindings.findChildViewById(rootView, id);
            if (switchPush == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // Reached only when both views were found; the root must be a LinearLayout or the cast
            // throws ClassCastException.
            return new ActivityPersonOptionBinding((LinearLayout) rootView, switchPush, tv);
        }
        // getResourceName turns the failing numeric id into its full resource name, so the
        // exception message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
