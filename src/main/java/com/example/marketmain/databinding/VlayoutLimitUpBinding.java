/*
 * Wraps the limit-up layout and exposes its ConstraintLayout root plus seven children: a
 * RecyclerView, a Space, four TextViews and a plain View. The one-argument inflate delegates to
 * the three-argument form, which inflates the layout, optionally adds it to the parent and calls
 * bind. bind resolves the seven ids in a fixed order and builds the immutable binding only when
 * every one is found. A miss throws a NullPointerException carrying the first unresolved id's
 * resource name.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class VlayoutLimitUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMoreFlag;

  /**
   * This is the androidx.legacy Space class, not android.widget.Space, so the view with this id
   * must be of that class.
   */
  @NonNull
  public final Space spaceInnerLine;

  @NonNull
  public final TextView tvGeneTitle;

  @NonNull
  public final TextView tvInnerYearLimit;

  @NonNull
  public final TextView tvLimitGene;

  @NonNull
  public final TextView tvNowLimitTime;

  @NonNull
  public final View vwDriverLine;

  private VlayoutLimitUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMoreFlag, @NonNull Space spaceInnerLine,
      @NonNull TextView tvGeneTitle, @NonNull TextView tvInnerYearLimit,
      @NonNull TextView tvLimitGene, @NonNull TextView tvNowLimitTime,
      @NonNull View vwDriverLine) {
    this.rootView = rootView;
    this.rvMoreFlag = rvMoreFlag;
    this.spaceInnerLine = spaceInnerLine;
    this.tvGeneTitle = tvGeneTitle;
    this.tvInnerYearLimit = tvInnerYearLimit;
    this.tvLimitGene = tvLimitGene;
    this.tvNowLimitTime = tvNowLimitTime;
    this.vwDriverLine = vwDriverLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlayoutLimitUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized from a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlayoutLimitUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below; with attachToParent true and a null parent, that
    // call throws.
    View root = inflater.inflate(R.layout.vlayout_limit_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlayoutLimitUpBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each miss breaks out of this block, leaving id at the failed lookup: with rv_more_flag
    // present but space_inner_line absent, the message names space_inner_line.
    missingId: {
      id = R.id.rv_more_flag;
      RecyclerView rvMoreFlag = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreFlag == null) {
        break missingId;
      }

      id = R.id.space_inner_line;
      // The assignment casts to the androidx.legacy Space class, so a view of another class under
      // this id throws ClassCastException rather than returning null.
      Space spaceInnerLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceInnerLine == null) {
        break missingId;
      }

      id = R.id.tv_gene_title;
      TextView tvGeneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneTitle == null) {
        break missingId;
      }

      id = R.id.tv_inner_year_limit;
      TextView tvInnerYearLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerYearLimit == null) {
        break missingId;
      }

      id = R.id.tv_limit_gene;
      TextView tvLimitGene = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitGene == null) {
        break missingId;
      }

      id = R.id.tv_now_limit_time;
      TextView tvNowLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowLimitTime == null) {
        break missingId;
      }

      id = R.id.vw_driver_line;
      View vwDriverLine = ViewBindings.findChildViewById(rootView, id);
      if (vwDriverLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root element is a
      // ConstraintLayout.
      return new VlayoutLimitUpBinding((ConstraintLayout) rootView, rvMoreFlag, spaceInnerLine,
          tvGeneTitle, tvInnerYearLimit, tvLimitGene, tvNowLimitTime, vwDriverLine);
    }
    // The message uses the full resource name from getResourceName, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
