/*
 * Wraps the fragment_five_grade view tree. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, then hands the root to bind. bind looks up a progress bar and
 * twenty text views by id and builds the immutable binding. The twenty views form four groups of
 * five (buy amounts, buy prices, sell amounts and sell prices), numbered 1 to 5. bind checks each
 * lookup in a fixed order and fails on the first miss with the missing id's resource name, so a
 * caller gets either a fully populated binding or an exception.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.marketmain.R;

/**
 * View binding for the fragment_five_grade layout. Every public field refers to a view that bind has
 * already found under the root, so no field is null after construction.
 */
public final class FragmentFiveGradeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the passed view to LinearLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child that is not a TextView. bind checks it first, so its absence is reported ahead
   * of any missing text view.
   */
  @NonNull
  public final ProgressBar progressBarRate;

  /**
   * First of five buy-amount views. In every group, the fields ending 1 to 5 map one to one onto
   * ids with the same suffix, for example tvSellPrice3 onto tv_sell_price3.
   */
  @NonNull
  public final TextView tvBuyAmount1;

  @NonNull
  public final TextView tvBuyAmount2;

  @NonNull
  public final TextView tvBuyAmount3;

  @NonNull
  public final TextView tvBuyAmount4;

  @NonNull
  public final TextView tvBuyAmount5;

  @NonNull
  public final TextView tvBuyPrice1;

  @NonNull
  public final TextView tvBuyPrice2;

  @NonNull
  public final TextView tvBuyPrice3;

  @NonNull
  public final TextView tvBuyPrice4;

  @NonNull
  public final TextView tvBuyPrice5;

  @NonNull
  public final TextView tvSellAmount1;

  @NonNull
  public final TextView tvSellAmount2;

  @NonNull
  public final TextView tvSellAmount3;

  @NonNull
  public final TextView tvSellAmount4;

  @NonNull
  public final TextView tvSellAmount5;

  @NonNull
  public final TextView tvSellPrice1;

  @NonNull
  public final TextView tvSellPrice2;

  @NonNull
  public final TextView tvSellPrice3;

  @NonNull
  public final TextView tvSellPrice4;

  @NonNull
  public final TextView tvSellPrice5;

  /**
   * Private, so instances come only from bind after every view has been found. The arguments are
   * stored without further checks.
   */
  private FragmentFiveGradeBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBarRate, @NonNull TextView tvBuyAmount1, @NonNull TextView tvBuyAmount2, @NonNull TextView tvBuyAmount3, @NonNull TextView tvBuyAmount4, @NonNull TextView tvBuyAmount5, @NonNull TextView tvBuyPrice1, @NonNull TextView tvBuyPrice2, @NonNull TextView tvBuyPrice3, @NonNull TextView tvBuyPrice4, @NonNull TextView tvBuyPrice5, @NonNull TextView tvSellAmount1, @NonNull TextView tvSellAmount2, @NonNull TextView tvSellAmount3, @NonNull TextView tvSellAmount4, @NonNull TextView tvSellAmount5, @NonNull TextView tvSellPrice1, @NonNull TextView tvSellPrice2, @NonNull TextView tvSellPrice3, @NonNull TextView tvSellPrice4, @NonNull TextView tvSellPrice5) {
    this.rootView = rootView;
    this.progressBarRate = progressBarRate;
    this.tvBuyAmount1 = tvBuyAmount1;
    this.tvBuyAmount2 = tvBuyAmount2;
    this.tvBuyAmount3 = tvBuyAmount3;
    this.tvBuyAmount4 = tvBuyAmount4;
    this.tvBuyAmount5 = tvBuyAmount5;
    this.tvBuyPrice1 = tvBuyPrice1;
    this.tvBuyPrice2 = tvBuyPrice2;
    this.tvBuyPrice3 = tvBuyPrice3;
    this.tvBuyPrice4 = tvBuyPrice4;
    this.tvBuyPrice5 = tvBuyPrice5;
    this.tvSellAmount1 = tvSellAmount1;
    this.tvSellAmount2 = tvSellAmount2;
    this.tvSellAmount3 = tvSellAmount3;
    this.tvSellAmount4 = tvSellAmount4;
    this.tvSellAmount5 = tvSellAmount5;
    this.tvSellPrice1 = tvSellPrice1;
    this.tvSellPrice2 = tvSellPrice2;
    this.tvSellPrice3 = tvSellPrice3;
    this.tvSellPrice4 = tvSellPrice4;
    this.tvSellPrice5 = tvSellPrice5;
  }

  /**
   * Returns the LinearLayout the binding was built from, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiveGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiveGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the root is added below by addView. parent must be non-null when attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_five_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Also accepts a root that was inflated elsewhere, as long as it contains every required id
   * among its descendants.
   */
  @NonNull
  public static FragmentFiveGradeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each successful lookup falls through to the next one. A null breaks out of the labelled
    // block with id still holding the id that failed.
    missingId: {
      id = R.id.progress_bar_rate;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches.
      ProgressBar progressBarRate = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRate == null) {
        break missingId;
      }

      // Buy amounts are checked before buy prices, then sell amounts, then sell prices. Example:
      // if tv_buy_amount3 and tv_sell_price1 are both missing, the error names tv_buy_amount3.
      id = R.id.tv_buy_amount1;
      TextView tvBuyAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAmount1 == null) {
        break missingId;
      }

      id = R.id.tv_buy_amount2;
      TextView tvBuyAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_buy_amount3;
      TextView tvBuyAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAmount3 == null) {
        break missingId;
      }

      id = R.id.tv_buy_amount4;
      TextView tvBuyAmount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAmount4 == null) {
        break missingId;
      }

      id = R.id.tv_buy_amount5;
      TextView tvBuyAmount5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAmount5 == null) {
        break missingId;
      }

      // Reached only when the progress bar and all five buy-amount views were found.
      id = R.id.tv_buy_price1;
      TextView tvBuyPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_buy_price2;
      TextView tvBuyPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_buy_price3;
      TextView tvBuyPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_buy_price4;
      TextView tvBuyPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice4 == null) {
        break missingId;
      }

      id = R.id.tv_buy_price5;
      TextView tvBuyPrice5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice5 == null) {
        break missingId;
      }

      id = R.id.tv_sell_amount1;
      TextView tvSellAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAmount1 == null) {
        break missingId;
      }

      id = R.id.tv_sell_amount2;
      TextView tvSellAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_sell_amount3;
      TextView tvSellAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAmount3 == null) {
        break missingId;
      }

      id = R.id.tv_sell_amount4;
      TextView tvSellAmount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAmount4 == null) {
        break missingId;
      }

      id = R.id.tv_sell_amount5;
      TextView tvSellAmount5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAmount5 == null) {
        break missingId;
      }

      // Sell prices come last, so a missing sell price is reported only when every earlier view
      // was found.
      id = R.id.tv_sell_price1;
      TextView tvSellPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_sell_price2;
      TextView tvSellPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_sell_price3;
      TextView tvSellPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_sell_price4;
      TextView tvSellPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrice4 == null) {
        break missingId;
      }

      // Last check; passing it means all twenty-one required views exist.
      id = R.id.tv_sell_price5;
      TextView tvSellPrice5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrice5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new FragmentFiveGradeBinding((LinearLayout) rootView, progressBarRate, tvBuyAmount1, tvBuyAmount2, tvBuyAmount3, tvBuyAmount4, tvBuyAmount5, tvBuyPrice1, tvBuyPrice2, tvBuyPrice3, tvBuyPrice4, tvBuyPrice5, tvSellAmount1, tvSellAmount2, tvSellAmount3, tvSellAmount4, tvSellAmount5, tvSellPrice1, tvSellPrice2, tvSellPrice3, tvSellPrice4, tvSellPrice5);
    }
    // Reached only through a break. getResourceName gives the failed id in package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so callers that handle missing views must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
