/*
 * Binds the item_option_group_title1 layout to its root LinearLayout and one required TextView
 * with id tv_index_title. Both inflate overloads inflate that layout and end in bind. bind looks
 * the child up and either returns the binding or throws, naming the missing id.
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
 * 组标题视图绑定类
 */
public final class ItemOptionGroupTitle1Binding implements ViewBinding {

  /** 根布局视图 */
  private final LinearLayout rootView;
  
  /** 指数标题文本视图 */
  public final TextView tvIndexTitle;

  /**
   * 私有构造函数
   * @param rootView 根布局视图
   * @param tvIndexTitle 指数标题文本视图
   */
  private ItemOptionGroupTitle1Binding(LinearLayout rootView, TextView tvIndexTitle) {
    this.rootView = rootView;
    this.tvIndexTitle = tvIndexTitle;
  }

  /** 获取根视图 */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 创建视图绑定实例（不添加到父容器）
   * @param inflater 布局填充器
   * @return 视图绑定实例
   */
  public static ItemOptionGroupTitle1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 创建视图绑定实例（可指定是否添加到父容器）
   * @param inflater 布局填充器
   * @param parent 父容器
   * @param attachToParent 是否添加到父容器
   * @return 视图绑定实例
   */
  public static ItemOptionGroupTitle1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater. When a parent is given, it
    // only lends layout params here.
    View root = inflater.inflate(R.layout.item_option_group_title1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定已存在的根视图
   * @param rootView 根视图
   * @return 视图绑定实例
   */
  public static ItemOptionGroupTitle1Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_index_title;
      // findChildViewById returns null when no view under rootView has this id. That null leads to
      // the throw below instead of a binding with an empty field.
      TextView tvIndexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexTitle == null) {
        break missingId;
      }

      return new ItemOptionGroupTitle1Binding((LinearLayout) rootView, tvIndexTitle);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
