/*
 * Binds the item_individual_stock_detail_l layout, a ConstraintLayout root with an ImageView and
 * an RCTextView, to public final fields. It uses the same view IDs as
 * ItemIndividualStockDetailPBinding but a different root type, so each bind accepts only roots of
 * its own layout. inflate delegates to bind, which finds both children or throws.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.rentetia.lib.util.roundcorners.RCTextView;

public final class ItemIndividualStockDetailLBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RCTextView tvText;

  private ItemIndividualStockDetailLBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLock, @NonNull RCTextView tvText) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndividualStockDetailLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndividualStockDetailLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so inflate returns the item root. With attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_individual_stock_detail_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndividualStockDetailLBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_lock is missing, the break happens before tv_text is searched, and the message names
    // iv_lock.
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_text;
      RCTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemIndividualStockDetailLBinding((ConstraintLayout) rootView, ivLock, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
