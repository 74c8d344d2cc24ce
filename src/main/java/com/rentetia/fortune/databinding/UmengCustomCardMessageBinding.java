/*
 * Gives typed access to the close button, image and OK button of a custom card message layout
 * whose root is a RelativeLayout. inflate creates the view tree and hands it to bind. bind looks
 * up the three children by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

public final class UmengCustomCardMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button umengCardMessageClose;

  @NonNull
  public final ImageView umengCardMessageImage;

  @NonNull
  public final Button umengCardMessageOk;

  private UmengCustomCardMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button umengCardMessageClose, @NonNull ImageView umengCardMessageImage,
      @NonNull Button umengCardMessageOk) {
    this.rootView = rootView;
    this.umengCardMessageClose = umengCardMessageClose;
    this.umengCardMessageImage = umengCardMessageImage;
    this.umengCardMessageOk = umengCardMessageOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengCustomCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengCustomCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so bind always receives the layout's own
    // root; attachToParent true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.umeng_custom_card_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengCustomCardMessageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a failed lookup it still holds the id to
    // report.
    int id;
    // Each lookup that returns null breaks out of this labeled block; the return is reached only
    // when all three views were found.
    missingId: {
      id = R.id.umeng_card_message_close;
      Button umengCardMessageClose = ViewBindings.findChildViewById(rootView, id);
      if (umengCardMessageClose == null) {
        break missingId;
      }

      id = R.id.umeng_card_message_image;
      ImageView umengCardMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (umengCardMessageImage == null) {
        break missingId;
      }

      id = R.id.umeng_card_message_ok;
      Button umengCardMessageOk = ViewBindings.findChildViewById(rootView, id);
      if (umengCardMessageOk == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; binding a view with another root type
      // throws ClassCastException.
      return new UmengCustomCardMessageBinding((RelativeLayout) rootView, umengCardMessageClose,
          umengCardMessageImage, umengCardMessageOk);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
