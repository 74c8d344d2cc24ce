/*
 * Binds the item_option_news layout, a ConstraintLayout with five required TextViews: source,
 * time, title, stock name and stock rate. inflate inflates the layout and passes its root to bind.
 * bind resolves the five children in order and stops at the first missing one with a
 * NullPointerException. On success, every public field refers to a view inside the returned root.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

/**
 * 资讯项视图绑定类
 */
public final class ItemOptionNewsBinding implements ViewBinding {
  /** 根布局视图 */
  @NonNull
  private final ConstraintLayout rootView;

  /** 来源文本视图 */
  @NonNull
  public final TextView tvOptionalSouse;

  /** 时间文本视图 */
  @NonNull
  public final TextView tvOptionalTime;

  /** 标题文本视图 */
  @NonNull
  public final TextView tvOptionalTitle;

  /** 股票名称文本视图 */
  @NonNull
  public final TextView tvStockName;

  /** 股票涨跌幅文本视图 */
  @NonNull
  public final TextView tvStockRate;

  private ItemOptionNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOptionalSouse, @NonNull TextView tvOptionalTime,
      @NonNull TextView tvOptionalTitle, @NonNull TextView tvStockName,
      @NonNull TextView tvStockRate) {
    this.rootView = rootView;
    this.tvOptionalSouse = tvOptionalSouse;
    this.tvOptionalTime = tvOptionalTime;
    this.tvOptionalTitle = tvOptionalTitle;
    this.tvStockName = tvStockName;
    this.tvStockRate = tvStockRate;
  }

  /** 获取根视图 */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 创建视图绑定实例（不添加到父容器）
   * @param inflater 布局填充器
   * @return 视图绑定实例
   */
  @NonNull
  public static ItemOptionNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * 创建视图绑定实例（可指定是否添加到父容器）
   * @param inflater 布局填充器
   * @param parent 父容器
   * @param attachToParent 是否添加到父容器
   * @return 视图绑定实例
   */
  @NonNull
  public static ItemOptionNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToParent to false makes the inflater return the inflated root itself rather
    // than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.item_option_news, parent, false);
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
  @NonNull
  public static ItemOptionNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order source, time, title, stock name, stock rate. id is overwritten
      // before each one, so it marks the current lookup.
      id = R.id.tv_optional_souse;
      TextView tvOptionalSouse = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionalSouse == null) {
        break missingId;
      }

      id = R.id.tv_optional_time;
      TextView tvOptionalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionalTime == null) {
        break missingId;
      }

      id = R.id.tv_optional_title;
      TextView tvOptionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionalTitle == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_stock_rate;
      TextView tvStockRate = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRate == null) {
        break missingId;
      }

      // All five views were found at this point. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemOptionNewsBinding((ConstraintLayout) rootView, tvOptionalSouse, tvOptionalTime,
          tvOptionalTitle, tvStockName, tvStockRate);
    }
    // For example, if tv_optional_time is missing, the block breaks at the second lookup and the
    // message names tv_optional_time without checking the later three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
