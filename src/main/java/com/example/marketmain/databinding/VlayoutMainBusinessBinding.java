/*
 * Wraps the main-business layout and exposes typed references to a pie chart, a radio group with
 * three buttons, a RecyclerView and three more views. Both inflate overloads end in bind. bind
 * looks up nine ids in a fixed order and constructs the instance only when all resolve; otherwise
 * it throws with the first missing id's resource name. All fields are final and assigned once in
 * the private constructor, so the references never change.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.github.mikephil.charting.charts.PieChart;

public final class VlayoutMainBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * PieChart is the MPAndroidChart chart view; the binding only holds it, so data and styling must
   * be supplied by the caller.
   */
  @NonNull
  public final PieChart pcMainBusiness;

  /**
   * The three buttons and their RadioGroup are looked up separately, so each button is reachable
   * directly without going through the group's children.
   */
  @NonNull
  public final RadioButton rbIndustryType;

  @NonNull
  public final RadioButton rbPlaceType;

  @NonNull
  public final RadioButton rbProductType;

  @NonNull
  public final RadioGroup rgBusinessType;

  @NonNull
  public final RecyclerView rvMainList;

  @NonNull
  public final TextView tvMainBusiness;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final View vwTopLine;

  private VlayoutMainBusinessBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieChart pcMainBusiness, @NonNull RadioButton rbIndustryType,
      @NonNull RadioButton rbPlaceType, @NonNull RadioButton rbProductType,
      @NonNull RadioGroup rgBusinessType, @NonNull RecyclerView rvMainList,
      @NonNull TextView tvMainBusiness, @NonNull TextView tvUpdateTime, @NonNull View vwTopLine) {
    this.rootView = rootView;
    this.pcMainBusiness = pcMainBusiness;
    this.rbIndustryType = rbIndustryType;
    this.rbPlaceType = rbPlaceType;
    this.rbProductType = rbProductType;
    this.rgBusinessType = rgBusinessType;
    this.rvMainList = rvMainList;
    this.tvMainBusiness = tvMainBusiness;
    this.tvUpdateTime = tvUpdateTime;
    this.vwTopLine = vwTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlayoutMainBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached; add getRoot() to a container yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlayoutMainBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.vlayout_main_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlayoutMainBusinessBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run from pc_main_business to vw_top_line and any miss breaks to the throw: if
    // rb_place_type and rv_main_list were both missing, rb_place_type is reported.
    missingId: {
      id = R.id.pc_main_business;
      PieChart pcMainBusiness = ViewBindings.findChildViewById(rootView, id);
      if (pcMainBusiness == null) {
        break missingId;
      }

      id = R.id.rb_industry_type;
      RadioButton rbIndustryType = ViewBindings.findChildViewById(rootView, id);
      if (rbIndustryType == null) {
        break missingId;
      }

      id = R.id.rb_place_type;
      RadioButton rbPlaceType = ViewBindings.findChildViewById(rootView, id);
      if (rbPlaceType == null) {
        break missingId;
      }

      id = R.id.rb_product_type;
      RadioButton rbProductType = ViewBindings.findChildViewById(rootView, id);
      if (rbProductType == null) {
        break missingId;
      }

      id = R.id.rg_business_type;
      // A view with this id that is not a RadioGroup makes the assignment throw ClassCastException
      // instead of taking the null path.
      RadioGroup rgBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (rgBusinessType == null) {
        break missingId;
      }

      id = R.id.rv_main_list;
      RecyclerView rvMainList = ViewBindings.findChildViewById(rootView, id);
      if (rvMainList == null) {
        break missingId;
      }

      id = R.id.tv_main_business;
      TextView tvMainBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBusiness == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.vw_top_line;
      View vwTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vwTopLine == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout as the layout's root element.
      return new VlayoutMainBusinessBinding((ConstraintLayout) rootView, pcMainBusiness,
          rbIndustryType, rbPlaceType, rbProductType, rgBusinessType, rvMainList, tvMainBusiness,
          tvUpdateTime, vwTopLine);
    }
    // The failed id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
