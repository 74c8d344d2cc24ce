/*
 * Wraps the fragment_infor layout: a FrameLayout root that holds a RecyclerView with id rv and a
 * SmartRefreshLayout with id srl. inflate builds the view tree and delegates to bind, which finds
 * both children in order and throws if either is missing.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public final class FragmentInforBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentInforBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInforBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand. Passing attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInforBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, and id is updated before each one. If the first view is found but
      // the second is not, the message names srl.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentInforBinding((FrameLayout) rootView, rv, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding whose required fields would be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
