/*
 * Gives typed access to the views of the fragment_disk_mouth_layout layout, a NestedScrollView
 * holding two Guidelines, two plain View lines and ten pairs of a DinMediumTextView with a
 * matching TextView whose name ends in Key. bind looks each id up in a fixed order and returns the
 * binding only if all 24 are found; the first id that misses ends the search and is named in the
 * thrown NullPointerException. Both inflate overloads end in bind, so every route to an instance
 * passes the same checks.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinMediumTextView;

public final class FragmentDiskMouthLayoutBinding implements ViewBinding {
  /**
   * The root from the layout, cast to NestedScrollView in bind and handed back by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline glSixPercentLine;

  /**
   * Both guidelines are required by bind just like the text views, though nothing else in this
   * class reads them.
   */
  @NonNull
  public final Guideline glThreePercentLine;

  /**
   * Each value field such as this one is typed DinMediumTextView while its Key partner is a plain
   * TextView, so a type change in the layout must be matched here or the lookup in bind throws.
   */
  @NonNull
  public final DinMediumTextView tvAmplitude;

  @NonNull
  public final TextView tvAmplitudeKey;

  @NonNull
  public final DinMediumTextView tvCloseYesterday;

  @NonNull
  public final TextView tvCloseYesterdayKey;

  @NonNull
  public final DinMediumTextView tvFallCount;

  @NonNull
  public final TextView tvFallCountKey;

  @NonNull
  public final DinMediumTextView tvFlatPlate;

  @NonNull
  public final TextView tvFlatPlateKey;

  @NonNull
  public final DinMediumTextView tvMaxPrice;

  @NonNull
  public final TextView tvMaxPriceKey;

  @NonNull
  public final DinMediumTextView tvMinPrice;

  @NonNull
  public final TextView tvMinPriceKey;

  @NonNull
  public final DinMediumTextView tvOpenPrice;

  @NonNull
  public final TextView tvOpenPriceKey;

  @NonNull
  public final DinMediumTextView tvRiseCount;

  @NonNull
  public final TextView tvRiseCountKey;

  @NonNull
  public final DinMediumTextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountKey;

  @NonNull
  public final DinMediumTextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalMoneyKey;

  /**
   * Declared as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View vwDivisionBottomLine;

  /**
   * vwOtherBottomLine is the last view bind checks, after vwDivisionBottomLine.
   */
  @NonNull
  public final View vwOtherBottomLine;

  /**
   * Takes the root plus 24 views; many share a type, so swapping two arguments of the same type
   * would still compile but bind the wrong views, and the call in bind must follow this parameter
   * order exactly.
   */
  private FragmentDiskMouthLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline glSixPercentLine, @NonNull Guideline glThreePercentLine,
      @NonNull DinMediumTextView tvAmplitude, @NonNull TextView tvAmplitudeKey,
      @NonNull DinMediumTextView tvCloseYesterday, @NonNull TextView tvCloseYesterdayKey,
      @NonNull DinMediumTextView tvFallCount, @NonNull TextView tvFallCountKey,
      @NonNull DinMediumTextView tvFlatPlate, @NonNull TextView tvFlatPlateKey,
      @NonNull DinMediumTextView tvMaxPrice, @NonNull TextView tvMaxPriceKey,
      @NonNull DinMediumTextView tvMinPrice, @NonNull TextView tvMinPriceKey,
      @NonNull DinMediumTextView tvOpenPrice, @NonNull TextView tvOpenPriceKey,
      @NonNull DinMediumTextView tvRiseCount, @NonNull TextView tvRiseCountKey,
      @NonNull DinMediumTextView tvTotalAmount, @NonNull TextView tvTotalAmountKey,
      @NonNull DinMediumTextView tvTotalMoney, @NonNull TextView tvTotalMoneyKey,
      @NonNull View vwDivisionBottomLine, @NonNull View vwOtherBottomLine) {
    this.rootView = rootView;
    this.glSixPercentLine = glSixPercentLine;
    this.glThreePercentLine = glThreePercentLine;
    this.tvAmplitude = tvAmplitude;
    this.tvAmplitudeKey = tvAmplitudeKey;
    this.tvCloseYesterday = tvCloseYesterday;
    this.tvCloseYesterdayKey = tvCloseYesterdayKey;
    this.tvFallCount = tvFallCount;
    this.tvFallCountKey = tvFallCountKey;
    this.tvFlatPlate = tvFlatPlate;
    this.tvFlatPlateKey = tvFlatPlateKey;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMaxPriceKey = tvMaxPriceKey;
    this.tvMinPrice = tvMinPrice;
    this.tvMinPriceKey = tvMinPriceKey;
    this.tvOpenPrice = tvOpenPrice;
    this.tvOpenPriceKey = tvOpenPriceKey;
    this.tvRiseCount = tvRiseCount;
    this.tvRiseCountKey = tvRiseCountKey;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountKey = tvTotalAmountKey;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalMoneyKey = tvTotalMoneyKey;
    this.vwDivisionBottomLine = vwDivisionBottomLine;
    this.vwOtherBottomLine = vwOtherBottomLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that bind received, which is the view to add to a
    // hierarchy when attachToParent was false.
    return rootView;
  }

  @NonNull
  public static FragmentDiskMouthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiskMouthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree; when attachToParent is true it is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_disk_mouth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiskMouthLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being tried; after a break it still names the view that failed, and the throw
    // reads it from here.
    int id;
    missingId: {
      id = R.id.gl_six_percent_line;
      // findChildViewById is generic, so the cast to Guideline happens at this assignment and a
      // view of another class throws ClassCastException here rather than being skipped.
      Guideline glSixPercentLine = ViewBindings.findChildViewById(rootView, id);
      if (glSixPercentLine == null) {
        break missingId;
      }

      id = R.id.gl_three_percent_line;
      Guideline glThreePercentLine = ViewBindings.findChildViewById(rootView, id);
      if (glThreePercentLine == null) {
        break missingId;
      }

      id = R.id.tv_amplitude;
      // A null here, as for every lookup, breaks out before the constructor call, so no partly
      // filled binding is ever built.
      DinMediumTextView tvAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAmplitude == null) {
        break missingId;
      }

      id = R.id.tv_amplitude_key;
      // Key lookups follow their value views, so if both tv_amplitude and tv_amplitude_key are
      // absent the message names tv_amplitude.
      TextView tvAmplitudeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAmplitudeKey == null) {
        break missingId;
      }

      id = R.id.tv_close_yesterday;
      // Each remaining pair repeats the same two steps, set id first and then look up, so the id
      // in the message always matches the failing lookup.
      DinMediumTextView tvCloseYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseYesterday == null) {
        break missingId;
      }

      id = R.id.tv_close_yesterday_key;
      TextView tvCloseYesterdayKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseYesterdayKey == null) {
        break missingId;
      }

      id = R.id.tv_fall_count;
      DinMediumTextView tvFallCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFallCount == null) {
        break missingId;
      }

      id = R.id.tv_fall_count_key;
      TextView tvFallCountKey = ViewBindings.findChildViewById(rootView, id);
      if (tvFallCountKey == null) {
        break missingId;
      }

      id = R.id.tv_flat_plate;
      DinMediumTextView tvFlatPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvFlatPlate == null) {
        break missingId;
      }

      id = R.id.tv_flat_plate_key;
      TextView tvFlatPlateKey = ViewBindings.findChildViewById(rootView, id);
      if (tvFlatPlateKey == null) {
        break missingId;
      }

      id = R.id.tv_max_price;
      DinMediumTextView tvMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPrice == null) {
        break missingId;
      }

      id = R.id.tv_max_price_key;
      TextView tvMaxPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPriceKey == null) {
        break missingId;
      }

      id = R.id.tv_min_price;
      DinMediumTextView tvMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPrice == null) {
        break missingId;
      }

      id = R.id.tv_min_price_key;
      TextView tvMinPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPriceKey == null) {
        break missingId;
      }

      id = R.id.tv_open_price;
      DinMediumTextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_open_price_key;
      TextView tvOpenPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPriceKey == null) {
        break missingId;
      }

      id = R.id.tv_rise_count;
      DinMediumTextView tvRiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRiseCount == null) {
        break missingId;
      }

      id = R.id.tv_rise_count_key;
      TextView tvRiseCountKey = ViewBindings.findChildViewById(rootView, id);
      if (tvRiseCountKey == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      DinMediumTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_key;
      TextView tvTotalAmountKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountKey == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      DinMediumTextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_money_key;
      TextView tvTotalMoneyKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoneyKey == null) {
        break missingId;
      }

      id = R.id.vw_division_bottom_line;
      View vwDivisionBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vwDivisionBottomLine == null) {
        break missingId;
      }

      id = R.id.vw_other_bottom_line;
      View vwOtherBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vwOtherBottomLine == null) {
        // This is the last check; reaching the return below means all 24 lookups gave non-null
        // views.
        break missingId;
      }

      // Casting rootView throws ClassCastException when the root is not a NestedScrollView, even
      // after every child was found.
      return new FragmentDiskMouthLayoutBinding((NestedScrollView) rootView, glSixPercentLine,
          glThreePercentLine, tvAmplitude, tvAmplitudeKey, tvCloseYesterday, tvCloseYesterdayKey,
          tvFallCount, tvFallCountKey, tvFlatPlate, tvFlatPlateKey, tvMaxPrice, tvMaxPriceKey,
          tvMinPrice, tvMinPriceKey, tvOpenPrice, tvOpenPriceKey, tvRiseCount, tvRiseCountKey,
          tvTotalAmount, tvTotalAmountKey, tvTotalMoney, tvTotalMoneyKey, vwDivisionBottomLine,
          vwOtherBottomLine);
    }
    // getResourceName turns the int id into a full resource name for the message, so a missing
    // tv_open_price is reported by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
