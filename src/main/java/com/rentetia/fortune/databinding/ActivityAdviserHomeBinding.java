/*
 * Builds a typed holder for the views of the activity_adviser_home layout, so callers reach each
 * child through a final field instead of repeated id lookups. Either inflate overload turns the
 * layout resource into a view tree and hands its root to bind. bind finds all 24 children by id in
 * a fixed order and passes them, with the root cast to RelativeLayout, to the private constructor.
 * bind can also be called directly on a tree inflated elsewhere. An instance holds the same
 * references for its whole life, and a tree lacking any child makes bind throw instead of
 * returning a partial binding.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.adapter.NestedScrollingParentLinearLayoutImp;

/**
 * Immutable after construction, and obtainable only through inflate or bind because the
 * constructor is private.
 */
public final class ActivityAdviserHomeBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; getRoot exposes it with that narrower type instead
   * of the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adviserLevel;

  @NonNull
  public final TextView adviserLevelText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView describe;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ImageView hide;

  @NonNull
  public final ImageView ivAdvisorType;

  @NonNull
  public final ImageView ivStudioBack;

  @NonNull
  public final ImageView ivStudioTitleHeadicon;

  @NonNull
  public final ImageView ivStudioTitleSubscription;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollingParentLinearLayoutImp nsStudio;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlRl;

  @NonNull
  public final RelativeLayout rlStudioTitle;

  @NonNull
  public final RelativeLayout rlTitleHide;

  @NonNull
  public final RelativeLayout rlTitleShow;

  @NonNull
  public final RelativeLayout rlTopLayout;

  @NonNull
  public final SlidingTabLayout tabStudio;

  @NonNull
  public final TextView tvAdvisorHomeName;

  @NonNull
  public final TextView tvStudioTitleShouxiname;

  /**
   * Declared as a plain View, so whatever view class the layout uses for this id passes the type
   * check in bind.
   */
  @NonNull
  public final View vStudioStatusbar;

  @NonNull
  public final ViewPager vpStudio;

  private ActivityAdviserHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adviserLevel, @NonNull TextView adviserLevelText,
      @NonNull ImageView avatar, @NonNull TextView code, @NonNull TextView describe,
      @NonNull TextView follow, @NonNull ImageView hide, @NonNull ImageView ivAdvisorType,
      @NonNull ImageView ivStudioBack, @NonNull ImageView ivStudioTitleHeadicon,
      @NonNull ImageView ivStudioTitleSubscription, @NonNull TextView name,
      @NonNull NestedScrollingParentLinearLayoutImp nsStudio, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlRl, @NonNull RelativeLayout rlStudioTitle,
      @NonNull RelativeLayout rlTitleHide, @NonNull RelativeLayout rlTitleShow,
      @NonNull RelativeLayout rlTopLayout,
      @NonNull SlidingTabLayout tabStudio, @NonNull TextView tvAdvisorHomeName,
      @NonNull TextView tvStudioTitleShouxiname,
      @NonNull View vStudioStatusbar, @NonNull ViewPager vpStudio) {
    this.rootView = rootView;
    this.adviserLevel = adviserLevel;
    this.adviserLevelText = adviserLevelText;
    this.avatar = avatar;
    this.code = code;
    this.describe = describe;
    this.follow = follow;
    this.hide = hide;
    this.ivAdvisorType = ivAdvisorType;
    this.ivStudioBack = ivStudioBack;
    this.ivStudioTitleHeadicon = ivStudioTitleHeadicon;
    this.ivStudioTitleSubscription = ivStudioTitleSubscription;
    this.name = name;
    this.nsStudio = nsStudio;
    this.rlName = rlName;
    this.rlRl = rlRl;
    this.rlStudioTitle = rlStudioTitle;
    this.rlTitleHide = rlTitleHide;
    this.rlTitleShow = rlTitleShow;
    this.rlTopLayout = rlTopLayout;
    this.tabStudio = tabStudio;
    this.tvAdvisorHomeName = tvAdvisorHomeName;
    this.tvStudioTitleShouxiname = tvStudioTitleShouxiname;
    this.vStudioStatusbar = vStudioStatusbar;
    this.vpStudio = vpStudio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdviserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout attributes take no effect until the caller adds it to a parent that
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdviserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, because inflate would
    // otherwise return the parent instead of the layout's root, and bind needs the root. Passing
    // parent still lets the inflater build layout parameters that suit it. When attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_adviser_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdviserHomeBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its id.
    int id;
    // id is assigned before each lookup and not changed after it, so when a break leaves this
    // block it still holds the id that was not found; reaching the return means all 24 were found.
    // Example: if adviser_level and adviser_level_text are found but avatar is not, the block
    // exits at the third check with id equal to R.id.avatar.
    missingId: {
      id = R.id.adviser_level;
      // findChildViewById is generic in its return type, so the declared local type drives the
      // cast. A view found under this id with an incompatible class fails with ClassCastException
      // instead of yielding null.
      ImageView adviserLevel = ViewBindings.findChildViewById(rootView, id);
      if (adviserLevel == null) {
        break missingId;
      }

      id = R.id.adviser_level_text;
      TextView adviserLevelText = ViewBindings.findChildViewById(rootView, id);
      if (adviserLevelText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.hide;
      ImageView hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.iv_advisor_type;
      ImageView ivAdvisorType = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvisorType == null) {
        break missingId;
      }

      id = R.id.iv_studio_back;
      ImageView ivStudioBack = ViewBindings.findChildViewById(rootView, id);
      if (ivStudioBack == null) {
        break missingId;
      }

      id = R.id.iv_studio_title_headicon;
      ImageView ivStudioTitleHeadicon = ViewBindings.findChildViewById(rootView, id);
      if (ivStudioTitleHeadicon == null) {
        break missingId;
      }

      id = R.id.iv_studio_title_subscription;
      ImageView ivStudioTitleSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivStudioTitleSubscription == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ns_studio;
      // The view under ns_studio must be a NestedScrollingParentLinearLayoutImp or a subclass of
      // it, or the assignment fails with ClassCastException.
      NestedScrollingParentLinearLayoutImp nsStudio = ViewBindings.findChildViewById(rootView, id);
      if (nsStudio == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_rl;
      RelativeLayout rlRl = ViewBindings.findChildViewById(rootView, id);
      if (rlRl == null) {
        break missingId;
      }

      id = R.id.rl_studio_title;
      RelativeLayout rlStudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlStudioTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_hide;
      RelativeLayout rlTitleHide = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleHide == null) {
        break missingId;
      }

      id = R.id.rl_title_show;
      RelativeLayout rlTitleShow = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleShow == null) {
        break missingId;
      }

      id = R.id.rl_top_layout;
      RelativeLayout rlTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLayout == null) {
        break missingId;
      }

      id = R.id.tab_studio;
      SlidingTabLayout tabStudio = ViewBindings.findChildViewById(rootView, id);
      if (tabStudio == null) {
        break missingId;
      }

      id = R.id.tv_advisor_home_name;
      TextView tvAdvisorHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisorHomeName == null) {
        break missingId;
      }

      id = R.id.tv_studio_title_shouxiname;
      TextView tvStudioTitleShouxiname = ViewBindings.findChildViewById(rootView, id);
      if (tvStudioTitleShouxiname == null) {
        break missingId;
      }

      id = R.id.v_studio_statusbar;
      View vStudioStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vStudioStatusbar == null) {
        break missingId;
      }

      id = R.id.vp_studio;
      ViewPager vpStudio = ViewBindings.findChildViewById(rootView, id);
      if (vpStudio == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a RelativeLayout; any other root type
      // throws ClassCastException here, and only after every child lookup has succeeded.
      return new ActivityAdviserHomeBinding((RelativeLayout) rootView, adviserLevel,
          adviserLevelText, avatar, code, describe, follow, hide, ivAdvisorType, ivStudioBack,
          ivStudioTitleHeadicon, ivStudioTitleSubscription, name, nsStudio, rlName, rlRl,
          rlStudioTitle, rlTitleHide, rlTitleShow, rlTopLayout, tabStudio, tvAdvisorHomeName,
          tvStudioTitleShouxiname, vStudioStatusbar, vpStudio);
    }
    // getResourceName turns the numeric id into its full resource name of package, type and entry,
    // so the message names the missing view instead of a bare integer. Callers that want to handle
    // this failure must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
