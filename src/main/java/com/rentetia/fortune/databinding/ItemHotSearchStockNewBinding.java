/*
 * Wraps the item_hot_search_stock_new layout in typed view fields. Either inflate() overload
 * builds the view tree and hands it to bind(). bind() finds each required child by ID and passes
 * them to the private constructor, so an instance exists only when every field is non-null.
 * getRoot() returns the top LinearLayout. A missing child stops bind() with a NullPointerException
 * that names the missing ID.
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

public final class ItemHotSearchStockNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final LinearLayout ll;

  /**
   * tempViewLeft and tempViewRight are typed as plain View, so callers get only View methods on
   * them without a cast.
   */
  @NonNull
  public final View tempViewLeft;

  @NonNull
  public final View tempViewRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private ItemHotSearchStockNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRank,
      @NonNull LinearLayout ll, @NonNull View tempViewLeft, @NonNull View tempViewRight,
      @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.ll = ll;
    this.tempViewLeft = tempViewLeft;
    this.tempViewRight = tempViewRight;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSearchStockNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchStockNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the inflater uses it only to build layout
    // params for the root. Attaching is done afterwards with addView. Passing true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_search_stock_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchStockNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block leaves id
    // holding the first missing ID. If iv_rank and tv_content are both absent, the message names
    // iv_rank only.
    missingId: {
      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      // ll is not looked up. It is the root itself cast to LinearLayout, so ll and getRoot()
      // return the same object. A root of any other type throws ClassCastException here.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.temp_view_left;
      View tempViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (tempViewLeft == null) {
        break missingId;
      }

      id = R.id.temp_view_right;
      View tempViewRight = ViewBindings.findChildViewById(rootView, id);
      if (tempViewRight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHotSearchStockNewBinding((LinearLayout) rootView, ivRank, ll, tempViewLeft,
          tempViewRight, tvContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
