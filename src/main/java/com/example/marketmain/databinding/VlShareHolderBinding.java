/*
 * Binds the vl_share_holder layout, a ConstraintLayout with a Guideline and three TextViews, to a
 * holder that exposes each of them as a final field. inflate creates the tree and passes its root
 * to bind, which finds the four children by id in order and builds the holder only if all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class VlShareHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glEndLine;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvShareHolderName;

  @NonNull
  public final TextView tvShareRate;

  private VlShareHolderBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glEndLine,
      @NonNull TextView tvShareCount, @NonNull TextView tvShareHolderName,
      @NonNull TextView tvShareRate) {
    this.rootView = rootView;
    this.glEndLine = glEndLine;
    this.tvShareCount = tvShareCount;
    this.tvShareHolderName = tvShareHolderName;
    this.tvShareRate = tvShareRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlShareHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlShareHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own root; true would make inflate
    // return parent.
    View root = inflater.inflate(R.layout.vl_share_holder, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlShareHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its null test, so after a break, id names the first of the four
    // children that was not found.
    missingId: {
      id = R.id.gl_end_line;
      Guideline glEndLine = ViewBindings.findChildViewById(rootView, id);
      if (glEndLine == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_share_holder_name;
      TextView tvShareHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHolderName == null) {
        break missingId;
      }

      id = R.id.tv_share_rate;
      TextView tvShareRate = ViewBindings.findChildViewById(rootView, id);
      if (tvShareRate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VlShareHolderBinding((ConstraintLayout) rootView, glEndLine, tvShareCount,
          tvShareHolderName, tvShareRate);
    }
    // The numeric id is turned into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
