/*
 * Binds the vl_plate_title_two layout to a typed holder: inflate builds the view tree, bind finds
 * its one required TextView by id, and the holder keeps the root LinearLayout and that TextView
 * for callers to read. Both inflate overloads end in bind, so a layout lacking tv_plate_title
 * fails when the holder is created, not later when the field is first used.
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

public final class VlPlateTitleTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlateTitle;

  private VlPlateTitleTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPlateTitle) {
    this.rootView = rootView;
    this.tvPlateTitle = tvPlateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlPlateTitleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlPlateTitleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, while parent still
    // supplies its layout params; with true it would return parent, which is not what bind
    // expects.
    View root = inflater.inflate(R.layout.vl_plate_title_two, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlPlateTitleTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_plate_title;
      TextView tvPlateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new VlPlateTitleTwoBinding((LinearLayout) rootView, tvPlateTitle);
    }
    // id still holds the id that was being looked up, so the message names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
