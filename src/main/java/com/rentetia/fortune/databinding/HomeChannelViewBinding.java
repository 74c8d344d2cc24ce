/*
 * Inflates home_channel_view and binds its RelativeLayout root to seven required children: five
 * LinearLayouts, llDot and a ViewPager. The inflate overloads end in bind, which looks the
 * children up in a fixed order. It either returns a fully populated binding or throws a
 * NullPointerException naming the first child it could not find. The fields are final and set once
 * in the private constructor.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rentetia.fortune.R;

public final class HomeChannelViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout ll21;

    @NonNull
    public final LinearLayout ll22;

    @NonNull
    public final LinearLayout ll31;

    @NonNull
    public final LinearLayout ll32;

    @NonNull
    public final LinearLayout ll33;

    @NonNull
    public final LinearLayout llDot;

    @NonNull
    public final ViewPager viewpager;

    private HomeChannelViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll21,
            @NonNull LinearLayout ll22, @NonNull LinearLayout ll31, @NonNull LinearLayout ll32,
            @NonNull LinearLayout ll33, @NonNull LinearLayout llDot,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.ll21 = ll21;
        this.ll22 = ll22;
        this.ll31 = ll31;
        this.ll32 = ll32;
        this.ll33 = ll33;
        this.llDot = llDot;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeChannelViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only provides layout params. A true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.home_channel_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeChannelViewBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        // Each step stores its ID in id before searching, so breaking out of this block leaves id
        // on the missing child.
        missingId: {
            id = R.id.ll_2_1;
            LinearLayout ll21 = ViewBindings.findChildViewById(rootView, id);
            if (ll21 == null) {
                break missingId;
            }

            id = R.id.ll_2_2;
            LinearLayout ll22 = ViewBindings.findChildViewById(rootView, id);
            if (ll22 == null) {
                break missingId;
            }

            // Order decides the error text. With ll_3_1 and viewpager both absent, the search
            // stops here and the message names only ll_3_1.
            id = R.id.ll_3_1;
            LinearLayout ll31 = ViewBindings.findChildViewById(rootView, id);
            if (ll31 == null) {
                break missingId;
            }

            id = R.id.ll_3_2;
            LinearLayout ll32 = ViewBindings.findChildViewById(rootView, id);
            if (ll32 == null) {
                break missingId;
            }

            id = R.id.ll_3_3;
            LinearLayout ll33 = ViewBindings.findChildViewById(rootView, id);
            if (ll33 == null) {
                break missingId;
            }

            id = R.id.ll_dot;
            LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
            if (llDot == null) {
                break missingId;
            }

            // The ViewPager is checked last, so its absence is reported only when all six
            // LinearLayouts were found.
            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The root is cast to RelativeLayout
            // here.
            return new HomeChannelViewBinding((RelativeLayout) rootView, ll21, ll22, ll31, ll32,
                    ll33, llDot, viewpager);
        }
        // Reached only through a break; resolves the failing ID to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
