/*
 * Wraps the vl_report_rating layout, whose ConstraintLayout root holds an ImageView, a
 * StockTableView, three TextViews, a Space and a plain View. inflate creates the tree and hands
 * its root to bind, which looks up each of the seven children by id in a fixed order and builds
 * the holder only once all of them are found. The first missing id stops the lookups and raises a
 * NullPointerException that names it. The final fields point at the same view instances that sit
 * under getRoot(), so changes made through them show in the displayed layout.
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

public final class VlReportRatingBinding implements ViewBinding {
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

  private VlReportRatingBinding(@NonNull ConstraintLayout rootView,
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
  public static VlReportRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent: no container supplies layout params, and the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlReportRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflate with true would return
    // parent rather than the layout root that bind has to receive.
    View root = inflater.inflate(R.layout.vl_report_rating, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent as true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlReportRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before testing for null, so breaking out leaves id set to the first
    // child that was not found; when several are absent, the order of these steps decides which
    // one is reported.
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

      // Reached only when all seven lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new VlReportRatingBinding((ConstraintLayout) rootView, ivMechanismRating, spaceTopLine,
          stvMechanismRating, tvMechanismDate, tvRestrictedLift, tvTitleMechanism, vwTopLine);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
