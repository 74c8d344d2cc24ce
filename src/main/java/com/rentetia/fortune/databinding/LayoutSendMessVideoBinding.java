/*
 * Gives typed access to four children of the layout_send_mess_video layout under a RelativeLayout
 * root: a text entry, a bottom RelativeLayout, an image view and a send text view. inflate always
 * creates the root unattached, adds it to parent only when asked, and then passes it to bind. bind
 * checks that every child exists before the private constructor stores the references, so a
 * returned binding never holds a null field.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

/**
 * A view Binding object that can be used to access the child views
 * in the {@code layout/layout_send_mess_video.xml} root view.
 */
public final class LayoutSendMessVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etWord;

  @NonNull
  public final RelativeLayout rlBottomView;

  @NonNull
  public final ImageView sendAdd;

  @NonNull
  public final TextView tvSend;

  /**
   * Only bind calls this constructor, and only with references it has already checked for null.
   */
  private LayoutSendMessVideoBinding(@NonNull RelativeLayout rootView, @NonNull EditText etWord,
      @NonNull RelativeLayout rlBottomView, @NonNull ImageView sendAdd, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etWord = etWord;
    this.rlBottomView = rlBottomView;
    this.sendAdd = sendAdd;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendMessVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendMessVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_send_mess_video, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendMessVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each required id is stored in id and then looked up, in field order; the first null result
    // breaks out and skips the rest. If rl_bottom_view is absent, et_word has already been found,
    // send_add and tv_send are never looked up, and the message names rl_bottom_view.
    missingId: {
      id = R.id.et_word;
      EditText etWord = ViewBindings.findChildViewById(rootView, id);
      if (etWord == null) {
        break missingId;
      }

      id = R.id.rl_bottom_view;
      RelativeLayout rlBottomView = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomView == null) {
        break missingId;
      }

      id = R.id.send_add;
      ImageView sendAdd = ViewBindings.findChildViewById(rootView, id);
      if (sendAdd == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is reported only after all four
      // children were found.
      return new LayoutSendMessVideoBinding((RelativeLayout) rootView, etWord, rlBottomView,
          sendAdd, tvSend);
    }
    // Resources.getResourceName turns the int id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
