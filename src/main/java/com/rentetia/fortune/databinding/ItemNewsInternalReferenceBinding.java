/*
 * Wraps the item_news_internal_reference layout in typed fields under a RelativeLayout root.
 * inflate() builds the tree and hands it to bind(). bind() finds three children by ID and takes rl
 * as the root itself, then constructs the binding. Any missing child ends with a
 * NullPointerException naming its ID. getRoot() and rl yield the same view.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

public final class ItemNewsInternalReferenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView title;

  /**
   * rootView and rl always receive the same object from bind(), so changes through either are
   * visible through both.
   */
  private ItemNewsInternalReferenceBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull ImageView ivImg, @NonNull LinearLayout llTemp, @NonNull RelativeLayout rl,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.ivImg = ivImg;
    this.llTemp = llTemp;
    this.rl = rl;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsInternalReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsInternalReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. addView attaches the root
    // afterwards, and that step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_internal_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsInternalReferenceBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID being searched, so a break from any step reports exactly the view that was
    // not found.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_temp;
      LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
        break missingId;
      }

      // This cast sits between lookups. If date, iv_img and ll_temp are found but the root is not
      // a RelativeLayout, ClassCastException is thrown before title is checked.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNewsInternalReferenceBinding((RelativeLayout) rootView, date, ivImg, llTemp,
          rl, title);
    }
    // The missing ID is converted to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
