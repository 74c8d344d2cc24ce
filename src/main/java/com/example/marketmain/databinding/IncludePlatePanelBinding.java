/*
 * Wraps the views of the include_plate_panel layout so callers reach them as typed fields instead
 * of repeated lookups. Either inflate method inflates the layout and hands the root to bind, which
 * searches under the root by id once and stores each result in a final field. The landscape image
 * may be absent and is then stored as null. A missing indicator, relative layout or view pager
 * makes bind throw, so callers must null-check ivLayoutLandscape but not the other fields.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.NoMoveViewpager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IncludePlatePanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the bound layout has no iv_layout_landscape view; check it before use.
   */
  @Nullable
  public final ImageView ivLayoutLandscape;

  @NonNull
  public final MagicIndicator psLineList;

  @NonNull
  public final RelativeLayout rvStockContent;

  @NonNull
  public final NoMoveViewpager vwStockContent;

  private IncludePlatePanelBinding(@NonNull View rootView,
      @Nullable ImageView ivLayoutLandscape, @NonNull MagicIndicator psLineList,
      @NonNull RelativeLayout rvStockContent, @NonNull NoMoveViewpager vwStockContent) {
    this.rootView = rootView;
    this.ivLayoutLandscape = ivLayoutLandscape;
    this.psLineList = psLineList;
    this.rvStockContent = rvStockContent;
    this.vwStockContent = vwStockContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlatePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlatePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout parameters. The attaching
    // happens on the next lines, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_plate_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlatePanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional in some layout variants, so no null check here
      id = R.id.iv_layout_landscape;
      ImageView ivLayoutLandscape = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ps_line_list;
      MagicIndicator psLineList = ViewBindings.findChildViewById(rootView, id);
      if (psLineList == null) {
        break missingId;
      }

      id = R.id.rv_stock_content;
      RelativeLayout rvStockContent = ViewBindings.findChildViewById(rootView, id);
      if (rvStockContent == null) {
        break missingId;
      }

      id = R.id.vw_stock_content;
      NoMoveViewpager vwStockContent = ViewBindings.findChildViewById(rootView, id);
      if (vwStockContent == null) {
        break missingId;
      }

      return new IncludePlatePanelBinding(rootView, ivLayoutLandscape, psLineList, rvStockContent,
          vwStockContent);
    }
    // id still holds the last id tried, so the message names the first required view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
