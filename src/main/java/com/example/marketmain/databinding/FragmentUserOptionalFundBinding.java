/*
 * Binds the fragment_user_optional_fund layout, whose root is a ConstraintLayout, to its two
 * required children, a TableView and a SmartRefreshLayout. inflate creates the layout and hands
 * its root to bind, which looks up both ids in order and throws naming the first one that is
 * missing.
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

public final class FragmentUserOptionalFundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TableView contentContainer;

  @NonNull
  public final SmartRefreshLayout srLayoutRefresh;

  private FragmentUserOptionalFundBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentUserOptionalFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the returned view is the layout root; parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentUserOptionalFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_optional_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserOptionalFundBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      // content_container is checked first, so if both ids are missing the message names
      // content_container only.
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentUserOptionalFundBinding((ConstraintLayout) rootView, contentContainer,
          srLayoutRefresh);
    }
    // Only reached through a break; the resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
