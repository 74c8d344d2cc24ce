/*
 * Binds the view_move_loading layout, exposing a ProgressBar, a NestedScrollView and a
 * RelativeLayout under a LinearLayout root. inflate creates the view tree without attaching it,
 * optionally adds it to the parent, and passes the root to bind. bind looks up the three children
 * in order and returns a holder only when all of them exist; otherwise it throws with the name of
 * the first missing id.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class ViewMoveLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final RelativeLayout rlIndexContent;

  /**
   * Private, so instances come only from a bind call that found every child.
   */
  private ViewMoveLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull NestedScrollView nsView,
      @NonNull RelativeLayout rlIndexContent) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.nsView = nsView;
    this.rlIndexContent = rlIndexContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoveLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root's layout params undetermined until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoveLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated root rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.view_move_loading, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoveLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.loading_progress;
      // A view with id loading_progress that is not a ProgressBar throws a ClassCastException at
      // this assignment rather than breaking out.
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.ns_view;
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.rl_index_content;
      RelativeLayout rlIndexContent = ViewBindings.findChildViewById(rootView, id);
      if (rlIndexContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws, even though all three children were
      // found.
      return new ViewMoveLoadingBinding((LinearLayout) rootView, loadingProgress, nsView,
          rlIndexContent);
    }
    // id holds the lookup that failed. A layout missing only rl_index_content reports that id,
    // because the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
