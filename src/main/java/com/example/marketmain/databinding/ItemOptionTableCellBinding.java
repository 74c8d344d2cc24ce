/*
 * Binds the item_option_table_cell layout, a LinearLayout holding one value view of the project's
 * DinMediumTextView type. The inflate overloads inflate that layout and call bind. bind returns
 * the binding, or throws a NullPointerException naming tv_value when that view is absent.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinMediumTextView;

/**
 * 表格单元格视图绑定类
 * 用于显示表格中的数值
 */
public final class ItemOptionTableCellBinding implements ViewBinding {

  /** 根布局视图 */
  private final LinearLayout rootView;

  /** 数值显示文本视图 */
  public final DinMediumTextView tvValue;

  /**
   * 私有构造函数
   * @param rootView 根布局视图
   * @param tvValue 数值文本视图
   */
  private ItemOptionTableCellBinding(LinearLayout rootView, DinMediumTextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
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
  public static ItemOptionTableCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 创建视图绑定实例（可指定是否添加到父容器）
   * @param inflater 布局填充器
   * @param parent 父容器
   * @param attachToParent 是否添加到父容器
   * @return 视图绑定实例
   */
  public static ItemOptionTableCellBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params. attachToParent true with a null parent fails at addView
    // below.
    View root = inflater.inflate(R.layout.item_option_table_cell, parent, false);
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
  public static ItemOptionTableCellBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_value;
      // The result is cast to DinMediumTextView here, so a view of another class with id tv_value
      // throws ClassCastException.
      DinMediumTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout and throws ClassCastException for any other root
      // type.
      return new ItemOptionTableCellBinding((LinearLayout) rootView, tvValue);
    }
    // With a single lookup, id can only be R.id.tv_value when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
