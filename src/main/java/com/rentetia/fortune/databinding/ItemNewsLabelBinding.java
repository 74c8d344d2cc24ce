/*
 * Wraps the item_news_label layout, a FrameLayout root holding one QMUIRoundButton, in a typed
 * binding. inflate() builds the tree and passes it to bind(). bind() requires the button and
 * throws a NullPointerException naming its ID if it is missing.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rentetia.fortune.R;

public final class ItemNewsLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRoundButton qbNewsLabel;

  private ItemNewsLabelBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRoundButton qbNewsLabel) {
    this.rootView = rootView;
    this.qbNewsLabel = qbNewsLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching goes through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qb_news_label;
      // This is the only lookup, so the failure message can name only qb_news_label.
      QMUIRoundButton qbNewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (qbNewsLabel == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Another root type throws ClassCastException here even
      // though the button was found.
      return new ItemNewsLabelBinding((FrameLayout) rootView, qbNewsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
