/*
 * Binds the item_function_img layout to an ImageView and two TextViews under a
 * QMUIRoundConstraintLayout root. inflate creates the layout and hands its root to bind. bind
 * looks up the three children by ID and either returns a complete binding or throws, naming the
 * first absent ID.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.QMUIRoundConstraintLayout;

public final class ItemFunctionImgBinding implements ViewBinding {
  /**
   * Returned by getRoot as its own type, so callers reach that class's methods without casting.
   */
  @NonNull
  private final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivFunctionImage;

  @NonNull
  public final TextView tvFunctionDesc;

  @NonNull
  public final TextView tvFunctionTitle;

  private ItemFunctionImgBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull ImageView ivFunctionImage, @NonNull TextView tvFunctionDesc,
      @NonNull TextView tvFunctionTitle) {
    this.rootView = rootView;
    this.ivFunctionImage = ivFunctionImage;
    this.tvFunctionDesc = tvFunctionDesc;
    this.tvFunctionTitle = tvFunctionTitle;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the item root; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_function_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. If tv_function_desc is missing, tv_function_title is never
    // searched and the message names tv_function_desc.
    missingId: {
      id = R.id.iv_function_image;
      ImageView ivFunctionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionImage == null) {
        break missingId;
      }

      id = R.id.tv_function_desc;
      TextView tvFunctionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionDesc == null) {
        break missingId;
      }

      id = R.id.tv_function_title;
      TextView tvFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root given to bind is not a QMUIRoundConstraintLayout.
      return new ItemFunctionImgBinding((QMUIRoundConstraintLayout) rootView, ivFunctionImage,
          tvFunctionDesc, tvFunctionTitle);
    }
    // Runs only after a break, when id is the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
