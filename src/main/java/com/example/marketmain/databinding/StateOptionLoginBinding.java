/*
 * Gives typed access to the state_option_login layout: a round button, an image, a message text
 * and the root LinearLayout, which is also exposed as llRoot. inflate builds the view tree and
 * defers to bind, which looks up each child once. Any absent child stops binding with a
 * NullPointerException naming that id, so a caller never receives a partly filled holder.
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

public final class StateOptionLoginBinding implements ViewBinding {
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
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private StateOptionLoginBinding(@NonNull LinearLayout rootView,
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
  public static StateOptionLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_* attributes are ignored until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateOptionLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params. Passing false lets this call return the
    // root view itself for bind.
    View root = inflater.inflate(R.layout.state_option_login, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateOptionLoginBinding bind(@NonNull View rootView) {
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

      // llRoot aliases the root through a cast rather than a lookup, so it is the same object that
      // getRoot returns.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      return new StateOptionLoginBinding((LinearLayout) rootView, btnGetCode, ivImage, llRoot,
          textViewMessage);
    }
    // id keeps the value of the failed lookup. For example, a layout missing only textViewMessage
    // reports that id, because btn_get_code and iv_image were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
