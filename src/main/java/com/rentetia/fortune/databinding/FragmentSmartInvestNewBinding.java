/*
 * Holds typed references to the views of the fragment_smart_invest_new layout: a ConstraintLayout
 * root with a message frame, a search icon, a tab indicator, a message count, a ViewPager and two
 * plain views. inflate builds the view tree and passes it to bind, which looks up each required
 * child by id in a fixed order and throws on the first one that is absent. Instances are only
 * created through bind, so every public field refers to a view that was found.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rentetia.fortune.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentSmartInvestNewBinding implements ViewBinding {

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    private final ConstraintLayout rootView;

    public final FrameLayout flMessage;
    public final ImageView ivInvestSearch;
    public final MagicIndicator miCenterTab;
    public final TextView tvMessageCount;
    public final ViewPager vpOptional;
    public final View vwBottomLine;
    public final View vwTopBar;

    private FragmentSmartInvestNewBinding(ConstraintLayout rootView, FrameLayout flMessage,
                                          ImageView ivInvestSearch, MagicIndicator miCenterTab,
                                          TextView tvMessageCount, ViewPager vpOptional,
                                          View vwBottomLine, View vwTopBar) {
        this.rootView = rootView;
        this.flMessage = flMessage;
        this.ivInvestSearch = ivInvestSearch;
        this.miCenterTab = miCenterTab;
        this.tvMessageCount = tvMessageCount;
        this.vpOptional = vpOptional;
        this.vwBottomLine = vwBottomLine;
        this.vwTopBar = vwTopBar;
    }

    /**
     * With no parent, the layout is inflated detached and nothing is attached.
     */
    public static FragmentSmartInvestNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSmartInvestNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        // The layout is always inflated unattached and added afterward, so bind receives the
        // layout's own root whichever flag is given. A null parent with attachToParent true fails
        // at addView.
        View root = inflater.inflate(R.layout.fragment_smart_invest_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSmartInvestNewBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the missing
        // view's id, which the code below turns into the error message.
        missingId: {
            id = R.id.fl_message;
            FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
            if (flMessage == null) {
                break missingId;
            }

            id = R.id.iv_invest_search;
            ImageView ivInvestSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivInvestSearch == null) {
                break missingId;
            }

            id = R.id.mi_center_tab;
            MagicIndicator miCenterTab = ViewBindings.findChildViewById(rootView, id);
            if (miCenterTab == null) {
                break missingId;
            }

            id = R.id.tv_message_count;
            TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageCount == null) {
                break missingId;
            }

            id = R.id.vp_optional;
            ViewPager vpOptional = ViewBindings.findChildViewById(rootView, id);
            if (vpOptional == null) {
                break missingId;
            }

            id = R.id.vw_bottom_line;
            View vwBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vwBottomLine == null) {
                break missingId;
            }

            id = R.id.vw_top_bar;
            View vwTopBar = ViewBindings.findChildViewById(rootView, id);
            if (vwTopBar == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new FragmentSmartInvestNewBinding((ConstraintLayout) rootView, flMessage,
                    ivInvestSearch, miCenterTab, tvMessageCount, vpOptional, vwBottomLine,
                    vwTopBar);
        }
        // Converts the numeric id into its resource name, so a missing ViewPager is reported by
        // its vp_optional name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
