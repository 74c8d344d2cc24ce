/*
 * Holds typed references to the views of the fragment_time_chart_ex layout, whose root is a
 * LinearLayout, with a CandlestickTimeViewEx under the id kline_chart where the other chart
 * binding has a time-share chart. inflate builds the layout, adds it to a parent only when asked,
 * and passes the root to bind; bind can also be called on a root inflated elsewhere. bind resolves
 * twenty-one child ids one after another and creates the binding only if all are present,
 * otherwise it throws with the name of the first one that is missing.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinMediumTextView;
import com.market.marketlibrary.chart.kline.CandlestickTimeViewEx;
import com.rentetia.lib.util.roundcorners.RCLinearLayout;

public final class FragmentTimeChartExBinding implements ViewBinding {
  /**
   * Layout root kept for getRoot; it is the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btCloseStock;

  @NonNull
  public final FrameLayout flContentView;

  /**
   * Both fl_detail_stock and ll_detail_stock are required, so the layout must define both ids; the
   * same holds for fl_five_stock and ll_five_stock.
   */
  @NonNull
  public final FrameLayout flDetailStock;

  @NonNull
  public final FrameLayout flFiveStock;

  @NonNull
  public final FrameLayout flLoadView;

  @NonNull
  public final ImageView ivLayoutLandscape;

  /**
   * Declared as CandlestickTimeViewEx; because findChildViewById casts to the declared type on
   * assignment, a kline_chart element of any other class fails in bind with ClassCastException.
   */
  @NonNull
  public final CandlestickTimeViewEx klineChart;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDetailStock;

  @NonNull
  public final LinearLayout llFiveStock;

  /**
   * ll_new_five and ll_old_five are both required; bind fails if either id is absent, whichever
   * one the layout may hide at runtime.
   */
  @NonNull
  public final LinearLayout llNewFive;

  @NonNull
  public final LinearLayout llOldFive;

  @NonNull
  public final RCLinearLayout llSStock;

  @NonNull
  public final LinearLayout llTopContent;

  @NonNull
  public final TextView tvDetailTxt;

  @NonNull
  public final TextView tvFiveTxt;

  @NonNull
  public final DinMediumTextView tvSPrice;

  @NonNull
  public final DinMediumTextView tvSPriceRatio;

  @NonNull
  public final TextView tvSTitle;

  @NonNull
  public final View vwDetailLine;

  @NonNull
  public final View vwFiveLine;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentTimeChartExBinding(@NonNull LinearLayout rootView, @NonNull ImageView btCloseStock,
      @NonNull FrameLayout flContentView, @NonNull FrameLayout flDetailStock,
      @NonNull FrameLayout flFiveStock, @NonNull FrameLayout flLoadView,
      @NonNull ImageView ivLayoutLandscape, @NonNull CandlestickTimeViewEx klineChart,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDetailStock,
      @NonNull LinearLayout llFiveStock, @NonNull LinearLayout llNewFive,
      @NonNull LinearLayout llOldFive, @NonNull RCLinearLayout llSStock,
      @NonNull LinearLayout llTopContent, @NonNull TextView tvDetailTxt,
      @NonNull TextView tvFiveTxt, @NonNull DinMediumTextView tvSPrice,
      @NonNull DinMediumTextView tvSPriceRatio, @NonNull TextView tvSTitle,
      @NonNull View vwDetailLine, @NonNull View vwFiveLine) {
    this.rootView = rootView;
    this.btCloseStock = btCloseStock;
    this.flContentView = flContentView;
    this.flDetailStock = flDetailStock;
    this.flFiveStock = flFiveStock;
    this.flLoadView = flLoadView;
    this.ivLayoutLandscape = ivLayoutLandscape;
    this.klineChart = klineChart;
    this.llContent = llContent;
    this.llDetailStock = llDetailStock;
    this.llFiveStock = llFiveStock;
    this.llNewFive = llNewFive;
    this.llOldFive = llOldFive;
    this.llSStock = llSStock;
    this.llTopContent = llTopContent;
    this.tvDetailTxt = tvDetailTxt;
    this.tvFiveTxt = tvFiveTxt;
    this.tvSPrice = tvSPrice;
    this.tvSPriceRatio = tvSPriceRatio;
    this.tvSTitle = tvSTitle;
    this.vwDetailLine = vwDetailLine;
    this.vwFiveLine = vwFiveLine;
  }

  /**
   * Hands out the stored root itself; callers that add it to a container are adding the live
   * layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no layout params come from a container and nothing is
   * attached.
   */
  @NonNull
  public static FragmentTimeChartExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeChartExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not the parent;
    // bind needs that root to search its children.
    View root = inflater.inflate(R.layout.fragment_time_chart_ex, parent, false);
    // Only attaches when asked; parent must be non-null in that case, since addView is called on
    // it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id, in the order the fields are declared, and
   * stops at the first lookup that returns null. For instance, a layout lacking only ll_old_five
   * passes the first ten lookups, leaves the block with id equal to R.id.ll_old_five, and the
   * exception names that id.
   */
  @NonNull
  public static FragmentTimeChartExBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      // Each step sets id before the lookup, so at a break id always holds the id that just
      // failed.
      id = R.id.bt_close_stock;
      ImageView btCloseStock = ViewBindings.findChildViewById(rootView, id);
      if (btCloseStock == null) {
        break missingId;
      }

      id = R.id.fl_content_view;
      FrameLayout flContentView = ViewBindings.findChildViewById(rootView, id);
      if (flContentView == null) {
        break missingId;
      }

      id = R.id.fl_detail_stock;
      FrameLayout flDetailStock = ViewBindings.findChildViewById(rootView, id);
      if (flDetailStock == null) {
        break missingId;
      }

      id = R.id.fl_five_stock;
      FrameLayout flFiveStock = ViewBindings.findChildViewById(rootView, id);
      if (flFiveStock == null) {
        break missingId;
      }

      id = R.id.fl_load_view;
      FrameLayout flLoadView = ViewBindings.findChildViewById(rootView, id);
      if (flLoadView == null) {
        break missingId;
      }

      id = R.id.iv_layout_landscape;
      ImageView ivLayoutLandscape = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutLandscape == null) {
        break missingId;
      }

      id = R.id.kline_chart;
      CandlestickTimeViewEx klineChart = ViewBindings.findChildViewById(rootView, id);
      if (klineChart == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_detail_stock;
      LinearLayout llDetailStock = ViewBindings.findChildViewById(rootView, id);
      if (llDetailStock == null) {
        break missingId;
      }

      id = R.id.ll_five_stock;
      LinearLayout llFiveStock = ViewBindings.findChildViewById(rootView, id);
      if (llFiveStock == null) {
        break missingId;
      }

      id = R.id.ll_new_five;
      LinearLayout llNewFive = ViewBindings.findChildViewById(rootView, id);
      if (llNewFive == null) {
        break missingId;
      }

      id = R.id.ll_old_five;
      LinearLayout llOldFive = ViewBindings.findChildViewById(rootView, id);
      if (llOldFive == null) {
        break missingId;
      }

      id = R.id.ll_s_stock;
      RCLinearLayout llSStock = ViewBindings.findChildViewById(rootView, id);
      if (llSStock == null) {
        break missingId;
      }

      id = R.id.ll_top_content;
      LinearLayout llTopContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopContent == null) {
        break missingId;
      }

      id = R.id.tv_detail_txt;
      TextView tvDetailTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTxt == null) {
        break missingId;
      }

      id = R.id.tv_five_txt;
      TextView tvFiveTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveTxt == null) {
        break missingId;
      }

      id = R.id.tv_s_price;
      DinMediumTextView tvSPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSPrice == null) {
        break missingId;
      }

      id = R.id.tv_s_price_ratio;
      DinMediumTextView tvSPriceRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvSPriceRatio == null) {
        break missingId;
      }

      id = R.id.tv_s_title;
      TextView tvSTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSTitle == null) {
        break missingId;
      }

      id = R.id.vw_detail_line;
      View vwDetailLine = ViewBindings.findChildViewById(rootView, id);
      if (vwDetailLine == null) {
        break missingId;
      }

      id = R.id.vw_five_line;
      View vwFiveLine = ViewBindings.findChildViewById(rootView, id);
      if (vwFiveLine == null) {
        break missingId;
      }

      // Only reached when no lookup returned null; the cast requires the inflated layout's root to
      // be a LinearLayout or a ClassCastException is thrown here.
      return new FragmentTimeChartExBinding((LinearLayout) rootView, btCloseStock, flContentView,
          flDetailStock, flFiveStock, flLoadView, ivLayoutLandscape, klineChart, llContent,
          llDetailStock, llFiveStock, llNewFive, llOldFive, llSStock, llTopContent, tvDetailTxt,
          tvFiveTxt, tvSPrice, tvSPriceRatio, tvSTitle, vwDetailLine, vwFiveLine);
    }
    // Reached only by a break; getResourceName converts the numeric id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means a layout missing any required id cannot produce a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
