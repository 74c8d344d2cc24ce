/*
 * Wraps the second plate-title layout, a LinearLayout root with one required TextView. It uses the
 * same tv_plate_title id as the first plate-title layout but inflates a different layout resource.
 * inflate inflates and optionally attaches the layout, then bind finds the child and builds the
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

public final class VlayoutPlateTitleTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlateTitle;

  private VlayoutPlateTitleTwoBinding(@NonNull LinearLayout rootView,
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
  public static VlayoutPlateTitleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlayoutPlateTitleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.vlayout_plate_title_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlayoutPlateTitleTwoBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block; if it misses, the exception names tv_plate_title.
    int id = R.id.tv_plate_title;
    TextView tvPlateTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvPlateTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root element other than LinearLayout makes this cast throw ClassCastException.
    return new VlayoutPlateTitleTwoBinding((LinearLayout) rootView, tvPlateTitle);
  }
}
