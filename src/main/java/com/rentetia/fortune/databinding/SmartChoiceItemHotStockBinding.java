/*
 * Gives typed access to the views of the smart_choice_item_hot_stock layout. inflate creates the
 * tree and bind resolves ivHot, ivIndex, tvCount and tvTitle under its root. Only when all four
 * are found does bind build the holder, which keeps them and the root in final fields. The first
 * id it cannot find is reported by name in a NullPointerException.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

public final class SmartChoiceItemHotStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private SmartChoiceItemHotStockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHot,
      @NonNull ImageView ivIndex, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.ivIndex = ivIndex;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartChoiceItemHotStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false makes the call return the layout root, which bind needs,
   * instead of parent. Parent is still used for layout params. A true flag adds the root
   * afterwards, and that step needs a non-null parent.
   */
  @NonNull
  public static SmartChoiceItemHotStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_choice_item_hot_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartChoiceItemHotStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order iv_hot, iv_index, tv_count, tv_title and stop at the first miss.
    // For example, if both iv_index and tv_title are absent, only iv_index is named in the
    // exception.
    missingId: {
      id = R.id.iv_hot;
      // findChildViewById is generic, so the ImageView type is checked at this assignment. A view
      // with this id but of another class throws ClassCastException rather than returning null.
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_index;
      ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SmartChoiceItemHotStockBinding((LinearLayout) rootView, ivHot, ivIndex, tvCount,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
