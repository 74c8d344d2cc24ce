/*
 * Links the four view fields of TabMarketFragment to the views with matching ids inside a given
 * root view, and clears them again on unbind.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;
import com.rentetia.fortune.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TabMarketFragment_ViewBinding implements Unbinder {
    private TabMarketFragment target;

    @UiThread
    public TabMarketFragment_ViewBinding(TabMarketFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has the wrong class, and
        // the quoted field name appears in that error.
        target.miCenterTab = Utils.findRequiredViewAsType(source, R.id.mi_center_tab, "field 'miCenterTab'", MagicIndicator.class);
        target.uvMarketPanel = Utils.findRequiredViewAsType(source, R.id.uv_market_panel, "field 'uvMarketPanel'", UltraViewPager.class);
        target.vwTopBar = Utils.findRequiredView(source, R.id.vw_top_bar, "field 'vwTopBar'");
        target.ivSearchMarker = Utils.findRequiredViewAsType(source, R.id.iv_search_marker, "field 'ivSearchMarker'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabMarketFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.miCenterTab = null;
        target.uvMarketPanel = null;
        target.vwTopBar = null;
        target.ivSearchMarker = null;
    }
}
