/*
 * Binds the activity_search layout, whose root is a RelativeLayout, to twenty-two typed child
 * views, including six RecyclerViews, a CommonTabLayout from the FlycoTabLayout library and a
 * DIYKeyboardViewEx. Data flows one way: inflate produces the view tree, bind resolves every ID
 * against it, and the private constructor freezes the results into public final fields. A layout
 * that lacks any of the IDs yields no binding at all, only an exception naming the first gap.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.view.keyboard.DIYKeyboardViewEx;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * getRoot() returns this typed as RelativeLayout, so callers can use RelativeLayout APIs on the
   * root without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHidden;

  /**
   * Declared with the concrete DIYKeyboardViewEx type, so bind's lookup fails with
   * ClassCastException if the keyboard_view ID is on a view of another class.
   */
  @NonNull
  public final DIYKeyboardViewEx keyboardView;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Bound from the ID rv; like the other five RecyclerViews it gets no adapter or layout manager
   * from this class.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHistoryOneLine;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvSearchFund;

  @NonNull
  public final RecyclerView rvSearchPlate;

  /**
   * Bound from the ID tabLayout, written in camel case unlike the underscore IDs elsewhere;
   * renaming that ID means changing the lookup in bind too.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvFund;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvHisDel;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStock;

  /**
   * Twenty-three parameters, the root first and the rest in bind's lookup order; all are stored
   * as-is with no validation, since bind has already rejected nulls.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivHidden,
      @NonNull DIYKeyboardViewEx keyboardView, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llHot, @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvHistoryOneLine, @NonNull RecyclerView rvSearch,
      @NonNull RecyclerView rvSearchFund, @NonNull RecyclerView rvSearchPlate,
      @NonNull CommonTabLayout tabLayout, @NonNull TextView tvFund, @NonNull TextView tvHide,
      @NonNull TextView tvHisDel, @NonNull TextView tvPlate, @NonNull TextView tvSearch,
      @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivHidden = ivHidden;
    this.keyboardView = keyboardView;
    this.llHistory = llHistory;
    this.llHot = llHot;
    this.llSearch = llSearch;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.rvHistory = rvHistory;
    this.rvHistoryOneLine = rvHistoryOneLine;
    this.rvSearch = rvSearch;
    this.rvSearchFund = rvSearchFund;
    this.rvSearchPlate = rvSearchPlate;
    this.tabLayout = tabLayout;
    this.tvFund = tvFund;
    this.tvHide = tvHide;
    this.tvHisDel = tvHisDel;
    this.tvPlate = tvPlate;
    this.tvSearch = tvSearch;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while still
    // returning the root itself for bind; a true attachToParent with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view tree containing all twenty-two IDs among rootView's descendants; the final cast
   * requires rootView itself to be a RelativeLayout.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order written and stop at the first null: if keyboard_view and tv_stock
    // were both missing, the fifth check breaks out and only keyboard_view is reported, so a
    // layout with several gaps reports them one per attempt.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_hidden;
      ImageView ivHidden = ViewBindings.findChildViewById(rootView, id);
      if (ivHidden == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      DIYKeyboardViewEx keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout llHot = ViewBindings.findChildViewById(rootView, id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      // The generic findChildViewById infers RecyclerView from the assignment, so the check covers
      // presence by ID and, through the implicit cast, type.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_history_one_line;
      RecyclerView rvHistoryOneLine = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryOneLine == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_fund;
      RecyclerView rvSearchFund = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchFund == null) {
        break missingId;
      }

      id = R.id.rv_search_plate;
      RecyclerView rvSearchPlate = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchPlate == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_fund;
      TextView tvFund = ViewBindings.findChildViewById(rootView, id);
      if (tvFund == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_his_del;
      TextView tvHisDel = ViewBindings.findChildViewById(rootView, id);
      if (tvHisDel == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // Constructed only once every one of the twenty-two lookups has returned non-null.
      return new ActivitySearchBinding((RelativeLayout) rootView, etSearch, ivBack, ivDelete,
          ivHidden, keyboardView, llHistory, llHot, llSearch, rlTitle, rv, rvHistory,
          rvHistoryOneLine, rvSearch, rvSearchFund, rvSearchPlate, tabLayout, tvFund, tvHide,
          tvHisDel, tvPlate, tvSearch, tvStock);
    }
    // Reached only through a break, when id holds the ID of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, so the missing view
    // can be located in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
