/*
 * Wraps the plate-title layout, whose LinearLayout root holds one required TextView. inflate
 * inflates and optionally attaches the layout, then bind looks up the single child and builds the
 * binding.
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

public final class VlayoutPlateTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlateTitle;

  private VlayoutPlateTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPlateTitle) {
    this.rootView = rootView;
    this.tvPlateTitle = tvPlateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlayoutPlateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlayoutPlateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.vlayout_plate_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlayoutPlateTitleBinding bind(@NonNull View rootView) {
    // With only one child to find, a plain if replaces the labeled block; a miss throws at once
    // naming tv_plate_title.
    int id = R.id.tv_plate_title;
    TextView tvPlateTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvPlateTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout; any other root throws
    // ClassCastException.
    return new VlayoutPlateTitleBinding((LinearLayout) rootView, tvPlateTitle);
  }
}
