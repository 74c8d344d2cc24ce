/*
 * Binds the views of the fragment_option_dynamic layout to typed final fields, so callers reach
 * them without repeated id lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and passes its root to bind, or by calling bind on a root they already hold.
 * bind looks up 23 descendant views by resource id in a fixed order and builds the object only
 * when every lookup succeeds. The first id that is absent stops the search and raises a
 * NullPointerException naming that id. The private constructor sets every field once, so a binding
 * keeps the same view instances for its whole life.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot.
 */
public final class FragmentOptionDynamicBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it receives to that type; it is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null once constructed, because bind never calls the
   * constructor while any lookup result is null.
   */
  @NonNull
  public final TextView btTopEliminate;

  @NonNull
  public final ImageView btTopScreen;

  @NonNull
  public final CheckBox cbAi;

  @NonNull
  public final CheckBox cbRiskManagement;

  @NonNull
  public final ConstraintLayout clTitleView;

  @NonNull
  public final Guideline glOneLine;

  @NonNull
  public final ImageView ivCreateGroup;

  @NonNull
  public final ImageView ivEditGroup;

  @NonNull
  public final ImageView ivRiskManagementLock;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final LinearLayout llBottomContent;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final RelativeLayout rlGroupList;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final RecyclerView rvOptionList;

  @NonNull
  public final SmartRefreshLayout srLayoutRefresh;

  @NonNull
  public final TextView tvCancelSort;

  @NonNull
  public final TextView tvStockInfo;

  @NonNull
  public final TextView tvStockNewPrice;

  @NonNull
  public final TextView tvUpDownRate;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final View vwTopBar;

  /**
   * Private, so bind is the only caller and the non-null checks there guard every argument.
   */
  private FragmentOptionDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btTopEliminate, @NonNull ImageView btTopScreen, @NonNull CheckBox cbAi,
      @NonNull CheckBox cbRiskManagement, @NonNull ConstraintLayout clTitleView,
      @NonNull Guideline glOneLine, @NonNull ImageView ivCreateGroup,
      @NonNull ImageView ivEditGroup, @NonNull ImageView ivRiskManagementLock,
      @NonNull ImageView ivUpdate, @NonNull LinearLayout llBottomContent,
      @NonNull LinearLayout llTemp, @NonNull RelativeLayout rlGroup,
      @NonNull RelativeLayout rlGroupList, @NonNull RecyclerView rvGroup,
      @NonNull RecyclerView rvOptionList, @NonNull SmartRefreshLayout srLayoutRefresh,
      @NonNull TextView tvCancelSort, @NonNull TextView tvStockInfo,
      @NonNull TextView tvStockNewPrice, @NonNull TextView tvUpDownRate,
      @NonNull TextView tvUpdateTime, @NonNull View vwTopBar) {
    this.rootView = rootView;
    this.btTopEliminate = btTopEliminate;
    this.btTopScreen = btTopScreen;
    this.cbAi = cbAi;
    this.cbRiskManagement = cbRiskManagement;
    this.clTitleView = clTitleView;
    this.glOneLine = glOneLine;
    this.ivCreateGroup = ivCreateGroup;
    this.ivEditGroup = ivEditGroup;
    this.ivRiskManagementLock = ivRiskManagementLock;
    this.ivUpdate = ivUpdate;
    this.llBottomContent = llBottomContent;
    this.llTemp = llTemp;
    this.rlGroup = rlGroup;
    this.rlGroupList = rlGroupList;
    this.rvGroup = rvGroup;
    this.rvOptionList = rvOptionList;
    this.srLayoutRefresh = srLayoutRefresh;
    this.tvCancelSort = tvCancelSort;
    this.tvStockInfo = tvStockInfo;
    this.tvStockNewPrice = tvStockNewPrice;
    this.tvUpDownRate = tvUpDownRate;
    this.tvUpdateTime = tvUpdateTime;
    this.vwTopBar = vwTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind; on the inflate paths this is the freshly inflated
    // layout root, not the parent.
    return rootView;
  }

  @NonNull
  public static FragmentOptionDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere,
    // so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true the inflater would return the parent
    // rather than the layout's root. bind would then search and cast the wrong view. The parent is
    // still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_option_dynamic, parent, false);
    if (attachToParent) {
      // Attaching happens only after a successful inflate. A null parent with attachToParent true
      // fails here with a NullPointerException.
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing view throws while the root is
    // already a child of the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOptionDynamicBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is then reported.
    int id;
    // Lookups run in field order, so only the first absent view is reported. For example, if both
    // cb_ai and tv_update_time are missing, the message names cb_ai.
    missingId: {
      // id is reassigned before each lookup, so at any break it holds the id that just failed,
      // which is what the error path reads.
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

      id = R.id.cl_title_view;
      ConstraintLayout clTitleView = ViewBindings.findChildViewById(rootView, id);
      if (clTitleView == null) {
        break missingId;
      }

      id = R.id.gl_one_line;
      Guideline glOneLine = ViewBindings.findChildViewById(rootView, id);
      if (glOneLine == null) {
        break missingId;
      }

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

      id = R.id.iv_update;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.ll_bottom_content;
      LinearLayout llBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContent == null) {
        break missingId;
      }

      id = R.id.ll_temp;
      LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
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

      id = R.id.tv_stock_info;
      TextView tvStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfo == null) {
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

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.vw_top_bar;
      // A plain View target accepts any view type with this id, so only presence is checked here.
      // The typed lookups above also depend on the found view matching their declared class.
      View vwTopBar = ViewBindings.findChildViewById(rootView, id);
      if (vwTopBar == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type fails with
      // ClassCastException even when all lookups have succeeded.
      return new FragmentOptionDynamicBinding((ConstraintLayout) rootView, btTopEliminate,
          btTopScreen, cbAi, cbRiskManagement, clTitleView, glOneLine, ivCreateGroup, ivEditGroup,
          ivRiskManagementLock, ivUpdate, llBottomContent, llTemp, rlGroup, rlGroupList, rvGroup,
          rvOptionList, srLayoutRefresh, tvCancelSort, tvStockInfo, tvStockNewPrice, tvUpDownRate,
          tvUpdateTime, vwTopBar);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
