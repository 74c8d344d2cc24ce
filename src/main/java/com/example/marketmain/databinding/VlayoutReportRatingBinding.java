/*
 * Gives typed access to the views of the vlayout_report_rating layout. Either inflate overload
 * builds the tree and passes its root to bind, which can also be called directly on a tree
 * inflated elsewhere. bind looks up seven child views by ID and throws a NullPointerException
 * naming the first one it cannot find. Once built, the instance holds the ConstraintLayout root
 * and every child in final fields.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.StockTableView;

public final class VlayoutReportRatingBinding implements ViewBinding {
  /**
   * The same View passed to bind, cast to ConstraintLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMechanismRating;

  @NonNull
  public final Space spaceTopLine;

  @NonNull
  public final StockTableView stvMechanismRating;

  @NonNull
  public final TextView tvMechanismDate;

  @NonNull
  public final TextView tvRestrictedLift;

  @NonNull
  public final TextView tvTitleMechanism;

  @NonNull
  public final View vwTopLine;

  private VlayoutReportRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMechanismRating, @NonNull Space spaceTopLine,
      @NonNull StockTableView stvMechanismRating, @NonNull TextView tvMechanismDate,
      @NonNull TextView tvRestrictedLift, @NonNull TextView tvTitleMechanism,
      @NonNull View vwTopLine) {
    this.rootView = rootView;
    this.ivMechanismRating = ivMechanismRating;
    this.spaceTopLine = spaceTopLine;
    this.stvMechanismRating = stvMechanismRating;
    this.tvMechanismDate = tvMechanismDate;
    this.tvRestrictedLift = tvRestrictedLift;
    this.tvTitleMechanism = tvTitleMechanism;
    this.vwTopLine = vwTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlayoutReportRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlayoutReportRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply the root's layout
    // params, while the call still returns the layout's own root rather than parent; attaching is
    // done separately below. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.vlayout_report_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlayoutReportRatingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // which skips the return below.
    missingId: {
      id = R.id.iv_mechanism_rating;
      ImageView ivMechanismRating = ViewBindings.findChildViewById(rootView, id);
      if (ivMechanismRating == null) {
        break missingId;
      }

      id = R.id.space_top_line;
      Space spaceTopLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceTopLine == null) {
        break missingId;
      }

      id = R.id.stv_mechanism_rating;
      StockTableView stvMechanismRating = ViewBindings.findChildViewById(rootView, id);
      if (stvMechanismRating == null) {
        break missingId;
      }

      id = R.id.tv_mechanism_date;
      TextView tvMechanismDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMechanismDate == null) {
        break missingId;
      }

      id = R.id.tv_restricted_lift;
      TextView tvRestrictedLift = ViewBindings.findChildViewById(rootView, id);
      if (tvRestrictedLift == null) {
        break missingId;
      }

      id = R.id.tv_title_mechanism;
      TextView tvTitleMechanism = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMechanism == null) {
        break missingId;
      }

      id = R.id.vw_top_line;
      View vwTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vwTopLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new VlayoutReportRatingBinding((ConstraintLayout) rootView, ivMechanismRating,
          spaceTopLine, stvMechanismRating, tvMechanismDate, tvRestrictedLift, tvTitleMechanism,
          vwTopLine);
    }
    // Turns the integer ID into its package:type/entry name, so a missing vw_top_line is reported
    // by a name ending in id/vw_top_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
