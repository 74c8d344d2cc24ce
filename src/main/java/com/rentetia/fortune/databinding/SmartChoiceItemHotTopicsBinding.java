/*
 * Binds the smart_choice_item_hot_topics layout to typed fields: a RecyclerView rvStock and the
 * text views tvNews, tvRate and tvTitle. Both inflate overloads inflate the layout and defer to
 * bind. bind finds each view by id under the root and constructs the holder only after every
 * lookup succeeds. getRoot returns the LinearLayout root for attaching or returning from an
 * adapter or fragment.
 */
package com.rentetia.fortune.databinding;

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

import com.rentetia.fortune.R;

public final class SmartChoiceItemHotTopicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStock;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTitle;

  private SmartChoiceItemHotTopicsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStock, @NonNull TextView tvNews, @NonNull TextView tvRate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvStock = rvStock;
    this.tvNews = tvNews;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartChoiceItemHotTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartChoiceItemHotTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is always the inflated layout, because inflation never attaches.
    // Attaching, when requested, happens through addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.smart_choice_item_hot_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartChoiceItemHotTopicsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_stock;
      // The assignment checks that the view with id rv_stock really is a RecyclerView. Any other
      // class throws ClassCastException before the null test.
      RecyclerView rvStock = ViewBindings.findChildViewById(rootView, id);
      if (rvStock == null) {
        break missingId;
      }

      id = R.id.tv_news;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SmartChoiceItemHotTopicsBinding((LinearLayout) rootView, rvStock, tvNews, tvRate,
          tvTitle);
    }
    // getResourceName returns the full package:type/entry form. So if tv_rate is the first missing
    // view, the message ends in id/tv_rate rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
