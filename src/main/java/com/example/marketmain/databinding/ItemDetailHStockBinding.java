/*
 * Binds the item_detail_h_stock layout: a RelativeLayout root, a nested RelativeLayout rl_content,
 * four TextViews for code, name, price and rate, and an RCTextView tv_stock_rong. inflate builds
 * the tree and hands the root to bind. bind finds the children in a fixed order and stores them in
 * final fields. The root is exposed twice, through getRoot and through rlRoot, which is the same
 * object, so a caller may use either.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.rentetia.lib.util.roundcorners.RCTextView;

public final class ItemDetailHStockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id under the root, unlike rlRoot.
   */
  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Same object as rootView: bind sets it by casting the root, not by a lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvStockPrice;

  @NonNull
  public final TextView tvStockRate;

  /**
   * The view with this id must be an RCTextView, not just any TextView, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RCTextView tvStockRong;

  private ItemDetailHStockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvStockCode, @NonNull TextView tvStockName,
      @NonNull TextView tvStockPrice, @NonNull TextView tvStockRate,
      @NonNull RCTextView tvStockRong) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.rlRoot = rlRoot;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.tvStockPrice = tvStockPrice;
    this.tvStockRate = tvStockRate;
    this.tvStockRong = tvStockRong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailHStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must place in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailHStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_detail_h_stock, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailHStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked first: if rl_content is missing, bind reports it before the root cast below is
      // ever tried.
      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, but only once rl_content has been found.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // If tv_stock_price is missing, the break leaves id at R.id.tv_stock_price and tv_stock_rate
      // and tv_stock_rong are never searched.
      id = R.id.tv_stock_price;
      TextView tvStockPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_rate;
      TextView tvStockRate = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRate == null) {
        break missingId;
      }

      id = R.id.tv_stock_rong;
      RCTextView tvStockRong = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRong == null) {
        break missingId;
      }

      // Casts rootView again for the private root field, so rootView and rlRoot refer to the same
      // instance.
      return new ItemDetailHStockBinding((RelativeLayout) rootView, rlContent, rlRoot, tvStockCode,
          tvStockName, tvStockPrice, tvStockRate, tvStockRong);
    }
    // Reached only through a break; id names the first child in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
