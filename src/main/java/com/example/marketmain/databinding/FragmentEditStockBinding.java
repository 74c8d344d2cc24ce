/*
 * Wraps the edit-stock layout so callers reach its checkbox, two lists, three labels, bottom bar,
 * tab row and divider lines through typed fields instead of repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind, which finds each required child by id and
 * builds the holder only if every one is present. Once built, the fields are final and no further
 * lookups are needed. The root must be a ConstraintLayout, since bind casts it to one.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class FragmentEditStockBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. Every public field below is a descendant
   * found under it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final LinearLayout llStockTab;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final RecyclerView rvGroupStock;

  @NonNull
  public final TextView tvAddGroup;

  @NonNull
  public final TextView tvDeleteSelect;

  @NonNull
  public final TextView tvHaveSelect;

  @NonNull
  public final View vwTopLine;

  @NonNull
  public final View vwTopLine1;

  @NonNull
  public final View vwTopLine2;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private FragmentEditStockBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelectAll,
      @NonNull ConstraintLayout clBottomView, @NonNull LinearLayout llStockTab,
      @NonNull RecyclerView rvGroup, @NonNull RecyclerView rvGroupStock,
      @NonNull TextView tvAddGroup, @NonNull TextView tvDeleteSelect,
      @NonNull TextView tvHaveSelect, @NonNull View vwTopLine, @NonNull View vwTopLine1,
      @NonNull View vwTopLine2) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.clBottomView = clBottomView;
    this.llStockTab = llStockTab;
    this.rvGroup = rvGroup;
    this.rvGroupStock = rvGroupStock;
    this.tvAddGroup = tvAddGroup;
    this.tvDeleteSelect = tvDeleteSelect;
    this.tvHaveSelect = tvHaveSelect;
    this.vwTopLine = vwTopLine;
    this.vwTopLine1 = vwTopLine1;
    this.vwTopLine2 = vwTopLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditStockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so its
    // layout_ attributes are dropped until a container assigns new ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so layout params are built from it, but never attaches here.
    // With attach set to true, LayoutInflater would return the parent instead of the layout's own
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_edit_stock, parent, false);
    // A caller that asks to attach must pass a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditStockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id the error names. If both rv_group and tv_add_group are
    // absent, rv_group is found missing first, so the message names it.
    missingId: {
      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.cl_bottom_view;
      ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.ll_stock_tab;
      LinearLayout llStockTab = ViewBindings.findChildViewById(rootView, id);
      if (llStockTab == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.rv_group_stock;
      RecyclerView rvGroupStock = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupStock == null) {
        break missingId;
      }

      id = R.id.tv_add_group;
      TextView tvAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGroup == null) {
        break missingId;
      }

      id = R.id.tv_delete_select;
      TextView tvDeleteSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSelect == null) {
        break missingId;
      }

      id = R.id.tv_have_select;
      TextView tvHaveSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveSelect == null) {
        break missingId;
      }

      id = R.id.vw_top_line;
      View vwTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vwTopLine == null) {
        break missingId;
      }

      id = R.id.vw_top_line1;
      View vwTopLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vwTopLine1 == null) {
        break missingId;
      }

      id = R.id.vw_top_line2;
      View vwTopLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vwTopLine2 == null) {
        break missingId;
      }

      // Reached only when all eleven children were found. A root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new FragmentEditStockBinding((ConstraintLayout) rootView, cbSelectAll, clBottomView,
          llStockTab, rvGroup, rvGroupStock, tvAddGroup, tvDeleteSelect, tvHaveSelect, vwTopLine,
          vwTopLine1, vwTopLine2);
    }
    // Turns the numeric id into its readable resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
