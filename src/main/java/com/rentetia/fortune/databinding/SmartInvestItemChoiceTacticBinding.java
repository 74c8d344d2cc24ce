/*
 * Holds direct references to the seven TextViews under the LinearLayout root of the
 * smart_invest_item_choice_tactic layout. inflate builds the view tree and passes it to bind. bind
 * looks up each view by id in a fixed order and builds the holder only when all seven are found;
 * otherwise it throws, naming the first missing id. Nothing is observed afterwards; callers set
 * the text on the fields themselves.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

/**
 * One instance per inflated item; the fields never change after construction.
 */
public final class SmartInvestItemChoiceTacticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCycleName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvStyleName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeName;

  private SmartInvestItemChoiceTacticBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCycleName, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvRate, @NonNull TextView tvStyleName, @NonNull TextView tvTitle,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.tvCycleName = tvCycleName;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRate = tvRate;
    this.tvStyleName = tvStyleName;
    this.tvTitle = tvTitle;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The top LinearLayout that contains every field's view.
    return rootView;
  }

  @NonNull
  public static SmartInvestItemChoiceTacticBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the XML root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInvestItemChoiceTacticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it build the root's layout params; adding the view
    // happens by hand below.
    View root = inflater.inflate(R.layout.smart_invest_item_choice_tactic, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks an id fails the same way as a direct
    // bind.
    return bind(root);
  }

  @NonNull
  public static SmartInvestItemChoiceTacticBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // findChildViewById searches the views under rootView, not rootView itself.
    missingId: {
      // Lookups run in the order written. If, for example, tv_num and tv_title are both absent,
      // the error names tv_num because the block exits at the first null.
      id = R.id.tv_cycle_name;
      TextView tvCycleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_style_name;
      TextView tvStyleName = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. rootView must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new SmartInvestItemChoiceTacticBinding((LinearLayout) rootView, tvCycleName, tvName,
          tvNum, tvRate, tvStyleName, tvTitle, tvTypeName);
    }
    // getResourceName returns the full package:type/entry name, such as an id ending in
    // id/tv_rate.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means a caller never receives a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
