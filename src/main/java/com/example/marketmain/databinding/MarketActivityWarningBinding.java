/*
 * Holds typed references to the views of the market_activity_warning layout, so callers reach them
 * through fields instead of repeated lookups. An instance comes from inflate, which inflates the
 * layout and passes its root to bind, or from bind on a root that is already inflated. bind
 * resolves six child ids in a fixed order and builds the object only when every one is found, so
 * each public field is non-null for the life of the instance. The first absent id ends bind with a
 * NullPointerException that names it.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.marketmain.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MarketActivityWarningBinding implements ViewBinding {
    /**
     * Top view of the inflated layout; it stays private and is exposed only through getRoot, typed
     * as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btMyWarning;

    @NonNull
    public final ImageView ivBackLast;

    @NonNull
    public final Layer layer2;

    @NonNull
    public final MagicIndicator miCenterTab;

    @NonNull
    public final Space spaceBackLine;

    @NonNull
    public final ViewPager2 vp2;

    /**
     * The constructor is private, so instances come only from bind, after every lookup has
     * succeeded.
     */
    private MarketActivityWarningBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btMyWarning, @NonNull ImageView ivBackLast, @NonNull Layer layer2,
            @NonNull MagicIndicator miCenterTab, @NonNull Space spaceBackLine,
            @NonNull ViewPager2 vp2) {
        this.rootView = rootView;
        this.btMyWarning = btMyWarning;
        this.ivBackLast = ivBackLast;
        this.layer2 = layer2;
        this.miCenterTab = miCenterTab;
        this.spaceBackLine = spaceBackLine;
        this.vp2 = vp2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketActivityWarningBinding inflate(@NonNull LayoutInflater inflater) {
        // Because no parent is given, the root's layout_ attributes from the XML are not applied,
        // and a container that adds this root later gives it its own default params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketActivityWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from that parent,
        // while false defers attaching so the optional addView below does it.
        View root = inflater.inflate(R.layout.market_activity_warning, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketActivityWarningBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bt_my_warning;
            TextView btMyWarning = ViewBindings.findChildViewById(rootView, id);
            if (btMyWarning == null) {
                break missingId;
            }

            id = R.id.iv_back_last;
            ImageView ivBackLast = ViewBindings.findChildViewById(rootView, id);
            if (ivBackLast == null) {
                break missingId;
            }

            id = R.id.layer2;
            Layer layer2 = ViewBindings.findChildViewById(rootView, id);
            if (layer2 == null) {
                break missingId;
            }

            id = R.id.mi_center_tab;
            MagicIndicator miCenterTab = ViewBindings.findChildViewById(rootView, id);
            if (miCenterTab == null) {
                break missingId;
            }

            id = R.id.space_back_line;
            Space spaceBackLine = ViewBindings.findChildViewById(rootView, id);
            if (spaceBackLine == null) {
                break missingId;
            }

            id = R.id.vp_2;
            ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
            if (vp2 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new MarketActivityWarningBinding((ConstraintLayout) rootView, btMyWarning,
                    ivBackLast, layer2, miCenterTab, spaceBackLine, vp2);
        }
        // This line is reached only through a break. For example, if iv_back_last is absent,
        // bt_my_warning was already found, id still holds R.id.iv_back_last, and the message ends
        // with its resource name in package:id/iv_back_last form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
