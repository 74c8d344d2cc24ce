package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.rentetia.lib.util.roundcorners.RCTextView;

public final class ItemXrItemInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCTextView tvXrItem;

  @NonNull
  public final RCTextView tvXrItemPg;

  private ItemXrItemInfoBinding(@NonNull LinearLayout rootView, @NonNull RCTextView tvXrItem,
      @NonNull RCTextView tvXrItemPg) {
    this.rootView = rootView;
    this.tvXrItem = tvXrItem;
    this.tvXrItemPg = tvXrItemPg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXrItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXrItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is left to addView, so bind
    // always receives the bare root.
    View root = inflater.inflate(R.layout.item_xr_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXrItemInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and lands on the
    // throw below. Lookups run in order, so only the first missing id is reported: if both views
    // are absent, the message names tv_xr_item.
    missingId: {
      id = R.id.tv_xr_item;
      RCTextView tvXrItem = ViewBindings.findChildViewById(rootView, id);
      if (tvXrItem == null) {
        break missingId;
      }

      id = R.id.tv_xr_item_pg;
      RCTextView tvXrItemPg = ViewBindings.findChildViewById(rootView, id);
      if (tvXrItemPg == null) {
        break missingId;
      }

      return new ItemXrItemInfoBinding((LinearLayout) rootView, tvXrItem, tvXrItemPg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
