/*
 * Binds the views of the fragment_option_my layout to typed fields, so callers reach them without
 * doing their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up every required child by id in a fixed order. It stops at the first one that is absent
 * and throws; otherwise it hands all results to the private constructor in one call. The
 * il_hot_option child is exposed as its own LayoutOptionHotBinding rather than as a raw view.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinMediumTextView;
import com.example.marketmain.widget.DinRegularTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the view tree
 * it was built from; a newly inflated tree needs a new binding.
 */
public final class FragmentOptionMyBinding implements ViewBinding {
  /**
   * Top of the bound tree: bind casts the view it receives to ConstraintLayout to fill this, and
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btTopEliminate;

  @NonNull
  public final ImageView btTopScreen;

  @NonNull
  public final CheckBox cbAi;

  @NonNull
  public final CheckBox cbRiskManagement;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final ConstraintLayout clIndexContent;

  @NonNull
  public final ConstraintLayout clTitleView;

  @NonNull
  public final ConstraintLayout clTopContent;

  /**
   * Filled from the gl_one_line id.
   */
  @NonNull
  public final Guideline glOneLine;

  /**
   * Looked up with the same id as glOneLine; see the matching lookup in bind.
   */
  @NonNull
  public final Guideline glOneLine1;

  /**
   * Wraps the view found under il_hot_option; the children of that view are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final LayoutOptionHotBinding ilHotOption;

  @NonNull
  public final ImageView ivCreateGroup;

  @NonNull
  public final ImageView ivEditGroup;

  @NonNull
  public final ImageView ivRiskManagementLock;

  @NonNull
  public final ImageView ivStockIndexMore;

  @NonNull
  public final LinearLayout llBottomContent;

  @NonNull
  public final LinearLayout llEarlyWarning;

  @NonNull
  public final LinearLayout llFund;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final LinearLayout llPublicNews;

  @NonNull
  public final LinearLayout llResearch;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final RelativeLayout rlGroupList;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final RecyclerView rvOptionList;

  /**
   * Found under sr_layout_refresh, the same R id name that FragmentOptionalNewsBinding uses for
   * its refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout srLayoutRefresh;

  @NonNull
  public final TextView tvCancelSort;

  @NonNull
  public final TextView tvEditGroup;

  @NonNull
  public final TextView tvIndexName;

  @NonNull
  public final DinMediumTextView tvIndexPrice;

  @NonNull
  public final DinMediumTextView tvIndexRate;

  @NonNull
  public final DinRegularTextView tvNewPrice;

  @NonNull
  public final DinRegularTextView tvPriceChange;

  @NonNull
  public final DinMediumTextView tvPriceChangeRate;

  @NonNull
  public final TextView tvStockInfo;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvStockNewPrice;

  @NonNull
  public final TextView tvUpDownRate;

  @NonNull
  public final View viewTopTemp;

  @NonNull
  public final View vwTopBar;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present. The argument order must match the return statement in bind; swapping two parameters
   * of the same type would still compile but bind the wrong views.
   */
  private FragmentOptionMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btTopEliminate, @NonNull ImageView btTopScreen, @NonNull CheckBox cbAi,
      @NonNull CheckBox cbRiskManagement, @NonNull ConstraintLayout clBottomView,
      @NonNull ConstraintLayout clIndexContent, @NonNull ConstraintLayout clTitleView,
      @NonNull ConstraintLayout clTopContent, @NonNull Guideline glOneLine,
      @NonNull Guideline glOneLine1, @NonNull LayoutOptionHotBinding ilHotOption,
      @NonNull ImageView ivCreateGroup, @NonNull ImageView ivEditGroup,
      @NonNull ImageView ivRiskManagementLock, @NonNull ImageView ivStockIndexMore,
      @NonNull LinearLayout llBottomContent, @NonNull LinearLayout llEarlyWarning,
      @NonNull LinearLayout llFund, @NonNull LinearLayout llHint, @NonNull LinearLayout llNews,
      @NonNull LinearLayout llPublicNews, @NonNull LinearLayout llResearch,
      @NonNull RelativeLayout rlGroup, @NonNull RelativeLayout rlGroupList,
      @NonNull RecyclerView rvGroup, @NonNull RecyclerView rvOptionList,
      @NonNull SmartRefreshLayout srLayoutRefresh, @NonNull TextView tvCancelSort,
      @NonNull TextView tvEditGroup, @NonNull TextView tvIndexName,
      @NonNull DinMediumTextView tvIndexPrice, @NonNull DinMediumTextView tvIndexRate,
      @NonNull DinRegularTextView tvNewPrice, @NonNull DinRegularTextView tvPriceChange,
      @NonNull DinMediumTextView tvPriceChangeRate, @NonNull TextView tvStockInfo,
      @NonNull TextView tvStockName, @NonNull TextView tvStockNewPrice,
      @NonNull TextView tvUpDownRate, @NonNull View viewTopTemp, @NonNull View vwTopBar) {
    this.rootView = rootView;
    this.btTopEliminate = btTopEliminate;
    this.btTopScreen = btTopScreen;
    this.cbAi = cbAi;
    this.cbRiskManagement = cbRiskManagement;
    this.clBottomView = clBottomView;
    this.clIndexContent = clIndexContent;
    this.clTitleView = clTitleView;
    this.clTopContent = clTopContent;
    this.glOneLine = glOneLine;
    this.glOneLine1 = glOneLine1;
    this.ilHotOption = ilHotOption;
    this.ivCreateGroup = ivCreateGroup;
    this.ivEditGroup = ivEditGroup;
    this.ivRiskManagementLock = ivRiskManagementLock;
    this.ivStockIndexMore = ivStockIndexMore;
    this.llBottomContent = llBottomContent;
    this.llEarlyWarning = llEarlyWarning;
    this.llFund = llFund;
    this.llHint = llHint;
    this.llNews = llNews;
    this.llPublicNews = llPublicNews;
    this.llResearch = llResearch;
    this.rlGroup = rlGroup;
    this.rlGroupList = rlGroupList;
    this.rvGroup = rvGroup;
    this.rvOptionList = rvOptionList;
    this.srLayoutRefresh = srLayoutRefresh;
    this.tvCancelSort = tvCancelSort;
    this.tvEditGroup = tvEditGroup;
    this.tvIndexName = tvIndexName;
    this.tvIndexPrice = tvIndexPrice;
    this.tvIndexRate = tvIndexRate;
    this.tvNewPrice = tvNewPrice;
    this.tvPriceChange = tvPriceChange;
    this.tvPriceChangeRate = tvPriceChangeRate;
    this.tvStockInfo = tvStockInfo;
    this.tvStockName = tvStockName;
    this.tvStockNewPrice = tvStockNewPrice;
    this.tvUpDownRate = tvUpDownRate;
    this.viewTopTemp = viewTopTemp;
    this.vwTopBar = vwTopBar;
  }

  /**
   * Returns the view that was passed to bind, typed as the layout's root ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentOptionMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null, since
   * it is dereferenced to attach the root.
   */
  @NonNull
  public static FragmentOptionMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the layout root, which bind needs. Passing true would make inflate
    // return parent instead.
    View root = inflater.inflate(R.layout.fragment_option_my, parent, false);
    if (attachToParent) {
      // The root is attached by hand after inflation, so it is still added to parent while the
      // view handed to bind stays the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child of rootView by id and builds the binding. rootView must be the root
   * of fragment_option_my or an equivalent tree: it is cast to ConstraintLayout, and a view
   * missing under any of the ids makes the method throw rather than return a partial binding.
   */
  @NonNull
  public static FragmentOptionMyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: any break skips the return and goes to the error path below, with id still
    // holding the id of the lookup that failed. For example, if every view up to tv_index_name is
    // found but that one is not, id equals R.id.tv_index_name when the block is left.
    missingId: {
      id = R.id.bt_top_eliminate;
      TextView btTopEliminate = ViewBindings.findChildViewById(rootView, id);
      if (btTopEliminate == null) {
        break missingId;
      }

      id = R.id.bt_top_screen;
      ImageView btTopScreen = ViewBindings.findChildViewById(rootView, id);
      if (btTopScreen == null) {
        break missingId;
      }

      id = R.id.cb_ai;
      CheckBox cbAi = ViewBindings.findChildViewById(rootView, id);
      if (cbAi == null) {
        break missingId;
      }

      id = R.id.cb_risk_management;
      CheckBox cbRiskManagement = ViewBindings.findChildViewById(rootView, id);
      if (cbRiskManagement == null) {
        break missingId;
      }

      id = R.id.cl_bottom_view;
      ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.cl_index_content;
      ConstraintLayout clIndexContent = ViewBindings.findChildViewById(rootView, id);
      if (clIndexContent == null) {
        break missingId;
      }

      id = R.id.cl_title_view;
      ConstraintLayout clTitleView = ViewBindings.findChildViewById(rootView, id);
      if (clTitleView == null) {
        break missingId;
      }

      id = R.id.cl_top_content;
      ConstraintLayout clTopContent = ViewBindings.findChildViewById(rootView, id);
      if (clTopContent == null) {
        break missingId;
      }

      id = R.id.gl_one_line;
      Guideline glOneLine = ViewBindings.findChildViewById(rootView, id);
      if (glOneLine == null) {
        break missingId;
      }

      // This uses the same id as the previous lookup, so the call searches the same tree for the
      // same id and yields the same view that glOneLine received.
      id = R.id.gl_one_line;
      Guideline glOneLine1 = ViewBindings.findChildViewById(rootView, id);
      if (glOneLine1 == null) {
        break missingId;
      }

      id = R.id.il_hot_option;
      // Looked up as a plain View because the view under this id is not stored directly; it is
      // wrapped by a nested binding just below.
      View ilHotOption = ViewBindings.findChildViewById(rootView, id);
      if (ilHotOption == null) {
        break missingId;
      }
      // Runs only after the view is known to exist, so LayoutOptionHotBinding.bind never receives
      // null from here.
      LayoutOptionHotBinding binding_ilHotOption = LayoutOptionHotBinding.bind(ilHotOption);

      id = R.id.iv_create_group;
      ImageView ivCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateGroup == null) {
        break missingId;
      }

      id = R.id.iv_edit_group;
      ImageView ivEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivEditGroup == null) {
        break missingId;
      }

      id = R.id.iv_risk_management_lock;
      ImageView ivRiskManagementLock = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskManagementLock == null) {
        break missingId;
      }

      id = R.id.iv_stock_index_more;
      ImageView ivStockIndexMore = ViewBindings.findChildViewById(rootView, id);
      if (ivStockIndexMore == null) {
        break missingId;
      }

      id = R.id.ll_bottom_content;
      LinearLayout llBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContent == null) {
        break missingId;
      }

      id = R.id.ll_early_warning;
      LinearLayout llEarlyWarning = ViewBindings.findChildViewById(rootView, id);
      if (llEarlyWarning == null) {
        break missingId;
      }

      id = R.id.ll_fund;
      LinearLayout llFund = ViewBindings.findChildViewById(rootView, id);
      if (llFund == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.ll_news;
      LinearLayout llNews = ViewBindings.findChildViewById(rootView, id);
      if (llNews == null) {
        break missingId;
      }

      id = R.id.ll_public_news;
      LinearLayout llPublicNews = ViewBindings.findChildViewById(rootView, id);
      if (llPublicNews == null) {
        break missingId;
      }

      id = R.id.ll_research;
      LinearLayout llResearch = ViewBindings.findChildViewById(rootView, id);
      if (llResearch == null) {
        break missingId;
      }

      id = R.id.rl_group;
      RelativeLayout rlGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.rl_group_list;
      RelativeLayout rlGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupList == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.rv_option_list;
      RecyclerView rvOptionList = ViewBindings.findChildViewById(rootView, id);
      if (rvOptionList == null) {
        break missingId;
      }

      id = R.id.sr_layout_refresh;
      SmartRefreshLayout srLayoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srLayoutRefresh == null) {
        break missingId;
      }

      id = R.id.tv_cancel_sort;
      TextView tvCancelSort = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSort == null) {
        break missingId;
      }

      id = R.id.tv_edit_group;
      TextView tvEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvEditGroup == null) {
        break missingId;
      }

      id = R.id.tv_index_name;
      TextView tvIndexName = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexName == null) {
        break missingId;
      }

      id = R.id.tv_index_price;
      DinMediumTextView tvIndexPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexPrice == null) {
        break missingId;
      }

      id = R.id.tv_index_rate;
      DinMediumTextView tvIndexRate = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexRate == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      DinRegularTextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_change;
      DinRegularTextView tvPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChange == null) {
        break missingId;
      }

      id = R.id.tv_price_change_rate;
      DinMediumTextView tvPriceChangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChangeRate == null) {
        break missingId;
      }

      id = R.id.tv_stock_info;
      TextView tvStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfo == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_stock_new_price;
      TextView tvStockNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_up_down_rate;
      TextView tvUpDownRate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDownRate == null) {
        break missingId;
      }

      id = R.id.view_top_temp;
      View viewTopTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTopTemp == null) {
        break missingId;
      }

      id = R.id.vw_top_bar;
      View vwTopBar = ViewBindings.findChildViewById(rootView, id);
      if (vwTopBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, a case the missing-view path does not cover.
      return new FragmentOptionMyBinding((ConstraintLayout) rootView, btTopEliminate, btTopScreen,
          cbAi, cbRiskManagement, clBottomView, clIndexContent, clTitleView, clTopContent,
          glOneLine, glOneLine1, binding_ilHotOption, ivCreateGroup, ivEditGroup,
          ivRiskManagementLock, ivStockIndexMore, llBottomContent, llEarlyWarning, llFund, llHint,
          llNews, llPublicNews, llResearch, rlGroup, rlGroupList, rvGroup, rvOptionList,
          srLayoutRefresh, tvCancelSort, tvEditGroup, tvIndexName, tvIndexPrice, tvIndexRate,
          tvNewPrice, tvPriceChange, tvPriceChangeRate, tvStockInfo, tvStockName, tvStockNewPrice,
          tvUpDownRate, viewTopTemp, vwTopBar);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // names the view by its layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so no partial binding ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
