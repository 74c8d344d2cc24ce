/*
 * Binds the horizontal item_option_dynamic_group_h layout to its root LinearLayout and a required
 * title TextView. inflate creates the view tree and hands it to bind, and bind can also wrap a
 * view inflated elsewhere.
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

// 水平动态组布局item_option_dynamic_group_h的View Binding类
public final class ItemOptionDynamicGroupHBinding implements ViewBinding {
  // 根视图：LinearLayout
  private final LinearLayout rootView;

  // 指数标题文本视图
  public final TextView tvIndexTitle;

  private ItemOptionDynamicGroupHBinding(LinearLayout rootView, TextView tvIndexTitle) {
    this.rootView = rootView;
    this.tvIndexTitle = tvIndexTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  // 扩展布局（不添加到父视图）
  public static ItemOptionDynamicGroupHBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  // 扩展布局，可指定是否添加到父视图
  public static ItemOptionDynamicGroupHBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_option_dynamic_group_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // 通过现有布局绑定
  public static ItemOptionDynamicGroupHBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the code after the block can report which view was absent.
      id = R.id.tv_index_title;
      TextView tvIndexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemOptionDynamicGroupHBinding((LinearLayout) rootView, tvIndexTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
