/*
 * Binds the fragment_plate_element layout, a FrameLayout root holding one RecyclerView, to a typed
 * field. Both inflate overloads end in bind. bind looks up that single child by id and either
 * returns the binding or throws an exception naming the missing id.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class FragmentPlateElementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPlateElement;

  /**
   * Private; only bind creates instances, after checking that rv_plate_element exists.
   */
  private FragmentPlateElementBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvPlateElement) {
    this.rootView = rootView;
    this.rvPlateElement = rvPlateElement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlateElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlateElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than parent. A non-null parent
    // is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_plate_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlateElementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_plate_element;
      RecyclerView rvPlateElement = ViewBindings.findChildViewById(rootView, id);
      if (rvPlateElement == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentPlateElementBinding((FrameLayout) rootView, rvPlateElement);
    }
    // With a single lookup, the name reported is always that of rv_plate_element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
