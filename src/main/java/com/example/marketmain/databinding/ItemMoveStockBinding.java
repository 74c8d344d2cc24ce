/*
 * Typed holder for the item_move_stock layout. Its root is a FrameLayout, and inside it are a
 * ConstraintLayout, three DinMediumTextView fields and a TextView. inflate inflates the layout and
 * passes the root to bind. bind resolves the five children by id in field order and throws on the
 * first absent one, so every field of a returned instance is non-null. clContentView is a
 * container reference, separate from the root, that callers can lay out or move on its own.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinMediumTextView;

public final class ItemMoveStockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child ConstraintLayout, distinct from the FrameLayout root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final DinMediumTextView shangzhengZdf;

  @NonNull
  public final DinMediumTextView shangzhengZdz;

  @NonNull
  public final DinMediumTextView shangzhengZs;

  @NonNull
  public final TextView tvIndexName;

  private ItemMoveStockBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContentView, @NonNull DinMediumTextView shangzhengZdf,
      @NonNull DinMediumTextView shangzhengZdz, @NonNull DinMediumTextView shangzhengZs,
      @NonNull TextView tvIndexName) {
    this.rootView = rootView;
    this.clContentView = clContentView;
    this.shangzhengZdf = shangzhengZdf;
    this.shangzhengZdz = shangzhengZdz;
    this.shangzhengZs = shangzhengZs;
    this.tvIndexName = tvIndexName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoveStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoveStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the FrameLayout root the return value that bind casts
    // below.
    View root = inflater.inflate(R.layout.item_move_stock, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoveStockBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the constructor with id still holding the id that was not
    // found.
    missingId: {
      id = R.id.cl_content_view;
      // A ViewGroup is looked up the same way as a leaf view; the typed result comes from the
      // generic findChildViewById.
      ConstraintLayout clContentView = ViewBindings.findChildViewById(rootView, id);
      if (clContentView == null) {
        break missingId;
      }

      id = R.id.shangzheng_zdf;
      DinMediumTextView shangzhengZdf = ViewBindings.findChildViewById(rootView, id);
      if (shangzhengZdf == null) {
        break missingId;
      }

      id = R.id.shangzheng_zdz;
      DinMediumTextView shangzhengZdz = ViewBindings.findChildViewById(rootView, id);
      if (shangzhengZdz == null) {
        break missingId;
      }

      id = R.id.shangzheng_zs;
      DinMediumTextView shangzhengZs = ViewBindings.findChildViewById(rootView, id);
      if (shangzhengZs == null) {
        break missingId;
      }

      // Last check; passing it means all five children were found under rootView.
      id = R.id.tv_index_name;
      TextView tvIndexName = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; changing the root type breaks this line
      // with ClassCastException.
      return new ItemMoveStockBinding((FrameLayout) rootView, clContentView, shangzhengZdf,
          shangzhengZdz, shangzhengZs, tvIndexName);
    }
    // The message uses the resource name. For example, a missing shangzheng_zs reports
    // id/shangzheng_zs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
