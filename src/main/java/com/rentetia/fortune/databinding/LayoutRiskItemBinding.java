/*
 * Gives typed access to the views of the layout_risk_item layout, whose root is a LinearLayout
 * holding one required text view. Both inflate overloads hand the inflated root to bind, which
 * finds the text view and either builds the binding or throws; bind can also be called directly on
 * a root inflated elsewhere. The root is stored twice, as rootView and as llMyselfRisk, so both
 * fields refer to the same LinearLayout.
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

import com.rentetia.fortune.R;

/**
 * A view Binding object that can be used to access the child views
 * in the {@code layout/layout_risk_item.xml} root view.
 */
public final class LayoutRiskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMyselfRisk;

  @NonNull
  public final TextView tvMyselfRiskContent;

  /**
   * Private, so every instance comes from bind after its lookup has succeeded.
   */
  private LayoutRiskItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMyselfRisk, @NonNull TextView tvMyselfRiskContent) {
    this.rootView = rootView;
    this.llMyselfRisk = llMyselfRisk;
    this.tvMyselfRiskContent = tvMyselfRiskContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRiskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRiskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the parent only supplies layout params; attaching happens
    // below, and that step throws a NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.layout_risk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRiskItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails here with
    // ClassCastException rather than with the missing-view message.
    LinearLayout llMyselfRisk = (LinearLayout) rootView;

    int id;
    // The labelled block lets a failed lookup jump past the return straight to the throw, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.tv_myself_risk_content;
      TextView tvMyselfRiskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMyselfRiskContent == null) {
        break missingId;
      }

      return new LayoutRiskItemBinding((LinearLayout) rootView, llMyselfRisk,
          tvMyselfRiskContent);
    }
    // id still holds the id whose lookup returned null, so getResourceName can name the missing
    // view in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
