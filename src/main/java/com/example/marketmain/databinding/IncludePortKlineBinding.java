/*
 * Wraps the include_port_kline layout, whose root must be a LinearLayout, holding three required
 * children as typed fields. bind() looks each one up by id in order and throws a
 * NullPointerException naming the first missing id; the inflate overloads inflate the layout and
 * then call bind().
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.CatchTryViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IncludePortKlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout rvStockContent;

  @NonNull
  public final MagicIndicator stockMagicIndicator;

  @NonNull
  public final CatchTryViewPager vwStockContent;

  private IncludePortKlineBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout rvStockContent, @NonNull MagicIndicator stockMagicIndicator,
      @NonNull CatchTryViewPager vwStockContent) {
    this.rootView = rootView;
    this.rvStockContent = rvStockContent;
    this.stockMagicIndicator = stockMagicIndicator;
    this.vwStockContent = vwStockContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePortKlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePortKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; it is added to below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_port_kline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The children are searched below rootView and cast to their declared types, so a view of
   * another class under one of these ids throws ClassCastException.
   */
  @NonNull
  public static IncludePortKlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_stock_content;
      ConstraintLayout rvStockContent = ViewBindings.findChildViewById(rootView, id);
      if (rvStockContent == null) {
        break missingId;
      }

      id = R.id.stockMagicIndicator;
      MagicIndicator stockMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stockMagicIndicator == null) {
        break missingId;
      }

      id = R.id.vw_stock_content;
      CatchTryViewPager vwStockContent = ViewBindings.findChildViewById(rootView, id);
      if (vwStockContent == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new IncludePortKlineBinding((LinearLayout) rootView, rvStockContent,
          stockMagicIndicator, vwStockContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
