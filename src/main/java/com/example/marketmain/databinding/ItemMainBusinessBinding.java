/*
 * Typed holder for the item_main_business layout, whose root is a ConstraintLayout with two
 * TextViews and one plain View. Both inflate overloads inflate the layout and pass the root to
 * bind. bind resolves each child by id, in the order declared, and throws on the first one it
 * cannot find. Once built, the instance only holds final view references, which callers read
 * directly.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class ItemMainBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBusinessValue;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final View vwChartType;

  private ItemMainBusinessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBusinessValue, @NonNull TextView tvMainTitle,
      @NonNull View vwChartType) {
    this.rootView = rootView;
    this.tvBusinessValue = tvBusinessValue;
    this.tvMainTitle = tvMainTitle;
    this.vwChartType = vwChartType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item's own root and not the
    // parent; the parent is still used to produce layout params.
    View root = inflater.inflate(R.layout.item_main_business, parent, false);
    if (attachToParent) {
      // The view is attached by hand so the returned root stays the layout root. With
      // attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBusinessBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that was not
    // found. The success path returns from inside the block.
    missingId: {
      id = R.id.tv_business_value;
      TextView tvBusinessValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessValue == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.vw_chart_type;
      View vwChartType = ViewBindings.findChildViewById(rootView, id);
      if (vwChartType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemMainBusinessBinding((ConstraintLayout) rootView, tvBusinessValue, tvMainTitle,
          vwChartType);
    }
    // For example, if tv_business_value resolves but tv_main_title does not, id still equals
    // R.id.tv_main_title, so the message shows that full resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
