/*
 * Binds the vl_ten_share_holder layout, a ConstraintLayout with a Guideline, a RadioGroup, two
 * RadioButtons, three TextViews and a plain View, to a holder with one final field per child.
 * inflate builds the tree and hands its root to bind, which looks up all eight children by id in a
 * fixed order and constructs the holder only when each one is found. The first missing id ends the
 * lookups and is named in a NullPointerException.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class VlTenShareHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glEndLine;

  /**
   * Both radio buttons are looked up from rootView by their own ids, not through rgShareHolder, so
   * bind finds them anywhere below the root.
   */
  @NonNull
  public final RadioButton rbCirculationType;

  @NonNull
  public final RadioButton rbNormalType;

  @NonNull
  public final RadioGroup rgShareHolder;

  @NonNull
  public final TextView tvMainBusiness;

  @NonNull
  public final TextView tvShareHolder;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final View vwTopLine;

  private VlTenShareHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glEndLine, @NonNull RadioButton rbCirculationType,
      @NonNull RadioButton rbNormalType, @NonNull RadioGroup rgShareHolder,
      @NonNull TextView tvMainBusiness, @NonNull TextView tvShareHolder,
      @NonNull TextView tvUpdateTime, @NonNull View vwTopLine) {
    this.rootView = rootView;
    this.glEndLine = glEndLine;
    this.rbCirculationType = rbCirculationType;
    this.rbNormalType = rbNormalType;
    this.rgShareHolder = rgShareHolder;
    this.tvMainBusiness = tvMainBusiness;
    this.tvShareHolder = tvShareHolder;
    this.tvUpdateTime = tvUpdateTime;
    this.vwTopLine = vwTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlTenShareHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller has to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlTenShareHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; with true it would return
    // parent, which is not what bind needs.
    View root = inflater.inflate(R.layout.vl_ten_share_holder, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlTenShareHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each null test, so a break leaves it at the first missing child; the order
    // of these steps decides which one is reported when several are absent.
    missingId: {
      id = R.id.gl_end_line;
      Guideline glEndLine = ViewBindings.findChildViewById(rootView, id);
      if (glEndLine == null) {
        break missingId;
      }

      id = R.id.rb_circulation_type;
      RadioButton rbCirculationType = ViewBindings.findChildViewById(rootView, id);
      if (rbCirculationType == null) {
        break missingId;
      }

      id = R.id.rb_normal_type;
      RadioButton rbNormalType = ViewBindings.findChildViewById(rootView, id);
      if (rbNormalType == null) {
        break missingId;
      }

      id = R.id.rg_share_holder;
      RadioGroup rgShareHolder = ViewBindings.findChildViewById(rootView, id);
      if (rgShareHolder == null) {
        break missingId;
      }

      id = R.id.tv_main_business;
      TextView tvMainBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBusiness == null) {
        break missingId;
      }

      id = R.id.tv_share_holder;
      TextView tvShareHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHolder == null) {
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

      // Only reached when all eight lookups succeeded; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new VlTenShareHolderBinding((ConstraintLayout) rootView, glEndLine,
          rbCirculationType, rbNormalType, rgShareHolder, tvMainBusiness, tvShareHolder,
          tvUpdateTime, vwTopLine);
    }
    // Converts the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
