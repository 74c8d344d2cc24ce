/*
 * Binds the vl_main_business layout, a ConstraintLayout root containing a PieChart, three
 * RadioButtons with their RadioGroup, a RecyclerView, two TextViews and a plain View. inflate
 * creates the tree and hands it to bind, which resolves the nine children by id in a fixed order.
 * bind throws NullPointerException naming the first one missing. Only a full set of nine reaches
 * the private constructor, so each field of a returned binding is non-null and refers into the
 * same tree.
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

public final class VlMainBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * PieChart comes from the MPAndroidChart library. The view with id pc_main_business must be that
   * class, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final PieChart pcMainBusiness;

  @NonNull
  public final RadioButton rbIndustryType;

  @NonNull
  public final RadioButton rbPlaceType;

  @NonNull
  public final RadioButton rbProductType;

  /**
   * The group is looked up by its own id, like the buttons. bind does not check whether the three
   * RadioButtons are children of this group.
   */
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

  private VlMainBusinessBinding(@NonNull ConstraintLayout rootView,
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
  public static VlMainBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlMainBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. When attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.vl_main_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlMainBusinessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pc_main_business;
      // Lookups run from pc_main_business to vw_top_line, and this order decides which missing id
      // gets reported.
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

      // The root cast needs a ConstraintLayout as the layout's top view.
      return new VlMainBusinessBinding((ConstraintLayout) rootView, pcMainBusiness,
          rbIndustryType, rbPlaceType, rbProductType, rgBusinessType, rvMainList, tvMainBusiness,
          tvUpdateTime, vwTopLine);
    }
    // Example: if rg_business_type is absent while the four views before it exist, id equals
    // R.id.rg_business_type and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
