/*
 * Binds KlineStockOtherFragment's chart, which is a KLineView from a different chart library than
 * the other kline fragments, along with its navigation, settings and index-list views. unbind
 * clears every field. The chart, left and right views, settings icon and landscape icon are
 * required and throw when missing. The rest may be null, either as optional lookups or through
 * findViewById.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvonix.sdk.kline.kline.KLineView;
import com.rentetia.fortune.R;

public class KlineStockOtherFragment_ViewBinding implements Unbinder {
  private KlineStockOtherFragment target;

  @UiThread
  public KlineStockOtherFragment_ViewBinding(KlineStockOtherFragment target, View source) {
    this.target = target;

    // A missing id or a view that is not a KLineView throws at bind time.
    target.kline_chart = Utils.findRequiredViewAsType(source, R.id.kline_chart, "field 'kline_chart'", KLineView.class);
    target.vLeft = Utils.findRequiredView(source, R.id.v_left, "field 'vLeft'");
    target.vRight = Utils.findRequiredView(source, R.id.v_right, "field 'vRight'");
    // These use findViewById directly, so each of them is null when absent from the layout.
    target.vAdd = source.findViewById(R.id.v_add);
    target.vSub = source.findViewById(R.id.v_sub);
    target.llController = Utils.findOptionalViewAsType(source, R.id.ll_controller, "field 'llController'", RelativeLayout.class);
    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    target.ivLayoutLandscape = Utils.findRequiredViewAsType(source, R.id.iv_layout_landscape, "field 'ivLayoutLandscape'", ImageView.class);
    target.vMore = source.findViewById(R.id.v_more);
    target.rvFeatureIndex = Utils.findOptionalViewAsType(source, R.id.rv_feature_index, "field 'rvFeatureIndex'", RecyclerView.class);
    // The index lists and their label are optional, so each of these four fields may be null.
    target.rvVipIndex = Utils.findOptionalViewAsType(source, R.id.rv_vip_index, "field 'rvVipIndex'", RecyclerView.class);
    target.llIndexRecy = Utils.findOptionalViewAsType(source, R.id.ll_index_recy, "field 'llIndexRecy'", LinearLayout.class);
    target.tvVipIndex = Utils.findOptionalViewAsType(source, R.id.tv_vip_index, "field 'tvVipIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KlineStockOtherFragment target = this.target;
    if (target == null) {
      // The target is cleared on the first unbind, so calling it again throws here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.kline_chart = null;
    target.vLeft = null;
    target.vRight = null;
    target.vAdd = null;
    target.vSub = null;
    target.llController = null;
    target.iv_setting = null;
    target.ivLayoutLandscape = null;
    target.vMore = null;
    target.rvFeatureIndex = null;
    target.rvVipIndex = null;
    target.llIndexRecy = null;
    target.tvVipIndex = null;
  }
}
