/*
 * Assigns the view fields of TabOptionalFragment from a root view by resource id, and on unbind
 * clears every one of them so the fragment keeps no reference to that view tree. The constructor
 * must run only once the layout holding all these ids exists, since any missing id makes it throw.
 * unbind may be called only once per binding.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class TabOptionalFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; its null value afterwards is what marks the binding as cleared.
     */
    private TabOptionalFragment target;

    /**
     * Annotated to run on the UI thread; source is the root searched for every id below.
     */
    @UiThread
    public TabOptionalFragment_ViewBinding(TabOptionalFragment target, View source) {
        this.target = target;

        // Each call finds the view by id, casts it to the given class, and fails with an error
        // naming the field if the id is missing or the type differs.
        target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
        target.rvOptionList = Utils.findRequiredViewAsType(source, R.id.rv_option_list, "field 'rvOptionList'", RecyclerView.class);
        target.rvHotMarket = Utils.findRequiredViewAsType(source, R.id.rv_hot_market, "field 'rvHotMarket'", RecyclerView.class);
        target.llBottomContent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_content, "field 'llBottomContent'", LinearLayout.class);
        target.clBottomView = Utils.findRequiredViewAsType(source, R.id.cl_bottom_view, "field 'clBottomView'", ConstraintLayout.class);
        target.clContentView = Utils.findRequiredViewAsType(source, R.id.cl_content_view, "field 'clContentView'", ConstraintLayout.class);
        target.clMarketInfo = Utils.findRequiredViewAsType(source, R.id.cl_market_info, "field 'clMarketInfo'", ConstraintLayout.class);
        // Pairing is by the R.id constant alone, not by name. The id tv_stock_newprice feeds
        // tvStockNewPrice and tv_tobottom_float feeds tvToBottomFloat, so renaming a field or an
        // id means changing this line to match.
        target.tvStockNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_stock_newprice, "field 'tvStockNewPrice'", TextView.class);
        target.tvToBottomFloat = Utils.findRequiredViewAsType(source, R.id.tv_tobottom_float, "field 'tvToBottomFloat'", TextView.class);
        target.tvChangeMore = Utils.findRequiredViewAsType(source, R.id.tv_change_more, "field 'tvChangeMore'", TextView.class);
        target.ivPackUp = Utils.findRequiredViewAsType(source, R.id.iv_pack_up, "field 'ivPackUp'", ImageView.class);
        target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
        target.tvPriceChangeRate = Utils.findRequiredViewAsType(source, R.id.tv_price_change_rate, "field 'tvPriceChangeRate'", TextView.class);
        target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
        target.tvPriceChange = Utils.findRequiredViewAsType(source, R.id.tv_price_change, "field 'tvPriceChange'", TextView.class);
        // The class argument must be assignable to the field's declared type in the fragment, or
        // this line does not compile.
        target.llFund = Utils.findRequiredViewAsType(source, R.id.ll_fund, "field 'llFund'", LinearLayout.class);
        target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
        target.llPublicNews = Utils.findRequiredViewAsType(source, R.id.ll_public_news, "field 'llPublicNews'", LinearLayout.class);
        target.llResearch = Utils.findRequiredViewAsType(source, R.id.ll_research, "field 'llResearch'", LinearLayout.class);
        target.tvIndexName = Utils.findRequiredViewAsType(source, R.id.tv_index_name, "field 'tvIndexName'", TextView.class);
        target.tvIndexPrice = Utils.findRequiredViewAsType(source, R.id.tv_index_price, "field 'tvIndexPrice'", TextView.class);
        target.tvIndexRate = Utils.findRequiredViewAsType(source, R.id.tv_index_rate, "field 'tvIndexRate'", TextView.class);
        target.tvCancelSort = Utils.findRequiredViewAsType(source, R.id.tv_cancel_sort, "field 'tvCancelSort'", TextView.class);
        target.clIndexContent = Utils.findRequiredViewAsType(source, R.id.cl_index_content, "field 'clIndexContent'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabOptionalFragment target = this.target;
        // Throws on a second call instead of silently clearing a binding that is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old views while the fragment
        // object lives on. The fields cleared here must match those set in the constructor.
        target.srLayoutRefresh = null;
        target.rvOptionList = null;
        target.rvHotMarket = null;
        target.llBottomContent = null;
        target.clBottomView = null;
        target.clContentView = null;
        target.clMarketInfo = null;
        target.tvStockNewPrice = null;
        target.tvToBottomFloat = null;
        target.tvChangeMore = null;
        target.ivPackUp = null;
        target.tvStockName = null;
        target.tvPriceChangeRate = null;
        target.tvNewPrice = null;
        target.tvPriceChange = null;
        target.llFund = null;
        target.llNews = null;
        target.llPublicNews = null;
        target.llResearch = null;
        target.tvIndexName = null;
        target.tvIndexPrice = null;
        target.tvIndexRate = null;
        target.tvCancelSort = null;
        target.clIndexContent = null;
    }
}
