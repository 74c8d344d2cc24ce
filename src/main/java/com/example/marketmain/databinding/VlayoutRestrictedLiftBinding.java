/*
 * Gives typed access to the twelve child views of the vlayout_restricted_lift layout, plus its
 * ConstraintLayout root: one Guideline, three Space views, seven TextViews and one plain View.
 * Either inflate overload inflates the layout and hands the root to bind, which may also be called
 * on a tree inflated elsewhere. bind resolves the children one at a time in a fixed order. When
 * several views are absent, only the earliest in that order appears in the NullPointerException.
 * All references are final once the constructor runs.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class VlayoutRestrictedLiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is still a View in the tree, so bind requires it to be present like any other
   * child.
   */
  @NonNull
  public final Guideline glHalfLine;

  @NonNull
  public final Space spaceLeftLine;

  @NonNull
  public final Space spaceRightLine;

  @NonNull
  public final Space spaceTopLine;

  @NonNull
  public final TextView tvInnerYearRank;

  @NonNull
  public final TextView tvLiftCount;

  @NonNull
  public final TextView tvMarketValue;

  @NonNull
  public final TextView tvNewRankTime;

  @NonNull
  public final TextView tvRestrictedLift;

  @NonNull
  public final TextView tvRestrictedType;

  @NonNull
  public final TextView tvWaitLift;

  @NonNull
  public final View vwTopLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private VlayoutRestrictedLiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glHalfLine, @NonNull Space spaceLeftLine, @NonNull Space spaceRightLine,
      @NonNull Space spaceTopLine, @NonNull TextView tvInnerYearRank, @NonNull TextView tvLiftCount,
      @NonNull TextView tvMarketValue, @NonNull TextView tvNewRankTime,
      @NonNull TextView tvRestrictedLift, @NonNull TextView tvRestrictedType,
      @NonNull TextView tvWaitLift, @NonNull View vwTopLine) {
    this.rootView = rootView;
    this.glHalfLine = glHalfLine;
    this.spaceLeftLine = spaceLeftLine;
    this.spaceRightLine = spaceRightLine;
    this.spaceTopLine = spaceTopLine;
    this.tvInnerYearRank = tvInnerYearRank;
    this.tvLiftCount = tvLiftCount;
    this.tvMarketValue = tvMarketValue;
    this.tvNewRankTime = tvNewRankTime;
    this.tvRestrictedLift = tvRestrictedLift;
    this.tvRestrictedType = tvRestrictedType;
    this.tvWaitLift = tvWaitLift;
    this.vwTopLine = vwTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlayoutRestrictedLiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlayoutRestrictedLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than parent,
    // while a non-null parent still provides layout params; the optional attach follows. A true
    // attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.vlayout_restricted_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlayoutRestrictedLiftBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the constructor call, leaving id at the lookup that failed.
    missingId: {
      id = R.id.gl_half_line;
      Guideline glHalfLine = ViewBindings.findChildViewById(rootView, id);
      if (glHalfLine == null) {
        break missingId;
      }

      id = R.id.space_left_line;
      Space spaceLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeftLine == null) {
        break missingId;
      }

      id = R.id.space_right_line;
      Space spaceRightLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceRightLine == null) {
        break missingId;
      }

      id = R.id.space_top_line;
      Space spaceTopLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceTopLine == null) {
        break missingId;
      }

      id = R.id.tv_inner_year_rank;
      TextView tvInnerYearRank = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerYearRank == null) {
        break missingId;
      }

      id = R.id.tv_lift_count;
      TextView tvLiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftCount == null) {
        break missingId;
      }

      id = R.id.tv_market_value;
      TextView tvMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValue == null) {
        break missingId;
      }

      id = R.id.tv_new_rank_time;
      TextView tvNewRankTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRankTime == null) {
        break missingId;
      }

      // R.id constants are shared across the app by name, so this is the same ID that
      // VlayoutReportRatingBinding looks up; each bind searches beneath its own rootView.
      id = R.id.tv_restricted_lift;
      TextView tvRestrictedLift = ViewBindings.findChildViewById(rootView, id);
      if (tvRestrictedLift == null) {
        break missingId;
      }

      id = R.id.tv_restricted_type;
      TextView tvRestrictedType = ViewBindings.findChildViewById(rootView, id);
      if (tvRestrictedType == null) {
        break missingId;
      }

      id = R.id.tv_wait_lift;
      TextView tvWaitLift = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitLift == null) {
        break missingId;
      }

      id = R.id.vw_top_line;
      View vwTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vwTopLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the ConstraintLayout cast fails with
      // ClassCastException if the root is another type.
      return new VlayoutRestrictedLiftBinding((ConstraintLayout) rootView, glHalfLine, spaceLeftLine,
          spaceRightLine, spaceTopLine, tvInnerYearRank, tvLiftCount, tvMarketValue, tvNewRankTime,
          tvRestrictedLift, tvRestrictedType, tvWaitLift, vwTopLine);
    }
    // Converts the failing ID to its resource name, so the message shows, for example, a name
    // ending in id/tv_wait_lift instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
