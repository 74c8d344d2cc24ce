/*
 * Binds the fragment_edit_group layout: a LinearLayout root with a nested LinearLayout, a
 * RecyclerView, a TextView and a plain View. bind checks the four ids in field order and builds
 * the binding only when all are present, otherwise it throws with the first missing id's name.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class FragmentEditGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A second LinearLayout inside the root, distinct from rootView even though both share a type.
   */
  @NonNull
  public final LinearLayout llGroupTab;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvAddGroup;

  @NonNull
  public final View vwTopLine;

  /**
   * llGroupTab and rootView are both LinearLayout, so passing them in the wrong order would
   * compile and bind the wrong view.
   */
  private FragmentEditGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGroupTab, @NonNull RecyclerView rvGroup,
      @NonNull TextView tvAddGroup, @NonNull View vwTopLine) {
    this.rootView = rootView;
    this.llGroupTab = llGroupTab;
    this.rvGroup = rvGroup;
    this.tvAddGroup = tvAddGroup;
    this.vwTopLine = vwTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_group_tab;
      LinearLayout llGroupTab = ViewBindings.findChildViewById(rootView, id);
      if (llGroupTab == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      // The id keeps its mixed case tv_addGroup while the field is tvAddGroup, so renaming the id
      // in the layout means changing this reference too.
      id = R.id.tv_addGroup;
      TextView tvAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGroup == null) {
        break missingId;
      }

      id = R.id.vw_top_line;
      View vwTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vwTopLine == null) {
        break missingId;
      }

      return new FragmentEditGroupBinding((LinearLayout) rootView, llGroupTab, rvGroup, tvAddGroup,
          vwTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
