/*
 * Wraps the industry/place layout and exposes typed references to its ConstraintLayout root and
 * ten children, including a Guideline, a Group and two Spaces. The one-argument inflate delegates
 * to the three-argument form, which inflates the layout, optionally attaches it and calls bind.
 * bind resolves the ten ids in a fixed order and builds the instance only after all of them
 * resolve. Otherwise it throws a NullPointerException naming the first id that was not found. All
 * fields are final and assigned once in the private constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class VlayoutIndustryPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is an invisible positioning helper inside ConstraintLayout; it is kept here so
   * code can read or move the line other views are constrained to.
   */
  @NonNull
  public final Guideline glCenterLine;

  /**
   * Setting visibility or elevation on this Group applies it to every view the layout lists as its
   * members, so code can show or hide a set of views with one call.
   */
  @NonNull
  public final Group gpConcertPanel;

  @NonNull
  public final Space spaceStartLine;

  @NonNull
  public final Space spaceTopLine;

  @NonNull
  public final TextView tvIndustryName;

  @NonNull
  public final TextView tvIndustryRate;

  @NonNull
  public final TextView tvIndustryTitle;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final TextView tvPlaceRate;

  @NonNull
  public final TextView tvPlaceTitle;

  private VlayoutIndustryPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glCenterLine, @NonNull Group gpConcertPanel,
      @NonNull Space spaceStartLine, @NonNull Space spaceTopLine,
      @NonNull TextView tvIndustryName, @NonNull TextView tvIndustryRate,
      @NonNull TextView tvIndustryTitle, @NonNull TextView tvPlaceName,
      @NonNull TextView tvPlaceRate, @NonNull TextView tvPlaceTitle) {
    this.rootView = rootView;
    this.glCenterLine = glCenterLine;
    this.gpConcertPanel = gpConcertPanel;
    this.spaceStartLine = spaceStartLine;
    this.spaceTopLine = spaceTopLine;
    this.tvIndustryName = tvIndustryName;
    this.tvIndustryRate = tvIndustryRate;
    this.tvIndustryTitle = tvIndustryTitle;
    this.tvPlaceName = tvPlaceName;
    this.tvPlaceRate = tvPlaceRate;
    this.tvPlaceTitle = tvPlaceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlayoutIndustryPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-generated layout params; the
    // caller owns adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlayoutIndustryPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching so that bind receives the layout's own root
    // rather than the parent; the addView below does the attaching, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.vlayout_industry_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlayoutIndustryPlaceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in declaration order and each miss breaks to the throw: if gp_concert_panel and
    // tv_place_title were both missing, only gp_concert_panel is named, and nothing is
    // constructed.
    missingId: {
      id = R.id.gl_center_line;
      // The assignment casts the found view to Guideline, so a view with this id of another type
      // throws ClassCastException here rather than returning null.
      Guideline glCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (glCenterLine == null) {
        break missingId;
      }

      id = R.id.gp_concert_panel;
      Group gpConcertPanel = ViewBindings.findChildViewById(rootView, id);
      if (gpConcertPanel == null) {
        break missingId;
      }

      id = R.id.space_start_line;
      Space spaceStartLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceStartLine == null) {
        break missingId;
      }

      id = R.id.space_top_line;
      Space spaceTopLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceTopLine == null) {
        break missingId;
      }

      id = R.id.tv_industry_name;
      TextView tvIndustryName = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryName == null) {
        break missingId;
      }

      id = R.id.tv_industry_rate;
      TextView tvIndustryRate = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryRate == null) {
        break missingId;
      }

      id = R.id.tv_industry_title;
      TextView tvIndustryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryTitle == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.tv_place_rate;
      TextView tvPlaceRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceRate == null) {
        break missingId;
      }

      id = R.id.tv_place_title;
      TextView tvPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new VlayoutIndustryPlaceBinding((ConstraintLayout) rootView, glCenterLine,
          gpConcertPanel, spaceStartLine, spaceTopLine, tvIndustryName, tvIndustryRate,
          tvIndustryTitle, tvPlaceName, tvPlaceRate, tvPlaceTitle);
    }
    // The id left in the variable is the one whose lookup failed; its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
