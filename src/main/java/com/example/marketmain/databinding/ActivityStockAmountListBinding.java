/*
 * Binds the views of the activity_stock_amount_list layout, a ConstraintLayout root holding a
 * TableView, a back image, a Space and a title, to typed final fields. inflate creates the tree
 * and hands it to bind, which checks each required child by id and builds the instance only when
 * all are present.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrencoskun.tableview.TableView;
import com.example.marketmain.R;

public final class ActivityStockAmountListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TableView contentContainer;

  @NonNull
  public final ImageView ivBackLast;

  @NonNull
  public final Space spaceBackLine;

  @NonNull
  public final TextView tvTitleInfo;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityStockAmountListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableView contentContainer, @NonNull ImageView ivBackLast,
      @NonNull Space spaceBackLine, @NonNull TextView tvTitleInfo) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.ivBackLast = ivBackLast;
    this.spaceBackLine = spaceBackLine;
    this.tvTitleInfo = tvTitleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockAmountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockAmountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind searches the right tree;
    // attachment, if asked for, is done by hand, and bind runs afterwards, so a missing child
    // throws after the view is already in parent.
    View root = inflater.inflate(R.layout.activity_stock_amount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockAmountListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is content_container, iv_back_last, space_back_line, tv_title_info; the first
    // null breaks out with id still set to that lookup.
    missingId: {
      id = R.id.content_container;
      TableView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back_last;
      ImageView ivBackLast = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLast == null) {
        break missingId;
      }

      id = R.id.space_back_line;
      Space spaceBackLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceBackLine == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      return new ActivityStockAmountListBinding((ConstraintLayout) rootView, contentContainer,
          ivBackLast, spaceBackLine, tvTitleInfo);
    }
    // Converts the failing id to its resource name for the message, so the error names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
