/*
 * Binds the vl_plate_title layout, a LinearLayout root with a single TextView found by id. inflate
 * builds the tree and calls bind. If that view is absent, bind throws NullPointerException naming
 * tv_plate_title, so a returned binding never holds a null field.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class VlPlateTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlateTitle;

  private VlPlateTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPlateTitle) {
    this.rootView = rootView;
    this.tvPlateTitle = tvPlateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlPlateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlPlateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params. It must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vl_plate_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlPlateTitleBinding bind(@NonNull View rootView) {
    int id = R.id.tv_plate_title;
    TextView tvPlateTitle = ViewBindings.findChildViewById(rootView, id);
    // With only one view to find, a plain check replaces the labeled-block pattern, and the
    // resource name of tv_plate_title goes into the message.
    if (tvPlateTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout for this cast to succeed.
    return new VlPlateTitleBinding((LinearLayout) rootView, tvPlateTitle);
  }
}
