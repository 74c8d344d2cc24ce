/*
 * Keeps typed references to the four text views of the quota item (three TextViews and one
 * DinBoldTextView) under a LinearLayout root. inflate builds the tree and passes it to bind, which
 * checks the views one id at a time and builds the holder only when all four are present. If one
 * is missing, it throws a NullPointerException naming that id.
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

import com.example.marketmain.widget.DinBoldTextView;
import com.rentetia.fortune.R;

/**
 * Holds views only; it keeps no data and listens for no changes.
 */
public final class SmartInvestItemQuotaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuotaName;

  @NonNull
  public final DinBoldTextView tvQuotaRate;

  @NonNull
  public final TextView tvQuotaRateContent;

  @NonNull
  public final TextView tvQuotaUpdateTime;

  private SmartInvestItemQuotaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvQuotaName, @NonNull DinBoldTextView tvQuotaRate,
      @NonNull TextView tvQuotaRateContent, @NonNull TextView tvQuotaUpdateTime) {
    this.rootView = rootView;
    this.tvQuotaName = tvQuotaName;
    this.tvQuotaRate = tvQuotaRate;
    this.tvQuotaRateContent = tvQuotaRateContent;
    this.tvQuotaUpdateTime = tvQuotaUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout that all four fields sit under.
    return rootView;
  }

  @NonNull
  public static SmartInvestItemQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view is created unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInvestItemQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens next, if asked.
    View root = inflater.inflate(R.layout.smart_invest_item_quota, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInvestItemQuotaBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // After a break, id still holds the id whose lookup returned null.
    missingId: {
      id = R.id.tv_quota_name;
      TextView tvQuotaName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaName == null) {
        break missingId;
      }

      id = R.id.tv_quota_rate;
      // The result is cast to DinBoldTextView here, so a plain TextView with this id throws
      // ClassCastException rather than breaking out.
      DinBoldTextView tvQuotaRate = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaRate == null) {
        break missingId;
      }

      id = R.id.tv_quota_rate_content;
      TextView tvQuotaRateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaRateContent == null) {
        break missingId;
      }

      id = R.id.tv_quota_update_time;
      TextView tvQuotaUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaUpdateTime == null) {
        break missingId;
      }

      // Only reached when none of the four lookups returned null.
      return new SmartInvestItemQuotaBinding((LinearLayout) rootView, tvQuotaName, tvQuotaRate,
          tvQuotaRateContent, tvQuotaUpdateTime);
    }
    // The name has the form package:id/entry, so a missing update-time view is reported by its
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
