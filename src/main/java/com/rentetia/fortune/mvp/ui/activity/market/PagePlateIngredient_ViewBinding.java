/*
 * Binds the four layout views of PagePlateIngredient to its fields and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view. unbind works
 * once: it drops the target reference and nulls each bound field.
 */
package com.rentetia.fortune.mvp.ui.activity.market;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class PagePlateIngredient_ViewBinding implements Unbinder {
    private PagePlateIngredient target;

    @UiThread
    public PagePlateIngredient_ViewBinding(PagePlateIngredient target) {
        // Uses the whole window's decor view, so the ids are searched in the activity's full view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PagePlateIngredient_ViewBinding(PagePlateIngredient target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the given field, when the id
        // is missing or the view has another type.
        target.rvOptionList = Utils.findRequiredViewAsType(source, R.id.rv_option_list, "field 'rvOptionList'", RecyclerView.class);
        target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
        target.tvStockNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_stock_newprice, "field 'tvStockNewPrice'", TextView.class);
        target.tvToBottomFloat = Utils.findRequiredViewAsType(source, R.id.tv_tobottom_float, "field 'tvToBottomFloat'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PagePlateIngredient target = this.target;
        // The target is cleared before the fields are, so a second unbind call always reaches this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOptionList = null;
        target.srLayoutRefresh = null;
        target.tvStockNewPrice = null;
        target.tvToBottomFloat = null;
    }
}
