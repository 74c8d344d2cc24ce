/*
 * Binds the fields of PagePlateMainFragment to views in an inflated layout, and later releases
 * them. The constructor finds each required view by resource id and writes it, cast to the field's
 * type, into the fragment. unbind forgets the target and then sets each of those fields to null.
 * unbind works once only, because a second call finds no target and throws.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class PagePlateMainFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind; that null is what marks the bindings as cleared.
     */
    private PagePlateMainFragment target;

    @UiThread
    public PagePlateMainFragment_ViewBinding(PagePlateMainFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup fail, with the quoted field name
        // in the error message.
        target.rvStockInfo = Utils.findRequiredViewAsType(source, R.id.rv_stock_info, "field 'rvStockInfo'", RecyclerView.class);
        target.llStockCode = Utils.findRequiredViewAsType(source, R.id.ll_stock_code, "field 'llStockCode'", LinearLayout.class);
        target.imgZd = Utils.findRequiredViewAsType(source, R.id.img_zd, "field 'imgZd'", ImageView.class);
        target.llXdjs = Utils.findRequiredViewAsType(source, R.id.ll_xdjs, "field 'llXdjs'", LinearLayout.class);
        target.llSzjs = Utils.findRequiredViewAsType(source, R.id.ll_szjs, "field 'llSzjs'", LinearLayout.class);
        target.imgXdjs = Utils.findRequiredViewAsType(source, R.id.img_xdjs, "field 'imgXdjs'", ImageView.class);
        target.llZllc = Utils.findRequiredViewAsType(source, R.id.ll_zllc, "field 'llZllc'", LinearLayout.class);
        target.imgZllc = Utils.findRequiredViewAsType(source, R.id.img_zllc, "field 'imgZllc'", ImageView.class);
        target.srRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PagePlateMainFragment target = this.target;
        // A repeated unbind throws IllegalStateException instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvStockInfo = null;
        target.llStockCode = null;
        target.imgZd = null;
        target.llXdjs = null;
        target.llSzjs = null;
        target.imgXdjs = null;
        target.llZllc = null;
        target.imgZllc = null;
        target.srRefreshLayout = null;
    }
}
