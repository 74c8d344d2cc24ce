/*
 * Binds the vl_restricted_lift layout, a ConstraintLayout with one Guideline, three Spaces, seven
 * TextViews and a plain View, to a holder with one final field per child. inflate builds the tree
 * and passes its root to bind; bind resolves all twelve children by id, one after another, and
 * constructs the holder only when none is missing. The first id that cannot be found ends the
 * lookups and is reported by name in a NullPointerException. Because the private constructor is
 * called only from bind, every holder comes from this check and its fields are non-null.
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

public final class VlRestrictedLiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is an ordinary child view here, so bind requires it like the visible views and
   * throws if it is absent.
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
   * Private, so a holder can only come from bind, after every one of its twelve views has been
   * found.
   */
  private VlRestrictedLiftBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glHalfLine,
      @NonNull Space spaceLeftLine, @NonNull Space spaceRightLine, @NonNull Space spaceTopLine,
      @NonNull TextView tvInnerYearRank, @NonNull TextView tvLiftCount,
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
  public static VlRestrictedLiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller has to place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlRestrictedLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; attaching with true here
    // would return parent instead and break the call to bind.
    View root = inflater.inflate(R.layout.vl_restricted_lift, parent, false);
    if (attachToParent) {
      // parent must not be null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlRestrictedLiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its id to id before the null test, so a break leaves id at the first
    // missing child; for example, if tv_lift_count and tv_wait_lift are both absent, only
    // tv_lift_count is reported because it is looked up first.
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

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new VlRestrictedLiftBinding((ConstraintLayout) rootView, glHalfLine, spaceLeftLine,
          spaceRightLine, spaceTopLine, tvInnerYearRank, tvLiftCount, tvMarketValue, tvNewRankTime,
          tvRestrictedLift, tvRestrictedType, tvWaitLift, vwTopLine);
    }
    // Converts the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
