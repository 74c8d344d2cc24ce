/*
 * Inflates the third guide page layout and wraps its root LinearLayout. The layout binds no child
 * views, so bind just checks the root and casts it.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentetia.fortune.R;

import java.util.Objects;

public final class GuideThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GuideThirdBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only sets layout params on the root. Attaching is left to addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.guide_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideThirdBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView", and a root that is
    // not a LinearLayout throws ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new GuideThirdBinding((LinearLayout) rootView);
  }
}
