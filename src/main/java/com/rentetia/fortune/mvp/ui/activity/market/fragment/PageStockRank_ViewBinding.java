/*
 * Butter Knife binding that sets rvAmountListView from the view with id rv_amount_list when it is
 * constructed, and clears that field again in unbind.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class PageStockRank_ViewBinding implements Unbinder {
    private PageStockRank target;

    @UiThread
    public PageStockRank_ViewBinding(PageStockRank target, View source) {
        this.target = target;

        target.rvAmountListView = Utils.findRequiredViewAsType(source, R.id.rv_amount_list, "field 'rvAmountListView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageStockRank target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAmountListView = null;
    }
}
