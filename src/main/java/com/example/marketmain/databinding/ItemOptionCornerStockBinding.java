/*
 * Binds the item_option_corner_stock layout, a LinearLayout holding one required TextView, to
 * typed fields. Both inflate overloads end in bind, which looks the child up by id. The resulting
 * binding exposes only the root and that child.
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

/**
 * View Binding类，用于绑定item_option_corner_stock.xml布局文件
 */
public final class ItemOptionCornerStockBinding implements ViewBinding {
  
  /** 根布局视图 - LinearLayout */
  private final LinearLayout rootView;
  
  /** 股票代码文本视图 */
  public final TextView tvStockCode;

  /**
   * 私有构造函数，通过inflate方法创建实例
   */
  private ItemOptionCornerStockBinding(LinearLayout rootView, TextView tvStockCode) {
    this.rootView = rootView;
    this.tvStockCode = tvStockCode;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 从LayoutInflater中扩展布局并创建绑定对象
   */
  public static ItemOptionCornerStockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 从LayoutInflater中扩展布局并创建绑定对象
   */
  public static ItemOptionCornerStockBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without attaching. Attaching happens separately below, so a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_option_corner_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定现有视图创建绑定对象
   */
  public static ItemOptionCornerStockBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      return new ItemOptionCornerStockBinding((LinearLayout) rootView, tvStockCode);
    }
    // id still holds the lookup that failed, so the message names it, for example
    // com.example.marketmain:id/tv_stock_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
