/*
 * Binds the CheckBox and TextView of the item_select_group layout under a ConstraintLayout root.
 * Both inflate methods inflate the layout and pass its root to bind. bind finds the two children
 * by ID and throws NullPointerException naming the first one absent.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class ItemSelectGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The binding holds no state of its own. The checked state lives only in this CheckBox and
     * stays as it is until changed through this field or by the user.
     */
    @NonNull
    public final CheckBox cbGroup;

    @NonNull
    public final TextView tvGroupName;

    private ItemSelectGroupBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbGroup,
            @NonNull TextView tvGroupName) {
        this.rootView = rootView;
        this.cbGroup = cbGroup;
        this.tvGroupName = tvGroupName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params. Attaching is done by addView below,
        // which throws when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_select_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectGroupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // cb_group is looked up first, so it is the ID reported when both views are missing.
        missingId: {
            id = R.id.cb_group;
            CheckBox cbGroup = ViewBindings.findChildViewById(rootView, id);
            if (cbGroup == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemSelectGroupBinding((ConstraintLayout) rootView, cbGroup, tvGroupName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
