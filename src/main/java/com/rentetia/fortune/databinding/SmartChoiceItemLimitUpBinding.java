/*
 * Wraps the smart_choice_item_limit_up layout: a RecyclerView rvStock plus the text views tvCount
 * and tvTitle under a LinearLayout root. The inflate overloads feed the inflated root to bind.
 * bind checks each id in turn and builds the holder only when all three views are present. The
 * fields are final, so a holder always refers to the views of one inflated tree.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

public final class SmartChoiceItemLimitUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStock;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private SmartChoiceItemLimitUpBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStock, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvStock = rvStock;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartChoiceItemLimitUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartChoiceItemLimitUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching guarantees that root is the layout's top view and not parent. A
    // requested attach is done with addView afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.smart_choice_item_limit_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartChoiceItemLimitUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are tried as rv_stock, tv_count, tv_title. If, say, tv_count and tv_title are both
    // missing, the loop of breaks reports tv_count, the first failure.
    missingId: {
      id = R.id.rv_stock;
      RecyclerView rvStock = ViewBindings.findChildViewById(rootView, id);
      if (rvStock == null) {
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

      return new SmartChoiceItemLimitUpBinding((LinearLayout) rootView, rvStock, tvCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
