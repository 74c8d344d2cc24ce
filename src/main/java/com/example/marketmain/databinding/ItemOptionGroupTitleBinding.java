/*
 * Binds the item_option_group_title layout, a LinearLayout with one required tv_index_title
 * TextView, to typed fields. Creation runs inflate, then bind. bind can also be called on a root
 * inflated elsewhere, and it throws rather than returning a partial binding.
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
public final class ItemOptionGroupTitleBinding implements ViewBinding {

  /** 根布局视图 */
  private final LinearLayout rootView;
  
  /** 指数标题文本视图 */
  public final TextView tvIndexTitle;

  /**
   * 私有构造函数
   * @param rootView 根布局视图
   * @param tvIndexTitle 指数标题文本视图
   */
  private ItemOptionGroupTitleBinding(LinearLayout rootView, TextView tvIndexTitle) {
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
  public static ItemOptionGroupTitleBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no container layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  /**
   * 创建视图绑定实例（可指定是否添加到父容器）
   * @param inflater 布局填充器
   * @param parent 父容器
   * @param attachToParent 是否添加到父容器
   * @return 视图绑定实例
   */
  public static ItemOptionGroupTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_option_group_title, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since the flag alone decides whether addView is called.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定已存在的根视图
   * @param rootView 根视图
   * @return 视图绑定实例
   */
  public static ItemOptionGroupTitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_index_title;
      TextView tvIndexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException.
      return new ItemOptionGroupTitleBinding((LinearLayout) rootView, tvIndexTitle);
    }
    // There is only one lookup, so a failure here always reports tv_index_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
