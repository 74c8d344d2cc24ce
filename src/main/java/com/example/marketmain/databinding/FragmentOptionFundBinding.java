/*
 * Binds the fragment_option_fund layout's TableView and SmartRefreshLayout to typed final fields.
 * Callers use inflate or bind. bind checks content_container and then sr_layout_refresh, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrencoskun.tableview.TableView;
import com.example.marketmain.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOptionFundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TableView contentContainer;

  @NonNull
  public final SmartRefreshLayout srLayoutRefresh;

  private FragmentOptionFundBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableView contentContainer, @NonNull SmartRefreshLayout srLayoutRefresh) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.srLayoutRefresh = srLayoutRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root rather than the parent, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_option_fund, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionFundBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is then reported.
    int id;
    // If both views are absent, content_container is reported because it is checked first.
    missingId: {
      id = R.id.content_container;
      TableView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.sr_layout_refresh;
      SmartRefreshLayout srLayoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srLayoutRefresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentOptionFundBinding((ConstraintLayout) rootView, contentContainer,
          srLayoutRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
