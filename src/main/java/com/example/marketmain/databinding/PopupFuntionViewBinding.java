/*
 * Binds the popup_funtion_view layout to four typed fields: a close ImageView, a RecyclerView, a
 * title TextView and a plain View. Both inflate paths lead into bind, which checks each id in
 * declaration order. bind builds the binding only when all four exist, so callers can use the
 * fields without null checks. A missing id raises a NullPointerException that carries that id's
 * resource name.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class PopupFuntionViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClosePanel;

    @NonNull
    public final RecyclerView rvFunctionList;

    @NonNull
    public final TextView tvFunctionTitle;

    /**
     * The field is typed only as View, so any widget class that has the vw_line_model id passes
     * the lookup.
     */
    @NonNull
    public final View vwLineModel;

    private PopupFuntionViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClosePanel, @NonNull RecyclerView rvFunctionList,
            @NonNull TextView tvFunctionTitle, @NonNull View vwLineModel) {
        this.rootView = rootView;
        this.ivClosePanel = ivClosePanel;
        this.rvFunctionList = rvFunctionList;
        this.tvFunctionTitle = tvFunctionTitle;
        this.vwLineModel = vwLineModel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupFuntionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are not applied until
        // some container adds the view with its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupFuntionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching, even when parent is non-null;
        // attaching happens only in the next step.
        View root = inflater.inflate(R.layout.popup_funtion_view, parent, false);
        if (attachToParent) {
            // Calling this with attachToParent true and a null parent throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupFuntionViewBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_close_panel;
            ImageView ivClosePanel = ViewBindings.findChildViewById(rootView, id);
            if (ivClosePanel == null) {
                break missingId;
            }

            id = R.id.rv_function_list;
            RecyclerView rvFunctionList = ViewBindings.findChildViewById(rootView, id);
            if (rvFunctionList == null) {
                break missingId;
            }

            id = R.id.tv_function_title;
            TextView tvFunctionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFunctionTitle == null) {
                break missingId;
            }

            id = R.id.vw_line_model;
            View vwLineModel = ViewBindings.findChildViewById(rootView, id);
            if (vwLineModel == null) {
                break missingId;
            }

            // The cast demands a ConstraintLayout root, which matches the type getRoot reports.
            return new PopupFuntionViewBinding((ConstraintLayout) rootView, ivClosePanel,
                    rvFunctionList, tvFunctionTitle, vwLineModel);
        }
        // For instance, a layout without tv_function_title passes the first two checks and leaves
        // id at R.id.tv_function_title, so the thrown message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
