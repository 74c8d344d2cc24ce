/*
 * Wraps the dragon-tiger layout and exposes typed references to its root and six child views. Both
 * inflate overloads lead to the three-argument form, which inflates the layout, adds it to the
 * parent if asked, then hands it to bind. bind looks up each child by id in a fixed order and
 * calls the private constructor only once all six are found. The fields are final and set only in
 * that constructor, so the references never change.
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

public final class VlayoutDragonTigerBinding implements ViewBinding {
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

  private VlayoutDragonTigerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space spaceTopLine, @NonNull TextView tvDragonContent,
      @NonNull TextView tvDragonTiger, @NonNull TextView tvInnerYearRank,
      @NonNull TextView tvNewRankTime, @NonNull View vwTopLine) {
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
  public static VlayoutDragonTigerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is never attached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlayoutDragonTigerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it; attaching
    // happens separately, and when attachToParent is true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.vlayout_dragon_tiger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlayoutDragonTigerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Any failed lookup jumps past the return to the throw, so the first missing id in lookup
    // order is reported: with tv_dragon_content and vw_top_line both absent, the message names
    // tv_dragon_content.
    missingId: {
      id = R.id.space_top_line;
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

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException even when every child was found.
      return new VlayoutDragonTigerBinding((ConstraintLayout) rootView, spaceTopLine,
          tvDragonContent, tvDragonTiger, tvInnerYearRank, tvNewRankTime, vwTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
