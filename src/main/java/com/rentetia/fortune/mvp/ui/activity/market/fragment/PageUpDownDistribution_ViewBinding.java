/*
 * Butter Knife binding that looks up the required OrDistributionView with id od_up_down for
 * odUpDown when constructed, and sets that field back to null in unbind.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.widget.module.OrDistributionView;

public class PageUpDownDistribution_ViewBinding implements Unbinder {
    private PageUpDownDistribution target;

    @UiThread
    public PageUpDownDistribution_ViewBinding(PageUpDownDistribution target, View source) {
        this.target = target;

        target.odUpDown = Utils.findRequiredViewAsType(source, R.id.od_up_down, "field 'odUpDown'", OrDistributionView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageUpDownDistribution target = this.target;
        // Calling unbind a second time throws IllegalStateException, since the first call already
        // released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.odUpDown = null;
    }
}
