/*
 * Binds the dialog_stock_detail_setup_01_item layout with plain view binding and no rebind cycle;
 * the root is a FrameLayout holding a lock ImageView and an RCTextView. inflate creates the tree
 * and passes it to bind, which looks up both children by id. bind stops with an exception as soon
 * as either child is missing.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.rentetia.lib.util.roundcorners.RCTextView;

public final class DialogStockDetailSetup01ItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RCTextView tvText;

  /**
   * Only bind calls this, after both children were found, so no field is null.
   */
  private DialogStockDetailSetup01ItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLock, @NonNull RCTextView tvText) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStockDetailSetup01ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockDetailSetup01ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so parent only provides LayoutParams and the view is
    // attached below. With attachToParent true, parent must not be null, because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.dialog_stock_detail_setup_01_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStockDetailSetup01ItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the missing view's id. Reaching the return
    // means both children were found.
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_text;
      RCTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new DialogStockDetailSetup01ItemBinding((FrameLayout) rootView, ivLock, tvText);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
