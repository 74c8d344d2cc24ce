/*
 * Holds the views of the fragment_text_better layout: a LinearLayout root with a RecyclerView and
 * a SmartRefreshLayout. inflate creates the view tree and hands it to bind, which looks up both
 * children by id and throws naming the first one that is missing.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public final class FragmentTextBetterBinding implements ViewBinding {

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    private final LinearLayout rootView;

    public final RecyclerView rvBarToutiao;
    public final SmartRefreshLayout srlToutiao;

    private FragmentTextBetterBinding(LinearLayout rootView, RecyclerView rvBarToutiao,
                                      SmartRefreshLayout srlToutiao) {
        this.rootView = rootView;
        this.rvBarToutiao = rvBarToutiao;
        this.srlToutiao = srlToutiao;
    }

    public static FragmentTextBetterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTextBetterBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // The layout is inflated unattached and added manually, so a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_text_better, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTextBetterBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The list is looked up before the refresh layout, so when both are absent the error names
        // rv_bar_toutiao.
        missingId: {
            id = R.id.rv_bar_toutiao;
            RecyclerView rvBarToutiao = ViewBindings.findChildViewById(rootView, id);
            if (rvBarToutiao == null) {
                break missingId;
            }

            id = R.id.srl_toutiao;
            SmartRefreshLayout srlToutiao = ViewBindings.findChildViewById(rootView, id);
            if (srlToutiao == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout.
            return new FragmentTextBetterBinding((LinearLayout) rootView, rvBarToutiao,
                    srlToutiao);
        }
        // Turns the id of the failed lookup into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
