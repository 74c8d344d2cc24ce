/*
 * Wraps the state_option_group layout, exposing its add button, image and message text as typed
 * fields. Each inflate overload inflates the layout without attaching it, optionally adds it to
 * the parent, and then hands the root to bind. bind finds the three children in a fixed order,
 * throws on the first one that is missing, and otherwise builds the holder around the LinearLayout
 * root.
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

public final class StateOptionGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAdd;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView textViewMessage;

  /**
   * Private, so a holder exists only after bind has found all three children.
   */
  private StateOptionGroupBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnAdd, @NonNull ImageView ivImage,
      @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivImage = ivImage;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateOptionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so layout params declared on the root element are not applied until
    // the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateOptionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the new root rather than the parent,
    // which bind needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.state_option_group, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateOptionGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_add;
      QMUIRoundButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // Casting the root means a layout whose top element is not a LinearLayout fails with a
      // ClassCastException, even after all children were found.
      return new StateOptionGroupBinding((LinearLayout) rootView, btnAdd, ivImage,
          textViewMessage);
    }
    // id is whichever lookup broke out first. For example, if btn_add and textViewMessage are both
    // missing, only btn_add is reported. getResourceName supplies the full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
