/*
 * Gives typed access to the required views of the fragment_navigation_option layout, each held in
 * a final field. Callers get an instance from inflate, which builds the view tree from the layout
 * and hands it to bind, or from bind on a tree that already exists. bind resolves every required
 * id in a fixed order and stops at the first one it cannot find, throwing with that id's resource
 * name. Only a complete set of views reaches the private constructor, which stores them unchanged.
 * The hot-option section is kept as its own nested binding rather than as a raw view.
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
 * All fields are final and set once, so they keep pointing at the views found during bind even if
 * the tree is changed afterwards.
 */
public final class FragmentNavigationOptionBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout before storing it here.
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

  @NonNull
  public final Guideline glOneLine;

  @NonNull
  public final Guideline glOneLine1;

  /**
   * Holds the binding built from the view found under il_hot_option, so that section's inner views
   * are reached through this object, not through fields of this class.
   */
  @NonNull
  public final LayoutOptionHotBinding ilHotOption;

  @NonNull
  public final ImageView ivCreateGroup;

  @NonNull
  public final ImageView ivEditGroup;

  @NonNull
  public final ImageView ivOptionEdit;

  @NonNull
  public final ImageView ivRiskManagementLock;

  @NonNull
  public final ImageView ivSearchMarker;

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
  public final RecyclerView rvGroup;

  @NonNull
  public final RecyclerView rvOptionList;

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
  public final View vwBottomLine;

  @NonNull
  public final View vwTopBar;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; it checks
   * nothing itself and relies on bind passing the arguments in declaration order.
   */
  private FragmentNavigationOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btTopEliminate, @NonNull ImageView btTopScreen, @NonNull CheckBox cbAi,
      @NonNull CheckBox cbRiskManagement, @NonNull ConstraintLayout clBottomView,
      @NonNull ConstraintLayout clIndexContent, @NonNull ConstraintLayout clTitleView,
      @NonNull ConstraintLayout clTopContent, @NonNull Guideline glOneLine,
      @NonNull Guideline glOneLine1, @NonNull LayoutOptionHotBinding ilHotOption,
      @NonNull ImageView ivCreateGroup, @NonNull ImageView ivEditGroup,
      @NonNull ImageView ivOptionEdit, @NonNull ImageView ivRiskManagementLock,
      @NonNull ImageView ivSearchMarker, @NonNull LinearLayout llBottomContent,
      @NonNull LinearLayout llEarlyWarning, @NonNull LinearLayout llFund,
      @NonNull LinearLayout llHint, @NonNull LinearLayout llNews,
      @NonNull LinearLayout llPublicNews, @NonNull LinearLayout llResearch,
      @NonNull RelativeLayout rlGroup, @NonNull RecyclerView rvGroup,
      @NonNull RecyclerView rvOptionList, @NonNull SmartRefreshLayout srLayoutRefresh,
      @NonNull TextView tvCancelSort, @NonNull TextView tvEditGroup, @NonNull TextView tvIndexName,
      @NonNull DinMediumTextView tvIndexPrice, @NonNull DinMediumTextView tvIndexRate,
      @NonNull DinRegularTextView tvNewPrice, @NonNull DinRegularTextView tvPriceChange,
      @NonNull DinMediumTextView tvPriceChangeRate, @NonNull TextView tvStockInfo,
      @NonNull TextView tvStockName, @NonNull TextView tvStockNewPrice,
      @NonNull TextView tvUpDownRate, @NonNull View vwBottomLine, @NonNull View vwTopBar) {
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
    this.ivOptionEdit = ivOptionEdit;
    this.ivRiskManagementLock = ivRiskManagementLock;
    this.ivSearchMarker = ivSearchMarker;
    this.llBottomContent = llBottomContent;
    this.llEarlyWarning = llEarlyWarning;
    this.llFund = llFund;
    this.llHint = llHint;
    this.llNews = llNews;
    this.llPublicNews = llPublicNews;
    this.llResearch = llResearch;
    this.rlGroup = rlGroup;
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
    this.vwBottomLine = vwBottomLine;
    this.vwTopBar = vwTopBar;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout so callers need no cast; every call
   * returns the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the layout_ attributes of the layout's top element, and
   * the root stays detached until the caller adds it to a container.
   */
  @NonNull
  public static FragmentNavigationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the only combination that is valid without a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static FragmentNavigationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while the inflater still
    // returns the layout's own top view, which bind needs; with true it would return parent
    // instead, and bind would then look at parent rather than at the new tree.
    View root = inflater.inflate(R.layout.fragment_navigation_option, parent, false);
    if (attachToParent) {
      // addView attaches the root with the layout params the inflater generated from parent, so
      // the layout_ attributes of the top element take effect.
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the new
    // root already added to parent.
    return bind(root);
  }

  /**
   * For example, if cb_ai is absent, the first two lookups succeed, id is left at R.id.cb_ai, the
   * break skips the constructor call, and the exception names that id. Lookups run in field order,
   * so when several views are missing only the first is reported.
   */
  @NonNull
  public static FragmentNavigationOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label's name is reused as a local String after the block; labels and variables live in
    // separate namespaces, so the two do not clash.
    missingId: {
      id = R.id.bt_top_eliminate;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // instead of throwing when no view matches, which the null check relies on.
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

      id = R.id.gl_one_line;
      Guideline glOneLine1 = ViewBindings.findChildViewById(rootView, id);
      if (glOneLine1 == null) {
        break missingId;
      }

      id = R.id.il_hot_option;
      // Fetched as a plain View because only its nested binding is kept; the null check must pass
      // before LayoutOptionHotBinding.bind receives it.
      View ilHotOption = ViewBindings.findChildViewById(rootView, id);
      if (ilHotOption == null) {
        break missingId;
      }
      // Only views checked in this method are reported through the missingId path; anything
      // LayoutOptionHotBinding.bind rejects inside the section surfaces from that call.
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

      id = R.id.iv_option_edit;
      ImageView ivOptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionEdit == null) {
        break missingId;
      }

      id = R.id.iv_risk_management_lock;
      ImageView ivRiskManagementLock = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskManagementLock == null) {
        break missingId;
      }

      id = R.id.iv_search_marker;
      ImageView ivSearchMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchMarker == null) {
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
      // SmartRefreshLayout comes from the SmartRefresh library; as with every typed lookup, a view
      // of another class under this id fails at this assignment with ClassCastException.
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
      // findChildViewById is generic, so the cast to DinMediumTextView happens at this assignment;
      // a view of another class under this id throws ClassCastException here rather than breaking
      // to missingId.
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

      id = R.id.vw_bottom_line;
      View vwBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vwBottomLine == null) {
        break missingId;
      }

      id = R.id.vw_top_bar;
      View vwTopBar = ViewBindings.findChildViewById(rootView, id);
      if (vwTopBar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast requires the top view
      // passed in to be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentNavigationOptionBinding((ConstraintLayout) rootView, btTopEliminate,
          btTopScreen, cbAi, cbRiskManagement, clBottomView, clIndexContent, clTitleView,
          clTopContent, glOneLine, glOneLine1, binding_ilHotOption, ivCreateGroup, ivEditGroup,
          ivOptionEdit, ivRiskManagementLock, ivSearchMarker, llBottomContent, llEarlyWarning,
          llFund, llHint, llNews, llPublicNews, llResearch, rlGroup, rvGroup, rvOptionList,
          srLayoutRefresh, tvCancelSort, tvEditGroup, tvIndexName, tvIndexPrice, tvIndexRate,
          tvNewPrice, tvPriceChange, tvPriceChangeRate, tvStockInfo, tvStockName, tvStockNewPrice,
          tvUpDownRate, vwBottomLine, vwTopBar);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a binding with null fields is what lets every public
    // field be declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
