/*
 * Binds the fragment_plate_main layout, whose root is a SmartRefreshLayout holding one required
 * RecyclerView. inflate creates the tree and hands it to bind, which finds rv_plate_panel or
 * throws a NullPointerException naming its ID.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPlateMainBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvPlatePanel;

  /**
   * Not a separate child: bind fills it with the root itself, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final SmartRefreshLayout srLayoutRefresh;

  private FragmentPlateMainBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvPlatePanel, @NonNull SmartRefreshLayout srLayoutRefresh) {
    this.rootView = rootView;
    this.rvPlatePanel = rvPlatePanel;
    this.srLayoutRefresh = srLayoutRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlateMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plate_main, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlateMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_plate_panel;
      RecyclerView rvPlatePanel = ViewBindings.findChildViewById(rootView, id);
      if (rvPlatePanel == null) {
        break missingId;
      }

      // The root doubles as the refresh layout. A root of any other type throws ClassCastException
      // here, before the constructor's own cast.
      SmartRefreshLayout srLayoutRefresh = (SmartRefreshLayout) rootView;

      return new FragmentPlateMainBinding((SmartRefreshLayout) rootView, rvPlatePanel,
          srLayoutRefresh);
    }
    // Reached only through the break, when rv_plate_panel was not found; id still holds that ID,
    // the only one this block ever sets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
