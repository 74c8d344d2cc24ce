/*
 * Holds typed references to the views of the vl_dragon_tiger layout, whose root is a
 * ConstraintLayout with five more views. Both inflate methods create the view tree and pass it to
 * bind. bind fetches each child by id in a fixed order, stops at the first one that is absent, and
 * throws with that id's resource name. Otherwise the constructor stores every reference, so a
 * returned binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class VlDragonTigerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space spaceTopLine;

  @NonNull
  public final TextView tvDragonContent;

  @NonNull
  public final TextView tvDragonTiger;

  @NonNull
  public final TextView tvInnerYearRank;

  @NonNull
  public final TextView tvNewRankTime;

  @NonNull
  public final View vwTopLine;

  private VlDragonTigerBinding(@NonNull ConstraintLayout rootView, @NonNull Space spaceTopLine,
      @NonNull TextView tvDragonContent, @NonNull TextView tvDragonTiger,
      @NonNull TextView tvInnerYearRank, @NonNull TextView tvNewRankTime, @NonNull View vwTopLine) {
    this.rootView = rootView;
    this.spaceTopLine = spaceTopLine;
    this.tvDragonContent = tvDragonContent;
    this.tvDragonTiger = tvDragonTiger;
    this.tvInnerYearRank = tvInnerYearRank;
    this.tvNewRankTime = tvNewRankTime;
    this.vwTopLine = vwTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlDragonTigerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlDragonTigerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater derive the root's layout params
    // from the parent and leaves the add to the next step. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.vl_dragon_tiger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlDragonTigerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.space_top_line;
      // Lookups run in the order written, so when several views are missing the first in this
      // order is the one reported. findChildViewById searches below the root, not the root itself.
      Space spaceTopLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceTopLine == null) {
        break missingId;
      }

      id = R.id.tv_dragon_content;
      TextView tvDragonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDragonContent == null) {
        break missingId;
      }

      id = R.id.tv_dragon_tiger;
      TextView tvDragonTiger = ViewBindings.findChildViewById(rootView, id);
      if (tvDragonTiger == null) {
        break missingId;
      }

      id = R.id.tv_inner_year_rank;
      TextView tvInnerYearRank = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerYearRank == null) {
        break missingId;
      }

      id = R.id.tv_new_rank_time;
      TextView tvNewRankTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRankTime == null) {
        break missingId;
      }

      id = R.id.vw_top_line;
      View vwTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vwTopLine == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups succeed.
      return new VlDragonTigerBinding((ConstraintLayout) rootView, spaceTopLine, tvDragonContent,
          tvDragonTiger, tvInnerYearRank, tvNewRankTime, vwTopLine);
    }
    // id still holds the value from the failed lookup. If tv_dragon_content is missing, the
    // message ends with a name such as com.example.marketmain:id/tv_dragon_content, and the later
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
