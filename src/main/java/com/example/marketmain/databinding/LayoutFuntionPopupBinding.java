package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.marketmain.R;
import com.rentetia.lib.util.roundcorners.RCRecyclerView;

public final class LayoutFuntionPopupBinding implements ViewBinding {
  @NonNull
  private final RCRecyclerView rootView;

  /**
   * This is the same object as rootView: the list is the layout's root, so getRoot and this field
   * return the same view.
   */
  @NonNull
  public final RCRecyclerView rvFunctionList;

  private LayoutFuntionPopupBinding(@NonNull RCRecyclerView rootView,
      @NonNull RCRecyclerView rvFunctionList) {
    this.rootView = rootView;
    this.rvFunctionList = rvFunctionList;
  }

  @Override
  @NonNull
  public RCRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuntionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuntionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_funtion_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuntionPopupBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields. Instead it fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RCRecyclerView rvFunctionList = (RCRecyclerView) rootView;

    return new LayoutFuntionPopupBinding((RCRecyclerView) rootView, rvFunctionList);
  }
}
