/*
 * Binds the fragment_optional_news layout, whose FrameLayout root holds a RecyclerView and a
 * SmartRefreshLayout, to typed fields. Both inflate overloads end in bind. bind finds the two
 * children by id in order, throws on the first one that is missing, and otherwise builds the
 * binding through the private constructor.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOptionalNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvUserOptional;

  @NonNull
  public final SmartRefreshLayout srLayoutRefresh;

  /**
   * Private, so the only way to get an instance is bind, after both views were found.
   */
  private FragmentOptionalNewsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvUserOptional, @NonNull SmartRefreshLayout srLayoutRefresh) {
    this.rootView = rootView;
    this.rvUserOptional = rvUserOptional;
    this.srLayoutRefresh = srLayoutRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionalNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionalNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not parent. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_optional_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionalNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // If rv_user_optional is found but sr_layout_refresh is not, the break leaves id at
    // R.id.sr_layout_refresh, and that name goes into the exception.
    missingId: {
      id = R.id.rv_user_optional;
      RecyclerView rvUserOptional = ViewBindings.findChildViewById(rootView, id);
      if (rvUserOptional == null) {
        break missingId;
      }

      id = R.id.sr_layout_refresh;
      SmartRefreshLayout srLayoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srLayoutRefresh == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; otherwise a ClassCastException is thrown
      // instead of the missing-view error.
      return new FragmentOptionalNewsBinding((FrameLayout) rootView, rvUserOptional,
          srLayoutRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
