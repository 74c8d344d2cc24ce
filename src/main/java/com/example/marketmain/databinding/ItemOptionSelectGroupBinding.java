/*
 * Binds the item_option_select_group layout, a ConstraintLayout with a group CheckBox and a group
 * name TextView, to typed fields. Construction runs through inflate into bind. bind returns a
 * binding only when both children are found.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

/**
 * 选择组视图绑定类
 */
public final class ItemOptionSelectGroupBinding implements ViewBinding {
  /** 根布局视图 */
  @NonNull
  private final ConstraintLayout rootView;

  /** 组选择复选框 */
  @NonNull
  public final CheckBox cbGroup;

  /** 组名称显示文本视图 */
  @NonNull
  public final TextView tvGroupName;

  private ItemOptionSelectGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbGroup, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.cbGroup = cbGroup;
    this.tvGroupName = tvGroupName;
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
  public static ItemOptionSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent layout params.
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
  public static ItemOptionSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater resolve the root's layout width and height against it,
    // even though the root is not attached here.
    View root = inflater.inflate(R.layout.item_option_select_group, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails at this call.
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
  public static ItemOptionSelectGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox is checked before the name. Each assignment to id comes first, so a break
      // leaves the failing id behind.
      id = R.id.cb_group;
      CheckBox cbGroup = ViewBindings.findChildViewById(rootView, id);
      if (cbGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // bind accepts any View, so a root of another type fails here with ClassCastException.
      return new ItemOptionSelectGroupBinding((ConstraintLayout) rootView, cbGroup, tvGroupName);
    }
    // Turns the recorded id into its resource name, such as com.example.marketmain:id/cb_group,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
