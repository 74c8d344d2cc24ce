/*
 * Binds eight views of a PageLiveDetail screen, including a UIGSYVideoPlayer, a CountdownView and
 * an UltraViewPager, to its fields, and clears them on unbind. Lookups run in the constructor
 * against a source view and throw if an id is missing or of the wrong type. unbind nulls the
 * fields and the target, and a second unbind throws.
 */
package com.rentetia.fortune.mvp.ui.activity.live;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.countdown.CountdownView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.widget.UIGSYVideoPlayer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PageLiveDetail_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as spent.
     */
    private PageLiveDetail target;

    @UiThread
    public PageLiveDetail_ViewBinding(PageLiveDetail target) {
        // Takes the window's decor view as the root, so the content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PageLiveDetail_ViewBinding(PageLiveDetail target, View source) {
        this.target = target;

        target.miCenterTab = Utils.findRequiredViewAsType(source, R.id.mi_center_tab, "field 'miCenterTab'", MagicIndicator.class);
        target.uvLivePanel = Utils.findRequiredViewAsType(source, R.id.uv_live_panel, "field 'uvLivePanel'", UltraViewPager.class);
        target.gsyLivePlayer = Utils.findRequiredViewAsType(source, R.id.gsy_live_player, "field 'gsyLivePlayer'", UIGSYVideoPlayer.class);
        target.llContentData = Utils.findRequiredViewAsType(source, R.id.ll_content_data, "field 'llContentData'", LinearLayout.class);
        target.llNotStartPanel = Utils.findRequiredViewAsType(source, R.id.ll_not_start_panel, "field 'llNotStartPanel'", LinearLayout.class);
        target.clContentView = Utils.findRequiredViewAsType(source, R.id.cl_content_view, "field 'clContentView'", CoordinatorLayout.class);
        // vwTopBar is taken as a plain View, with no type check.
        target.vwTopBar = Utils.findRequiredView(source, R.id.vw_top_bar, "field 'vwTopBar'");
        target.cvLiveStart = Utils.findRequiredViewAsType(source, R.id.cv_live_start, "field 'cvLiveStart'", CountdownView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageLiveDetail target = this.target;
        // Guards against a second unbind, which would otherwise find nothing to clear.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.miCenterTab = null;
        target.uvLivePanel = null;
        target.gsyLivePlayer = null;
        target.llContentData = null;
        target.llNotStartPanel = null;
        target.clContentView = null;
        target.vwTopBar = null;
        target.cvLiveStart = null;
    }
}
