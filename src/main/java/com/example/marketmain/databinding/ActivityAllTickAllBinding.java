/*
 * View binding for the activity_all_tick_all layout, holding final references to its LinearLayout
 * root and 17 child views. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and hand the result to bind. bind looks each child up by id in
 * a fixed order. It then either builds the binding through the private constructor or, at the
 * first missing id, throws a NullPointerException naming that resource. Once built, the fields
 * never change.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityAllTickAllBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleView;

  /**
   * Guidelines are ordinary child views here, so bind requires them to be present like any visible
   * widget.
   */
  @NonNull
  public final Guideline glCOneLine;

  @NonNull
  public final Guideline glHalfLine;

  @NonNull
  public final ImageView ivDetailsBack;

  @NonNull
  public final ImageView ivRightRefresh;

  @NonNull
  public final RecyclerView rvStockTick;

  @NonNull
  public final DinMediumTextView tvAmount;

  @NonNull
  public final TextView tvAmountKey;

  @NonNull
  public final DinMediumTextView tvNewPrice;

  @NonNull
  public final TextView tvNewPriceKey;

  @NonNull
  public final DinRegularTextView tvSearchName;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockNewprice;

  @NonNull
  public final DinMediumTextView tvStockRate;

  @NonNull
  public final TextView tvStockRateKey;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTobottomFloat;

  /**
   * Private: instances come only from bind, which passes every view already checked as non-null,
   * so no field needs a null check later.
   */
  private ActivityAllTickAllBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitleView, @NonNull Guideline glCOneLine,
      @NonNull Guideline glHalfLine, @NonNull ImageView ivDetailsBack,
      @NonNull ImageView ivRightRefresh, @NonNull RecyclerView rvStockTick,
      @NonNull DinMediumTextView tvAmount, @NonNull TextView tvAmountKey,
      @NonNull DinMediumTextView tvNewPrice, @NonNull TextView tvNewPriceKey,
      @NonNull DinRegularTextView tvSearchName, @NonNull TextView tvStockCode,
      @NonNull TextView tvStockNewprice, @NonNull DinMediumTextView tvStockRate,
      @NonNull TextView tvStockRateKey, @NonNull TextView tvTitleName,
      @NonNull TextView tvTobottomFloat) {
    this.rootView = rootView;
    this.clTitleView = clTitleView;
    this.glCOneLine = glCOneLine;
    this.glHalfLine = glHalfLine;
    this.ivDetailsBack = ivDetailsBack;
    this.ivRightRefresh = ivRightRefresh;
    this.rvStockTick = rvStockTick;
    this.tvAmount = tvAmount;
    this.tvAmountKey = tvAmountKey;
    this.tvNewPrice = tvNewPrice;
    this.tvNewPriceKey = tvNewPriceKey;
    this.tvSearchName = tvSearchName;
    this.tvStockCode = tvStockCode;
    this.tvStockNewprice = tvStockNewprice;
    this.tvStockRate = tvStockRate;
    this.tvStockRateKey = tvStockRateKey;
    this.tvTitleName = tvTitleName;
    this.tvTobottomFloat = tvTobottomFloat;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's XML layout params cannot be turned into LayoutParams, and
   * nothing is attached; use the three-argument form when a container is known.
   */
  @NonNull
  public static ActivityAllTickAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllTickAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching LayoutParams, but attachToRoot is
    // false so inflate returns the layout's own root, which bind needs; attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.activity_all_tick_all, parent, false);
    // Precondition: attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated view tree that contains all 17 ids; rootView itself must be a
   * LinearLayout for the cast at the end.
   */
  @NonNull
  public static ActivityAllTickAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: a break skips the return and falls to the error path after the block, so a
    // partial binding is never created.
    missingId: {
      // id is set before each lookup, so when a break happens it still holds the id that was not
      // found.
      id = R.id.cl_title_view;
      // The generic lookup casts to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of being reported as missing.
      ConstraintLayout clTitleView = ViewBindings.findChildViewById(rootView, id);
      if (clTitleView == null) {
        break missingId;
      }

      // Order decides which id gets reported: if cl_title_view and gl_c_one_line are both absent,
      // cl_title_view is named because it is checked first.
      id = R.id.gl_c_one_line;
      Guideline glCOneLine = ViewBindings.findChildViewById(rootView, id);
      if (glCOneLine == null) {
        break missingId;
      }

      id = R.id.gl_half_line;
      Guideline glHalfLine = ViewBindings.findChildViewById(rootView, id);
      if (glHalfLine == null) {
        break missingId;
      }

      id = R.id.iv_details_back;
      ImageView ivDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsBack == null) {
        break missingId;
      }

      id = R.id.iv_right_refresh;
      ImageView ivRightRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRightRefresh == null) {
        break missingId;
      }

      id = R.id.rv_stock_tick;
      RecyclerView rvStockTick = ViewBindings.findChildViewById(rootView, id);
      if (rvStockTick == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      DinMediumTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_key;
      TextView tvAmountKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountKey == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      DinMediumTextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_new_price_key;
      TextView tvNewPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPriceKey == null) {
        break missingId;
      }

      id = R.id.tv_search_name;
      DinRegularTextView tvSearchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchName == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_newprice;
      TextView tvStockNewprice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockNewprice == null) {
        break missingId;
      }

      id = R.id.tv_stock_rate;
      DinMediumTextView tvStockRate = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRate == null) {
        break missingId;
      }

      id = R.id.tv_stock_rate_key;
      TextView tvStockRateKey = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRateKey == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_tobottom_float;
      TextView tvTobottomFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvTobottomFloat == null) {
        break missingId;
      }

      // Reached only after all 17 lookups succeed; the LinearLayout cast assumes the layout's root
      // element, and a different root class throws ClassCastException.
      return new ActivityAllTickAllBinding((LinearLayout) rootView, clTitleView, glCOneLine,
          glHalfLine, ivDetailsBack, ivRightRefresh, rvStockTick, tvAmount, tvAmountKey, tvNewPrice,
          tvNewPriceKey, tvSearchName, tvStockCode, tvStockNewprice, tvStockRate, tvStockRateKey,
          tvTitleName, tvTobottomFloat);
    }
    // Turns the numeric id back into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing-view break ends here, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
