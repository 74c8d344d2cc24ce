/*
 * Holds typed references to every view with an id in the activity_search_new layout, plus one
 * bindable click listener, mOnClick. Callers get an instance through inflate or bind. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart, which hands R.layout.activity_search_new to the ViewDataBinding
 * machinery. setOnClick is left abstract; the implementing subclass stores the listener and
 * schedules a rebind that attaches it to the clickable views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.view.keyboard.DIYKeyboardViewEx;

/**
 * Each view field is final and assigned exactly once in the constructor, so the references never
 * change for the life of the binding; only mOnClick changes afterwards.
 */
public abstract class ActivitySearchNewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHidden;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivPlateNext;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivStockNext;

  @NonNull
  public final DIYKeyboardViewEx keyboardView;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llHotPlan;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHotNews;

  @NonNull
  public final RecyclerView rvHotPlan;

  @NonNull
  public final RecyclerView rvHotStock;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvSearchFund;

  @NonNull
  public final RecyclerView rvSearchPlate;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvAllHotNews;

  @NonNull
  public final TextView tvFund;

  @NonNull
  public final TextView tvHisDel;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvPlateNext;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStockNext;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The view arguments are stored in parameter order, so a subclass must pass them in exactly this
   * sequence; swapping two arguments of the same type, such as two ImageViews, would compile and
   * silently put views into the wrong fields.
   */
  protected ActivitySearchNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, ImageView ivDelete, ImageView ivHidden, ImageView ivHide,
      ImageView ivPlateNext, ImageView ivSearchIcon, ImageView ivStockNext,
      DIYKeyboardViewEx keyboardView, LinearLayout llHistory, LinearLayout llHot,
      LinearLayout llHotPlan, LinearLayout llSearch, RelativeLayout rlTitle, RecyclerView rvHistory,
      RecyclerView rvHotNews, RecyclerView rvHotPlan, RecyclerView rvHotStock,
      RecyclerView rvSearch, RecyclerView rvSearchFund, RecyclerView rvSearchPlate,
      CommonTabLayout tabLayout, TextView tvAllHotNews, TextView tvFund, TextView tvHisDel,
      TextView tvPlate, TextView tvPlateNext, TextView tvSearch, TextView tvStock,
      TextView tvStockNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivHidden = ivHidden;
    this.ivHide = ivHide;
    this.ivPlateNext = ivPlateNext;
    this.ivSearchIcon = ivSearchIcon;
    this.ivStockNext = ivStockNext;
    this.keyboardView = keyboardView;
    this.llHistory = llHistory;
    this.llHot = llHot;
    this.llHotPlan = llHotPlan;
    this.llSearch = llSearch;
    this.rlTitle = rlTitle;
    this.rvHistory = rvHistory;
    this.rvHotNews = rvHotNews;
    this.rvHotPlan = rvHotPlan;
    this.rvHotStock = rvHotStock;
    this.rvSearch = rvSearch;
    this.rvSearchFund = rvSearchFund;
    this.rvSearchPlate = rvSearchPlate;
    this.tabLayout = tabLayout;
    this.tvAllHotNews = tvAllHotNews;
    this.tvFund = tvFund;
    this.tvHisDel = tvHisDel;
    this.tvPlate = tvPlate;
    this.tvPlateNext = tvPlateNext;
    this.tvSearch = tvSearch;
    this.tvStock = tvStock;
    this.tvStockNext = tvStockNext;
  }

  /**
   * Implementations store the listener and request a rebind; passing null detaches the listener
   * from every clickable view on the next binding pass.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent and no layout
    // params from a container.
    return ViewDataBinding.<ActivitySearchNewBinding>inflateInternal(inflater, R.layout.activity_search_new, null, false, component);
  }

  @NonNull
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the single-argument form, but lets the caller supply the parent and decide whether
    // to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchNewBinding>inflateInternal(inflater, R.layout.activity_search_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchNewBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_search_new layout; bind(component,
    // view, layoutId) looks up the binding for that layout id.
    return (ActivitySearchNewBinding) bind(component, view, R.layout.activity_search_new);
  }
}
