/*
 * Binds the item_option_stock layout, a ConstraintLayout with nine required children: a divider
 * view, a Guideline, text views for the AI label, price, risk management, code, change and name,
 * and a view with id view. inflate produces the tree, and bind resolves every child in a fixed
 * order. bind stops at the first absent child with a NullPointerException that names it. Several
 * fields use the project's DinMediumTextView and DinRegularTextView types.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinMediumTextView;
import com.example.marketmain.widget.DinRegularTextView;

// 股票列表项的View Binding类，用于将布局文件绑定到Java代码
public final class ItemOptionStockBinding implements ViewBinding {
  // 声明根布局为ConstraintLayout
  @NonNull
  private final ConstraintLayout rootView;

  // 数据分隔线
  @NonNull
  public final View dataLine;

  // 指导线，用于布局对齐
  @NonNull
  public final Guideline glOneLine;
  // AI标签文本
  @NonNull
  public final TextView tvAi;

  // 当前价格文本
  @NonNull
  public final DinMediumTextView tvNowPrice;

  // 风险管理文本
  @NonNull
  public final TextView tvRiskManagement;

  // 股票代码文本
  @NonNull
  public final DinRegularTextView tvStockCode;

  // 股票涨跌幅文本
  @NonNull
  public final DinMediumTextView tvStockFloat;

  // 股票名称文本
  @NonNull
  public final TextView tvStockName;

  // 布局中id为view的视图
  @NonNull
  public final View view;

  // 构造函数，初始化所有视图引用
  private ItemOptionStockBinding(@NonNull ConstraintLayout rootView, @NonNull View dataLine,
      @NonNull Guideline glOneLine, @NonNull TextView tvAi, @NonNull DinMediumTextView tvNowPrice,
      @NonNull TextView tvRiskManagement, @NonNull DinRegularTextView tvStockCode,
      @NonNull DinMediumTextView tvStockFloat, @NonNull TextView tvStockName, @NonNull View view) {
    this.rootView = rootView;
    this.dataLine = dataLine;
    this.glOneLine = glOneLine;
    this.tvAi = tvAi;
    this.tvNowPrice = tvNowPrice;
    this.tvRiskManagement = tvRiskManagement;
    this.tvStockCode = tvStockCode;
    this.tvStockFloat = tvStockFloat;
    this.tvStockName = tvStockName;
    this.view = view;
  }

  // 获取根视图
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // 从LayoutInflater中扩展布局并创建绑定对象
  @NonNull
  public static ItemOptionStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  // 从LayoutInflater中扩展布局并创建绑定对象，可指定父视图和是否添加到父视图
  @NonNull
  public static ItemOptionStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root that bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.item_option_stock, parent, false);
    if (attachToParent) {
      // Attaching here requires a non-null parent; with a null parent this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  // 将视图绑定到布局，查找所有子视图组件
  @NonNull
  public static ItemOptionStockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order data_line, gl_one_line, tv_ai, tv_now_price, tv_risk_management,
      // tv_stock_code, tv_stock_float, tv_stock_name, view. That order decides which id a failure
      // reports.
      id = R.id.data_line;
      View dataLine = ViewBindings.findChildViewById(rootView, id);
      if (dataLine == null) {
        break missingId;
      }

      id = R.id.gl_one_line;
      // A Guideline is a ConstraintLayout helper view, so it is found by id like any other child
      // and must exist for the binding to be created.
      Guideline glOneLine = ViewBindings.findChildViewById(rootView, id);
      if (glOneLine == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_now_price;
      // The found view is cast to DinMediumTextView at this assignment. A plain TextView with this
      // id therefore throws ClassCastException instead of reaching the missing-id path.
      DinMediumTextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_risk_management;
      TextView tvRiskManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskManagement == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      DinRegularTextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_float;
      DinMediumTextView tvStockFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvStockFloat == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only once all nine views are found. The root cast throws ClassCastException when
      // bind is given a root that is not a ConstraintLayout.
      return new ItemOptionStockBinding((ConstraintLayout) rootView, dataLine, glOneLine, tvAi,
          tvNowPrice, tvRiskManagement, tvStockCode, tvStockFloat, tvStockName, view);
    }
    // For example, if tv_now_price and view are both missing, the block breaks at the fourth
    // lookup and the message names only tv_now_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
