/*
 * Connects the fragment's @BindView fields to views in an inflated hierarchy. The constructor
 * looks up each id in source and assigns the view, cast to the field's declared type, straight
 * into the target's package-visible fields. unbind reverses this by nulling every field and the
 * target reference, so it may run only once per binding.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.autofit.AutoTypefaceTextView;
import com.rentetia.fortune.R;

public class PagePlateHandicapFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind sets it to null to mark them cleared.
   */
  private PagePlateHandicapFragment target;

  @UiThread
  public PagePlateHandicapFragment_ViewBinding(PagePlateHandicapFragment target, View source) {
    this.target = target;

    // Each lookup must find the id with the expected type; the quoted field description is used in
    // the error raised when it does not.
    target.tvPreClose = Utils.findRequiredViewAsType(source, R.id.tv_pre_close, "field 'tvPreClose'", TextView.class);
    target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'tvMaxPrice'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvOpenPrice = Utils.findRequiredViewAsType(source, R.id.tv_open_price, "field 'tvOpenPrice'", TextView.class);
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'tvMinPrice'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvRiseCount = Utils.findRequiredViewAsType(source, R.id.tv_rise_count, "field 'tvRiseCount'", TextView.class);
    target.tvFallCount = Utils.findRequiredViewAsType(source, R.id.tv_fall_count, "field 'tvFallCount'", TextView.class);
    target.tvUpSpeed = Utils.findRequiredViewAsType(source, R.id.tv_up_speed, "field 'tvUpSpeed'", TextView.class);
    target.tvHandValue = Utils.findRequiredViewAsType(source, R.id.tv_hand_value, "field 'tvHandValue'", TextView.class);
    target.tvAmplitude = Utils.findRequiredViewAsType(source, R.id.tv_amplitude, "field 'tvAmplitude'", TextView.class);
    target.tvAppointThan = Utils.findRequiredViewAsType(source, R.id.tv_appoint_than, "field 'tvAppointThan'", TextView.class);
    target.tvCommissionedBuy = Utils.findRequiredViewAsType(source, R.id.tv_commissioned_buy, "field 'tvCommissionedBuy'", TextView.class);
    target.tvCommissionedSell = Utils.findRequiredViewAsType(source, R.id.tv_commissioned_sell, "field 'tvCommissionedSell'", TextView.class);
    target.tvFlatPlate = Utils.findRequiredViewAsType(source, R.id.tv_flat_plate, "field 'tvFlatPlate'", TextView.class);
    target.tvPeRadio = Utils.findRequiredViewAsType(source, R.id.tv_pe_radio, "field 'tvPeRadio'", TextView.class);
    // These two views are resolved as AutoTypefaceTextView to match their field declarations;
    // every other field is a plain TextView.
    target.tvCirculateStock = Utils.findRequiredViewAsType(source, R.id.tv_circulate_stock, "field 'tvCirculateStock'", AutoTypefaceTextView.class);
    target.tvTotalMarket = Utils.findRequiredViewAsType(source, R.id.tv_total_market, "field 'tvTotalMarket'", AutoTypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagePlateHandicapFragment target = this.target;
    // A second unbind fails fast here instead of silently nulling fields of a fragment that may
    // already have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view hierarchy be released while the fragment
    // object itself lives on.
    target.tvPreClose = null;
    target.tvMaxPrice = null;
    target.tvTotalAmount = null;
    target.tvOpenPrice = null;
    target.tvMinPrice = null;
    target.tvTotalMoney = null;
    target.tvRiseCount = null;
    target.tvFallCount = null;
    target.tvUpSpeed = null;
    target.tvHandValue = null;
    target.tvAmplitude = null;
    target.tvAppointThan = null;
    target.tvCommissionedBuy = null;
    target.tvCommissionedSell = null;
    target.tvFlatPlate = null;
    target.tvPeRadio = null;
    target.tvCirculateStock = null;
    target.tvTotalMarket = null;
  }
}
