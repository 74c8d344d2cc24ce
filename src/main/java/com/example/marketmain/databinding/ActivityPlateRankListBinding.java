/*
 * Binds the views of the activity_plate_rank_list layout, whose root is a ConstraintLayout, to
 * typed final fields. The inflate overloads build the tree and pass it to bind, which finds each
 * child by id, stops at the first one missing, and builds the instance through the private
 * constructor only when all are found. A missing child ends in a NullPointerException that carries
 * the resource name of that id.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.NoMoveViewpager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPlateRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackLast;

  @NonNull
  public final MagicIndicator miCenterTab;

  @NonNull
  public final Space spaceBackLine;

  @NonNull
  public final TextView tvTitleInfo;

  @NonNull
  public final NoMoveViewpager vpPlateInfo;

  /**
   * Typed as plain View, so any view under vw_bottom_line satisfies the lookup in bind without a
   * cast failure.
   */
  @NonNull
  public final View vwBottomLine;

  private ActivityPlateRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackLast, @NonNull MagicIndicator miCenterTab,
      @NonNull Space spaceBackLine, @NonNull TextView tvTitleInfo,
      @NonNull NoMoveViewpager vpPlateInfo, @NonNull View vwBottomLine) {
    this.rootView = rootView;
    this.ivBackLast = ivBackLast;
    this.miCenterTab = miCenterTab;
    this.spaceBackLine = spaceBackLine;
    this.tvTitleInfo = tvTitleInfo;
    this.vpPlateInfo = vpPlateInfo;
    this.vwBottomLine = vwBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlateRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlateRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root comes back rather than parent; parent, when
    // given, only supplies layout parameters. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_plate_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlateRankListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id at the missing view; for example, if
    // mi_center_tab is absent, iv_back_last has already passed and mi_center_tab is the name in
    // the exception.
    missingId: {
      id = R.id.iv_back_last;
      ImageView ivBackLast = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLast == null) {
        break missingId;
      }

      id = R.id.mi_center_tab;
      MagicIndicator miCenterTab = ViewBindings.findChildViewById(rootView, id);
      if (miCenterTab == null) {
        break missingId;
      }

      id = R.id.space_back_line;
      Space spaceBackLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceBackLine == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.vp_plate_info;
      NoMoveViewpager vpPlateInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpPlateInfo == null) {
        break missingId;
      }

      id = R.id.vw_bottom_line;
      View vwBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vwBottomLine == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout here, so bind also needs rootView to be that
      // type, even though no lookup checks it.
      return new ActivityPlateRankListBinding((ConstraintLayout) rootView, ivBackLast, miCenterTab,
          spaceBackLine, tvTitleInfo, vpPlateInfo, vwBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
