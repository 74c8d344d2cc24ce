/*
 * Binds a PageSOPBuy instance to its layout with ButterKnife and wires its clicks. The constructor
 * fills the target's view fields and then attaches debounced listeners. The priceLess, priceAdd,
 * numLess and numAdd controls, the allIn, halfIn, onethreeIn and onefourIn controls, and the two
 * limit areas forward to target.onClick, while the ten quote rows forward to target.onClickPrice.
 * Every view that gets a listener is also kept in a field of this class, because unbind needs it
 * to remove the listener after the target's own fields are cleared. The constructor is marked for
 * the UI thread, and unbind may run only once.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvonix.sdk.simulation_trade.R;

public class PageSOPBuy_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null value here marks the binding as
   * already cleared.
   */
  private PageSOPBuy target;

  /**
   * Each of these twenty views carries a listener set by the constructor. Holding them here lets
   * unbind detach every listener even though the target's matching fields, where they exist, are
   * already null by then.
   */
  private View priceLessView;
  private View priceAddView;
  private View numLessView;
  private View numAddView;
  private View allInView;
  private View halfInView;
  private View onethreeInView;
  private View onefourInView;
  /**
   * The two limit areas and the ten quote rows below have no field on the target at all, so this
   * class holds the only reference it can later use to clear their listeners.
   */
  private View limitUpAreaView;
  private View limitDownAreaView;
  private View sellFiveView;
  private View sellFourView;
  private View sellThreeView;
  private View sellTwoView;
  private View sellOneView;
  private View buyOneView;
  private View buyTwoView;
  private View buyThreeView;
  private View buyFourView;
  private View buyFiveView;

  /**
   * Lookups run in source order, and each required one throws if its id is missing or the view has
   * the wrong class. A failure partway through leaves earlier target fields already set and
   * earlier listeners already attached.
   */
  @UiThread
  public PageSOPBuy_ViewBinding(final PageSOPBuy target, View source) {
    this.target = target;

    // Scratch holder reused for each view that needs both a typed field and a listener, so the
    // same instance is cast, stored and given the listener.
    View view;
    target.stockCode = Utils.findRequiredViewAsType(source, R.id.stock_code, "field 'stockCode'", EditText.class);
    // findRequiredView and castView are split so the untyped view can be kept for the listener and
    // for unbind, while the target field gets the TextView cast. The quoted text, naming both
    // field and method, appears in the error if the lookup fails.
    view = Utils.findRequiredView(source, R.id.priceLess, "field 'priceLess' and method 'onClick'");
    target.priceLess = Utils.castView(view, R.id.priceLess, "field 'priceLess'", TextView.class);
    priceLessView = view;
    // The listener forwards the clicked view rather than a fixed action, so the single
    // target.onClick receives whichever of its ten bound views was tapped and must tell them apart
    // itself. DebouncingOnClickListener ignores a click that arrives before the main thread has
    // re-enabled clicks after the previous one. target is final so this anonymous class can
    // capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.priceAdd, "field 'priceAdd' and method 'onClick'");
    target.priceAdd = Utils.castView(view, R.id.priceAdd, "field 'priceAdd'", TextView.class);
    priceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // limitDown and limitUp get no listener here; taps near the limit prices arrive through the
    // separate limitUp_area and limitDown_area views bound further down.
    target.limitDown = Utils.findRequiredViewAsType(source, R.id.limitDown, "field 'limitDown'", TextView.class);
    target.limitUp = Utils.findRequiredViewAsType(source, R.id.limitUp, "field 'limitUp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.numLess, "field 'numLess' and method 'onClick'");
    target.numLess = Utils.castView(view, R.id.numLess, "field 'numLess'", TextView.class);
    numLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.numAdd, "field 'numAdd' and method 'onClick'");
    target.numAdd = Utils.castView(view, R.id.numAdd, "field 'numAdd'", TextView.class);
    numAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.maxAvailableNum = Utils.findRequiredViewAsType(source, R.id.max_available_num, "field 'maxAvailableNum'", TextView.class);
    // allIn, halfIn, onethreeIn and onefourIn forward to the same target.onClick as the price and
    // quantity controls above, so that one method receives ten different views from this class.
    view = Utils.findRequiredView(source, R.id.all_in, "field 'allIn' and method 'onClick'");
    target.allIn = Utils.castView(view, R.id.all_in, "field 'allIn'", TextView.class);
    allInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.half_in, "field 'halfIn' and method 'onClick'");
    target.halfIn = Utils.castView(view, R.id.half_in, "field 'halfIn'", TextView.class);
    halfInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onethree_in, "field 'onethreeIn' and method 'onClick'");
    target.onethreeIn = Utils.castView(view, R.id.onethree_in, "field 'onethreeIn'", TextView.class);
    onethreeInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onefour_in, "field 'onefourIn' and method 'onClick'");
    target.onefourIn = Utils.castView(view, R.id.onefour_in, "field 'onefourIn'", TextView.class);
    onefourInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnDo is only stored; no listener is attached to it here, and unbind only nulls the field.
    target.btnDo = Utils.findRequiredViewAsType(source, R.id.btn_do, "field 'btnDo'", Button.class);
    // Price and quantity text for ten quote levels, bound from sell 5 down to sell 1 and then from
    // buy 1 up to buy 5, the same order as the clickable rows below.
    target.sell5Price = Utils.findRequiredViewAsType(source, R.id.sell_5_price, "field 'sell5Price'", TextView.class);
    target.sell5Num = Utils.findRequiredViewAsType(source, R.id.sell_5_num, "field 'sell5Num'", TextView.class);
    target.sell4Price = Utils.findRequiredViewAsType(source, R.id.sell_4_price, "field 'sell4Price'", TextView.class);
    target.sell4Num = Utils.findRequiredViewAsType(source, R.id.sell_4_num, "field 'sell4Num'", TextView.class);
    target.sell3Price = Utils.findRequiredViewAsType(source, R.id.sell_3_price, "field 'sell3Price'", TextView.class);
    target.sell3Num = Utils.findRequiredViewAsType(source, R.id.sell_3_num, "field 'sell3Num'", TextView.class);
    target.sell2Price = Utils.findRequiredViewAsType(source, R.id.sell_2_price, "field 'sell2Price'", TextView.class);
    target.sell2Num = Utils.findRequiredViewAsType(source, R.id.sell_2_num, "field 'sell2Num'", TextView.class);
    target.sell1Price = Utils.findRequiredViewAsType(source, R.id.sell_1_price, "field 'sell1Price'", TextView.class);
    target.sell1Num = Utils.findRequiredViewAsType(source, R.id.sell_1_num, "field 'sell1Num'", TextView.class);
    target.buy1Price = Utils.findRequiredViewAsType(source, R.id.buy_1_price, "field 'buy1Price'", TextView.class);
    target.buy1Num = Utils.findRequiredViewAsType(source, R.id.buy_1_num, "field 'buy1Num'", TextView.class);
    target.buy2Price = Utils.findRequiredViewAsType(source, R.id.buy_2_price, "field 'buy2Price'", TextView.class);
    target.buy2Num = Utils.findRequiredViewAsType(source, R.id.buy_2_num, "field 'buy2Num'", TextView.class);
    target.buy3Price = Utils.findRequiredViewAsType(source, R.id.buy_3_price, "field 'buy3Price'", TextView.class);
    target.buy3Num = Utils.findRequiredViewAsType(source, R.id.buy_3_num, "field 'buy3Num'", TextView.class);
    target.buy4Price = Utils.findRequiredViewAsType(source, R.id.buy_4_price, "field 'buy4Price'", TextView.class);
    target.buy4Num = Utils.findRequiredViewAsType(source, R.id.buy_4_num, "field 'buy4Num'", TextView.class);
    target.buy5Price = Utils.findRequiredViewAsType(source, R.id.buy_5_price, "field 'buy5Price'", TextView.class);
    target.buy5Num = Utils.findRequiredViewAsType(source, R.id.buy_5_num, "field 'buy5Num'", TextView.class);
    target.stockName = Utils.findRequiredViewAsType(source, R.id.stock_name, "field 'stockName'", TextView.class);
    target.tvEntrustMoney = Utils.findRequiredViewAsType(source, R.id.tv_entrust_money, "field 'tvEntrustMoney'", TextView.class);
    // The binding assigns target fields by name, so renaming rv_trade_list, tv_new_price or
    // tv_price_change on the target breaks this class at compile time.
    target.rv_trade_list = Utils.findRequiredViewAsType(source, R.id.rv_trade_list, "field 'rv_trade_list'", RecyclerView.class);
    target.tv_new_price = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tv_new_price'", TextView.class);
    target.tv_price_change = Utils.findRequiredViewAsType(source, R.id.tv_price_change, "field 'tv_price_change'", TextView.class);
    target.slLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sl_layout_refresh, "field 'slLayoutRefresh'", SmartRefreshLayout.class);
    // Bound only for its click: the description names a method but no field, and the view is
    // stored here solely so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.limitUp_area, "method 'onClick'");
    limitUpAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.limitDown_area, "method 'onClick'");
    limitDownAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ten ll_sell_* and ll_buy_* rows forward to onClickPrice instead of onClick, so a tap on
    // a quote row takes a different path from the ten controls above.
    view = Utils.findRequiredView(source, R.id.ll_sell_five, "method 'onClickPrice'");
    sellFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_four, "method 'onClickPrice'");
    sellFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_three, "method 'onClickPrice'");
    sellThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_two, "method 'onClickPrice'");
    sellTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_one, "method 'onClickPrice'");
    sellOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_one, "method 'onClickPrice'");
    buyOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_two, "method 'onClickPrice'");
    buyTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_three, "method 'onClickPrice'");
    buyThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_four, "method 'onClickPrice'");
    buyFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_five, "method 'onClickPrice'");
    buyFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });

    // The default string is read from resources through the source view's context at bind time;
    // unbind leaves mDefaultStr set because it holds no view.
    Context context = source.getContext();
    target.mDefaultStr = context.getResources().getString(R.string.default_str);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageSOPBuy target = this.target;
    // Rejects a second unbind; setting this.target to null straight afterwards is what makes this
    // check catch the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the target keeps no reference to the layout
    // after unbinding; target code that reads these fields afterwards will find null.
    target.stockCode = null;
    target.priceLess = null;
    target.price = null;
    target.priceAdd = null;
    target.limitDown = null;
    target.limitUp = null;
    target.numLess = null;
    target.num = null;
    target.numAdd = null;
    target.maxAvailableNum = null;
    target.allIn = null;
    target.halfIn = null;
    target.onethreeIn = null;
    target.onefourIn = null;
    target.btnDo = null;
    target.sell5Price = null;
    target.sell5Num = null;
    target.sell4Price = null;
    target.sell4Num = null;
    target.sell3Price = null;
    target.sell3Num = null;
    target.sell2Price = null;
    target.sell2Num = null;
    target.sell1Price = null;
    target.sell1Num = null;
    target.buy1Price = null;
    target.buy1Num = null;
    target.buy2Price = null;
    target.buy2Num = null;
    target.buy3Price = null;
    target.buy3Num = null;
    target.buy4Price = null;
    target.buy4Num = null;
    target.buy5Price = null;
    target.buy5Num = null;
    target.stockName = null;
    target.tvEntrustMoney = null;
    target.rv_trade_list = null;
    target.tv_new_price = null;
    target.tv_price_change = null;
    target.slLayoutRefresh = null;

    // Each listener is an anonymous class that captured target, so removing it from the view drops
    // the view's path back to the fragment before this class forgets the view.
    priceLessView.setOnClickListener(null);
    priceLessView = null;
    priceAddView.setOnClickListener(null);
    priceAddView = null;
    numLessView.setOnClickListener(null);
    numLessView = null;
    numAddView.setOnClickListener(null);
    numAddView = null;
    allInView.setOnClickListener(null);
    allInView = null;
    halfInView.setOnClickListener(null);
    halfInView = null;
    onethreeInView.setOnClickListener(null);
    onethreeInView = null;
    onefourInView.setOnClickListener(null);
    onefourInView = null;
    limitUpAreaView.setOnClickListener(null);
    limitUpAreaView = null;
    limitDownAreaView.setOnClickListener(null);
    limitDownAreaView = null;
    sellFiveView.setOnClickListener(null);
    sellFiveView = null;
    sellFourView.setOnClickListener(null);
    sellFourView = null;
    sellThreeView.setOnClickListener(null);
    sellThreeView = null;
    sellTwoView.setOnClickListener(null);
    sellTwoView = null;
    sellOneView.setOnClickListener(null);
    sellOneView = null;
    buyOneView.setOnClickListener(null);
    buyOneView = null;
    buyTwoView.setOnClickListener(null);
    buyTwoView = null;
    buyThreeView.setOnClickListener(null);
    buyThreeView = null;
    buyFourView.setOnClickListener(null);
    buyFourView = null;
    buyFiveView.setOnClickListener(null);
    buyFiveView = null;
  }
}
