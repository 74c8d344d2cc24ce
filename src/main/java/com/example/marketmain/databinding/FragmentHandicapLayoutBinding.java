/*
 * Holds typed references to every view with an id in the fragment_handicap_layout resource, so
 * callers can reach them without repeated lookups. A caller gets an instance through inflate,
 * which builds the view tree and hands it to bind, or calls bind directly on a tree that is
 * already inflated. bind finds each required view in a fixed order and runs the private
 * constructor only when all twenty-four are present. After that the instance never changes: all
 * fields are final and point into the one tree whose root getRoot returns.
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

/**
 * Ten values appear as pairs: a DinMediumTextView field named after the value and a TextView field
 * with the same name plus Key. Alongside them sit two Guideline fields and two plain View fields.
 */
public final class FragmentHandicapLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot as the ViewBinding
   * interface requires; its type matches the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Guidelines carry no content, only positions that other views in a ConstraintLayout can be
   * constrained to.
   */
  @NonNull
  public final Guideline glOneLine;

  @NonNull
  public final Guideline glTwoLine;

  @NonNull
  public final DinMediumTextView tvAmplitude;

  @NonNull
  public final TextView tvAmplitudeKey;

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
  public final DinMediumTextView tvPreClose;

  @NonNull
  public final TextView tvPreCloseKey;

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

  @NonNull
  public final View vwCenterLine;

  @NonNull
  public final View vwTopLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor just stores them.
   */
  private FragmentHandicapLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline glOneLine, @NonNull Guideline glTwoLine,
      @NonNull DinMediumTextView tvAmplitude, @NonNull TextView tvAmplitudeKey,
      @NonNull DinMediumTextView tvFallCount, @NonNull TextView tvFallCountKey,
      @NonNull DinMediumTextView tvFlatPlate, @NonNull TextView tvFlatPlateKey,
      @NonNull DinMediumTextView tvMaxPrice, @NonNull TextView tvMaxPriceKey,
      @NonNull DinMediumTextView tvMinPrice, @NonNull TextView tvMinPriceKey,
      @NonNull DinMediumTextView tvOpenPrice, @NonNull TextView tvOpenPriceKey,
      @NonNull DinMediumTextView tvPreClose, @NonNull TextView tvPreCloseKey,
      @NonNull DinMediumTextView tvRiseCount, @NonNull TextView tvRiseCountKey,
      @NonNull DinMediumTextView tvTotalAmount, @NonNull TextView tvTotalAmountKey,
      @NonNull DinMediumTextView tvTotalMoney, @NonNull TextView tvTotalMoneyKey,
      @NonNull View vwCenterLine, @NonNull View vwTopLine) {
    this.rootView = rootView;
    this.glOneLine = glOneLine;
    this.glTwoLine = glTwoLine;
    this.tvAmplitude = tvAmplitude;
    this.tvAmplitudeKey = tvAmplitudeKey;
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
    this.tvPreClose = tvPreClose;
    this.tvPreCloseKey = tvPreCloseKey;
    this.tvRiseCount = tvRiseCount;
    this.tvRiseCountKey = tvRiseCountKey;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountKey = tvTotalAmountKey;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalMoneyKey = tvTotalMoneyKey;
    this.vwCenterLine = vwCenterLine;
    this.vwTopLine = vwTopLine;
  }

  /**
   * Returns the exact root view that bind received, typed as NestedScrollView rather than plain
   * View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a container and stays unattached,
   * so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentHandicapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it directly.
   */
  @NonNull
  public static FragmentHandicapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than parent. A non-null parent still supplies matching layout params, and
    // bind below receives the right view.
    View root = inflater.inflate(R.layout.fragment_handicap_layout, parent, false);
    // Attaching is done by hand after inflation, which keeps root pointing at the new layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. It throws
   * NullPointerException naming the first id it cannot find, and ClassCastException if rootView is
   * not a NestedScrollView.
   */
  @NonNull
  public static FragmentHandicapLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource id in id before searching, so breaking out of this labelled
    // block leaves id holding exactly the missing one. When several views are absent, the order of
    // the checks decides which id gets reported.
    missingId: {
      id = R.id.gl_one_line;
      Guideline glOneLine = ViewBindings.findChildViewById(rootView, id);
      if (glOneLine == null) {
        break missingId;
      }

      id = R.id.gl_two_line;
      Guideline glTwoLine = ViewBindings.findChildViewById(rootView, id);
      if (glTwoLine == null) {
        break missingId;
      }

      id = R.id.tv_amplitude;
      DinMediumTextView tvAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAmplitude == null) {
        break missingId;
      }

      id = R.id.tv_amplitude_key;
      TextView tvAmplitudeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAmplitudeKey == null) {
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

      id = R.id.tv_pre_close;
      DinMediumTextView tvPreClose = ViewBindings.findChildViewById(rootView, id);
      if (tvPreClose == null) {
        break missingId;
      }

      id = R.id.tv_pre_close_key;
      TextView tvPreCloseKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPreCloseKey == null) {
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

      id = R.id.vw_center_line;
      View vwCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (vwCenterLine == null) {
        break missingId;
      }

      id = R.id.vw_top_line;
      View vwTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vwTopLine == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed, so every constructor argument is
      // non-null.
      return new FragmentHandicapLayoutBinding((NestedScrollView) rootView, glOneLine, glTwoLine,
          tvAmplitude, tvAmplitudeKey, tvFallCount, tvFallCountKey, tvFlatPlate, tvFlatPlateKey,
          tvMaxPrice, tvMaxPriceKey, tvMinPrice, tvMinPriceKey, tvOpenPrice, tvOpenPriceKey,
          tvPreClose, tvPreCloseKey, tvRiseCount, tvRiseCountKey, tvTotalAmount, tvTotalAmountKey,
          tvTotalMoney, tvTotalMoneyKey, vwCenterLine, vwTopLine);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
