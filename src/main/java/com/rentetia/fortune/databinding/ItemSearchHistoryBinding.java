/*
 * Wraps the item_search_history layout, a LinearLayout root holding one RCTextView, in a typed
 * binding. inflate() builds the tree and passes it to bind(). bind() requires the name view and
 * exposes the root twice, as rl and through getRoot().
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;
import com.rentetia.lib.util.roundcorners.RCTextView;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCTextView name;

  /**
   * rl is the same LinearLayout object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout rl;

  private ItemSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull RCTextView name,
      @NonNull LinearLayout rl) {
    this.rootView = rootView;
    this.name = name;
    this.rl = rl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. addView attaches it when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      // A view with ID name that is not an RCTextView fails with ClassCastException here rather
      // than the missing-ID error.
      RCTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // No lookup is needed for rl, since it is the root cast to LinearLayout. A different root
      // type throws ClassCastException here.
      LinearLayout rl = (LinearLayout) rootView;

      return new ItemSearchHistoryBinding((LinearLayout) rootView, name, rl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
