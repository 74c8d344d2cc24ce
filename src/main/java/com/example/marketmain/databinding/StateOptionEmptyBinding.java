/*
 * Wraps the state_option_empty layout so callers reach its round button, image and message text as
 * typed fields instead of repeated id lookups. Both inflate overloads create the layout and pass
 * its root to bind. bind resolves each child once and builds the holder, and it can also be called
 * directly on a view inflated elsewhere. The root must be a LinearLayout, and llRoot refers to
 * that same root object rather than to a child.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class StateOptionEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnGetCode;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView textViewMessage;

  /**
   * Private, so instances come only from bind after every required child has been found.
   */
  private StateOptionEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnGetCode, @NonNull ImageView ivImage,
      @NonNull LinearLayout llRoot, @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.ivImage = ivImage;
    this.llRoot = llRoot;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateOptionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_* attributes have nothing to resolve against, so
    // the view gets default layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateOptionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params matching it. Attachment is done by hand
    // below so that inflate returns the root itself, not the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.state_option_empty, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateOptionEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_get_code;
      QMUIRoundButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // No lookup happens here: llRoot is the root view itself, so a root of any type other than
      // LinearLayout fails with a ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      return new StateOptionEmptyBinding((LinearLayout) rootView, btnGetCode, ivImage, llRoot,
          textViewMessage);
    }
    // Reached only through a break, with id still holding the last id tried. For example, if both
    // iv_image and textViewMessage are absent, the message names only iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
