/*
 * Binds the vl_industry_place layout, a ConstraintLayout root holding eleven looked-up children: a
 * Guideline, a Group, a Layer, two Space views and six TextViews. inflate produces the view tree
 * and passes it to bind, which queries each id in a fixed order and stops at the first miss with a
 * NullPointerException naming it. When all eleven are found, they go to the private constructor in
 * the same order. Callers therefore get a binding whose fields are all non-null and point into
 * that one tree.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class VlIndustryPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline, Group and Layer are ConstraintLayout helper views. They are bound as ordinary views
   * here, and bind requires each one to exist just like the text views.
   */
  @NonNull
  public final Guideline glCenterLine;

  /**
   * A Group acts on the views it references by id, so changing its visibility through this field
   * also affects those referenced views.
   */
  @NonNull
  public final Group gpConcertPanel;

  @NonNull
  public final Layer layer;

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

  private VlIndustryPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glCenterLine, @NonNull Group gpConcertPanel, @NonNull Layer layer,
      @NonNull Space spaceStartLine, @NonNull Space spaceTopLine, @NonNull TextView tvIndustryName,
      @NonNull TextView tvIndustryRate, @NonNull TextView tvIndustryTitle,
      @NonNull TextView tvPlaceName, @NonNull TextView tvPlaceRate,
      @NonNull TextView tvPlaceTitle) {
    this.rootView = rootView;
    this.glCenterLine = glCenterLine;
    this.gpConcertPanel = gpConcertPanel;
    this.layer = layer;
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
  public static VlIndustryPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlIndustryPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vl_industry_place, parent, false);
    // When attachToParent is true the parent is required, because the root is added to it here
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlIndustryPlaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gl_center_line;
      // Checks proceed in the order written, from gl_center_line to tv_place_title. Which id
      // appears in the error depends only on this order.
      Guideline glCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (glCenterLine == null) {
        break missingId;
      }

      id = R.id.gp_concert_panel;
      Group gpConcertPanel = ViewBindings.findChildViewById(rootView, id);
      if (gpConcertPanel == null) {
        break missingId;
      }

      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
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

      // Constructor arguments follow the lookup order, and the cast needs a ConstraintLayout root.
      return new VlIndustryPlaceBinding((ConstraintLayout) rootView, glCenterLine, gpConcertPanel,
          layer, spaceStartLine, spaceTopLine, tvIndustryName, tvIndustryRate, tvIndustryTitle,
          tvPlaceName, tvPlaceRate, tvPlaceTitle);
    }
    // If, for example, space_top_line is missing, the four earlier lookups have already succeeded.
    // id then holds R.id.space_top_line, and the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
