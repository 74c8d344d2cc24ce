/*
 * Gives typed access to the vlayout_share_holder layout: a ConstraintLayout root, one Guideline
 * and three TextViews. Inflation through either inflate overload ends in bind. bind resolves the
 * four children in order and throws a NullPointerException naming the first missing ID, so a
 * constructed instance never holds a null view.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class VlayoutShareHolderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the View handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glEndLine;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvShareHolderName;

  @NonNull
  public final TextView tvShareRate;

  private VlayoutShareHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glEndLine, @NonNull TextView tvShareCount,
      @NonNull TextView tvShareHolderName, @NonNull TextView tvShareRate) {
    this.rootView = rootView;
    this.glEndLine = glEndLine;
    this.tvShareCount = tvShareCount;
    this.tvShareHolderName = tvShareHolderName;
    this.tvShareRate = tvShareRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlayoutShareHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlayoutShareHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root, while parent, when given, still sets its
    // layout params. attachToParent then adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vlayout_share_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlayoutShareHolderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out here with id still set to the failed ID.
    missingId: {
      id = R.id.gl_end_line;
      Guideline glEndLine = ViewBindings.findChildViewById(rootView, id);
      if (glEndLine == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_share_holder_name;
      TextView tvShareHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHolderName == null) {
        break missingId;
      }

      id = R.id.tv_share_rate;
      TextView tvShareRate = ViewBindings.findChildViewById(rootView, id);
      if (tvShareRate == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a ConstraintLayout fails
      // the cast.
      return new VlayoutShareHolderBinding((ConstraintLayout) rootView, glEndLine, tvShareCount,
          tvShareHolderName, tvShareRate);
    }
    // getResourceName yields the ID's package:type/entry form, for instance one ending in
    // id/tv_share_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
