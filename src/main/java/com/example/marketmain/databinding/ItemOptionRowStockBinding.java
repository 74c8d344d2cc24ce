/*
 * Binds the item_option_row_stock layout, a LinearLayout with two children: a stock code view of
 * the project's DinRegularTextView type and a stock name TextView. inflate creates the tree, and
 * bind resolves both children, throwing on the first one that is missing.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinRegularTextView;

// 股票行View的绑定类，使用View Binding实现视图与代码的绑定
public final class ItemOptionRowStockBinding implements ViewBinding {
  // 声明根视图LinearLayout
  private final LinearLayout rootView;

  // 股票代码文本视图，使用DIN Regular字体
  public final DinRegularTextView tvStockCode;

  // 股票名称文本视图
  public final TextView tvStockName;

  // 私有构造函数，用于初始化所有视图引用
  private ItemOptionRowStockBinding(LinearLayout rootView, DinRegularTextView tvStockCode,
      TextView tvStockName) {
    this.rootView = rootView;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  // 获取根视图
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  // 从LayoutInflater中扩展布局，创建视图绑定实例
  public static ItemOptionRowStockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // 从LayoutInflater中扩展布局，支持指定父视图和是否附加到父视图
  public static ItemOptionRowStockBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false argument makes the inflater return the inflated root, not the parent. Attaching is
    // left to the addView step.
    View root = inflater.inflate(R.layout.item_option_row_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // 将视图绑定到布局，查找所有子视图
  public static ItemOptionRowStockBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_stock_code;
      // The found view is assigned to a DinRegularTextView variable. A view of another class with
      // this id therefore fails with ClassCastException rather than the missing-id exception.
      DinRegularTextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // 返回所有视图的绑定实例
      return new ItemOptionRowStockBinding((LinearLayout) rootView, tvStockCode, tvStockName);
    }
    // When both views are absent, the code view is checked first, so the message names
    // tv_stock_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
