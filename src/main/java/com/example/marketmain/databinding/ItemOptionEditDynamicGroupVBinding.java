/*
 * Binds the item_option_edit_dynamic_group_v layout: a RelativeLayout holding a group checkbox,
 * delete, drag, edit and top-arrow icons, and group name and content texts. inflate builds the
 * view tree and passes it to bind. bind resolves all seven children in a fixed order and stops at
 * the first one missing, so a returned binding has every field set. Callers read the public fields
 * directly.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

/**
 * 可编辑动态组（垂直）视图绑定类
 */
public final class ItemOptionEditDynamicGroupVBinding implements ViewBinding {
    /** 根布局视图 */
  @NonNull
  private final RelativeLayout rootView;

    /** 组选择复选框 */
  @NonNull
  public final CheckBox cbGroup;

    /** 删除按钮图标视图 */
  @NonNull
  public final ImageView ivDeleteImg;

    /** 拖拽图标视图 */
  @NonNull
  public final ImageView ivDragImg;

    /** 编辑按钮图标视图 */
  @NonNull
  public final ImageView ivEditImg;

    /** 顶部箭头图标视图 */
  @NonNull
  public final ImageView ivTopArrow;

    /** 组内容显示文本视图 */
  @NonNull
  public final TextView tvGroupContent;

    /** 组名称显示文本视图 */
  @NonNull
  public final TextView tvGroupName;

  private ItemOptionEditDynamicGroupVBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbGroup, @NonNull ImageView ivDeleteImg, @NonNull ImageView ivDragImg,
      @NonNull ImageView ivEditImg, @NonNull ImageView ivTopArrow,
      @NonNull TextView tvGroupContent, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.cbGroup = cbGroup;
    this.ivDeleteImg = ivDeleteImg;
    this.ivDragImg = ivDragImg;
    this.ivEditImg = ivEditImg;
    this.ivTopArrow = ivTopArrow;
    this.tvGroupContent = tvGroupContent;
    this.tvGroupName = tvGroupName;
  }

    /** 获取根视图 */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 创建视图绑定实例（不添加到父容器）
   * @param inflater 布局填充器
   * @return 视图绑定实例
   */
  @NonNull
  public static ItemOptionEditDynamicGroupVBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no layout params from any
    // container until it is added somewhere.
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
  public static ItemOptionEditDynamicGroupVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. parent only supplies layout params, and attaching
    // happens in the step below.
    View root = inflater.inflate(R.layout.item_option_edit_dynamic_group_v, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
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
  public static ItemOptionEditDynamicGroupVBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order: the checkbox, the four images, then the two texts. Each one
      // assigns id first, so the failing id stays recorded.
      id = R.id.cb_group;
      CheckBox cbGroup = ViewBindings.findChildViewById(rootView, id);
      if (cbGroup == null) {
        break missingId;
      }

      id = R.id.iv_delete_img;
      ImageView ivDeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImg == null) {
        break missingId;
      }

      id = R.id.iv_drag_img;
      ImageView ivDragImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDragImg == null) {
        break missingId;
      }

      id = R.id.iv_edit_img;
      ImageView ivEditImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEditImg == null) {
        break missingId;
      }

      id = R.id.iv_top_arrow;
      ImageView ivTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopArrow == null) {
        break missingId;
      }

      id = R.id.tv_group_content;
      TextView tvGroupContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupContent == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Reached only after all seven lookups found a view. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemOptionEditDynamicGroupVBinding((RelativeLayout) rootView, cbGroup, ivDeleteImg,
          ivDragImg, ivEditImg, ivTopArrow, tvGroupContent, tvGroupName);
    }
    // Suppose iv_drag_img and tv_group_name are both absent. The break at the drag image leaves id
    // as R.id.iv_drag_img, so only that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
