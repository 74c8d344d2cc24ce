/*
 * Binds the popup_minute_select layout: a LinearLayout root with five LinearLayout children found
 * by id. inflate always hands off to bind. bind checks ll_fifty_min, ll_five_min, ll_one_min,
 * ll_sixty_min and ll_thirty_min in that order, and returns a binding only when all five are
 * present. Any absent id stops bind with a NullPointerException that names the first one missing.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class PopupMinuteSelectBinding implements ViewBinding {
    /**
     * The root is private; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * All five fields share the LinearLayout type, so if two ids were swapped in the XML, bind
     * would still succeed, with each field pointing at the other element.
     */
    @NonNull
    public final LinearLayout llFiftyMin;

    @NonNull
    public final LinearLayout llFiveMin;

    @NonNull
    public final LinearLayout llOneMin;

    @NonNull
    public final LinearLayout llSixtyMin;

    @NonNull
    public final LinearLayout llThirtyMin;

    /**
     * The constructor is private, so instances exist only after bind has found all five children.
     */
    private PopupMinuteSelectBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llFiftyMin, @NonNull LinearLayout llFiveMin,
            @NonNull LinearLayout llOneMin, @NonNull LinearLayout llSixtyMin,
            @NonNull LinearLayout llThirtyMin) {
        this.rootView = rootView;
        this.llFiftyMin = llFiftyMin;
        this.llFiveMin = llFiveMin;
        this.llOneMin = llOneMin;
        this.llSixtyMin = llSixtyMin;
        this.llThirtyMin = llThirtyMin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMinuteSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Because no parent is passed, the root's layout_ attributes from the XML are not applied
        // until a container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMinuteSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching; parent, when non-null, only supplies
        // layout params here.
        View root = inflater.inflate(R.layout.popup_minute_select, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMinuteSelectBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The check order decides the reported id: if ll_fifty_min and ll_one_min are both
            // missing, the exception names ll_fifty_min.
            id = R.id.ll_fifty_min;
            LinearLayout llFiftyMin = ViewBindings.findChildViewById(rootView, id);
            if (llFiftyMin == null) {
                break missingId;
            }

            id = R.id.ll_five_min;
            LinearLayout llFiveMin = ViewBindings.findChildViewById(rootView, id);
            if (llFiveMin == null) {
                break missingId;
            }

            id = R.id.ll_one_min;
            LinearLayout llOneMin = ViewBindings.findChildViewById(rootView, id);
            if (llOneMin == null) {
                break missingId;
            }

            id = R.id.ll_sixty_min;
            LinearLayout llSixtyMin = ViewBindings.findChildViewById(rootView, id);
            if (llSixtyMin == null) {
                break missingId;
            }

            id = R.id.ll_thirty_min;
            LinearLayout llThirtyMin = ViewBindings.findChildViewById(rootView, id);
            if (llThirtyMin == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout, or it throws
            // ClassCastException.
            return new PopupMinuteSelectBinding((LinearLayout) rootView, llFiftyMin, llFiveMin,
                    llOneMin, llSixtyMin, llThirtyMin);
        }
        // Reached only through a break, with id still holding the first missing child's id, which
        // getResourceName turns into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
