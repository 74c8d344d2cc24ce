/*
 * Wraps the item_news_plate layout in typed fields under a RelativeLayout root. inflate() builds
 * the tree and passes it to bind(). bind() finds four children by ID, takes rl as the root itself,
 * and constructs the binding. A missing child raises a NullPointerException that names its ID.
 * getRoot() and rl return the same view.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

public final class ItemNewsPlateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView from;

  /**
   * iv is a child ImageView found by ID, unlike rl, which is the root.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView title;

  private ItemNewsPlateBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView from, @NonNull ImageView iv, @NonNull RelativeLayout rl,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.from = from;
    this.iv = iv;
    this.rl = rl;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. When attachToParent is true, addView
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsPlateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed as date, from, iv, title, with the root cast in between. The first null
    // lookup determines the reported ID.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The root cast comes after iv and before title. A non-RelativeLayout root therefore throws
      // ClassCastException once date, from and iv are found, without title being checked.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNewsPlateBinding((RelativeLayout) rootView, date, from, iv, rl, title);
    }
    // The failed ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
