/*
 * Binds the item_index_info layout to public final fields: a FrameLayout root wrapping a
 * ConstraintLayout, a TextView and three DinMediumTextViews. inflate builds the layout and
 * delegates to bind. bind finds all five children by ID in a fixed order and throws naming the
 * first one absent, so a returned binding never has a null field.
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

public final class ItemIndexInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A container below the root, not the root itself; getRoot returns the outer FrameLayout.
   */
  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final TextView tvIndexName;

  @NonNull
  public final DinMediumTextView tvIndexZdf;

  @NonNull
  public final DinMediumTextView tvIndexZdz;

  @NonNull
  public final DinMediumTextView tvIndexZs;

  private ItemIndexInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContentView, @NonNull TextView tvIndexName,
      @NonNull DinMediumTextView tvIndexZdf, @NonNull DinMediumTextView tvIndexZdz,
      @NonNull DinMediumTextView tvIndexZs) {
    this.rootView = rootView;
    this.clContentView = clContentView;
    this.tvIndexName = tvIndexName;
    this.tvIndexZdf = tvIndexZdf;
    this.tvIndexZdz = tvIndexZdz;
    this.tvIndexZs = tvIndexZs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the FrameLayout root. If attachToParent is true with
    // a null parent, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_index_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break carries the missing ID out of the block. If only
    // tv_index_zs is absent, the first four lookups succeed and the message names tv_index_zs.
    missingId: {
      id = R.id.cl_content_view;
      ConstraintLayout clContentView = ViewBindings.findChildViewById(rootView, id);
      if (clContentView == null) {
        break missingId;
      }

      id = R.id.tv_index_name;
      TextView tvIndexName = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexName == null) {
        break missingId;
      }

      id = R.id.tv_index_zdf;
      DinMediumTextView tvIndexZdf = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexZdf == null) {
        break missingId;
      }

      id = R.id.tv_index_zdz;
      DinMediumTextView tvIndexZdz = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexZdz == null) {
        break missingId;
      }

      id = R.id.tv_index_zs;
      DinMediumTextView tvIndexZs = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexZs == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a FrameLayout.
      return new ItemIndexInfoBinding((FrameLayout) rootView, clContentView, tvIndexName,
          tvIndexZdf, tvIndexZdz, tvIndexZs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
