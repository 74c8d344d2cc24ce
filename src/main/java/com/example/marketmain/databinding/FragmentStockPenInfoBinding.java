/*
 * Binds the fragment_stock_pen_info layout, a LinearLayout root holding an included layout and a
 * RecyclerView. bind finds the included view and wraps it in its own LayoutMoreTickBinding, then
 * finds the list. If a required ID cannot be found, it throws a NullPointerException naming the
 * first one.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class FragmentStockPenInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: the included layout's views are reached through this
   * object, which LayoutMoreTickBinding.bind builds from the il_more_tick view.
   */
  @NonNull
  public final LayoutMoreTickBinding ilMoreTick;

  @NonNull
  public final RecyclerView rvMorePen;

  private FragmentStockPenInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMoreTickBinding ilMoreTick, @NonNull RecyclerView rvMorePen) {
    this.rootView = rootView;
    this.ilMoreTick = ilMoreTick;
    this.rvMorePen = rvMorePen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockPenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockPenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_pen_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockPenInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.il_more_tick;
      View ilMoreTick = ViewBindings.findChildViewById(rootView, id);
      if (ilMoreTick == null) {
        break missingId;
      }
      // The nested bind runs before rv_more_pen is searched, so whatever it does with the included
      // view happens even if the list turns out to be missing.
      LayoutMoreTickBinding binding_ilMoreTick = LayoutMoreTickBinding.bind(ilMoreTick);

      id = R.id.rv_more_pen;
      RecyclerView rvMorePen = ViewBindings.findChildViewById(rootView, id);
      if (rvMorePen == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentStockPenInfoBinding((LinearLayout) rootView, binding_ilMoreTick,
          rvMorePen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
