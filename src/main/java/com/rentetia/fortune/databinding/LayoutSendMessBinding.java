/*
 * Gives typed access to the text entry, the image view and the send text view in the
 * layout_send_mess layout, whose root is a RelativeLayout. Either inflate overload passes the new
 * root to bind. bind requires all three children and throws a NullPointerException naming the
 * first one it cannot find, so no field of a returned binding is null.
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
 * in the {@code layout/layout_send_mess.xml} root view.
 */
public final class LayoutSendMessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etWord;

  @NonNull
  public final ImageView sendAdd;

  @NonNull
  public final TextView tvSend;

  private LayoutSendMessBinding(@NonNull RelativeLayout rootView, @NonNull EditText etWord,
      @NonNull ImageView sendAdd, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etWord = etWord;
    this.sendAdd = sendAdd;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendMessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container until some
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendMessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_send_mess, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendMessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order et_word, send_add, tv_send, and id is reassigned before each one,
    // so a break leaves behind the id of the first absent view; with et_word present and send_add
    // absent, for example, the message names send_add and tv_send is never searched.
    missingId: {
      id = R.id.et_word;
      EditText etWord = ViewBindings.findChildViewById(rootView, id);
      if (etWord == null) {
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

      // The root is cast only after all three children are found, so a root that is not a
      // RelativeLayout throws ClassCastException here, not at the start.
      return new LayoutSendMessBinding((RelativeLayout) rootView, etWord, sendAdd, tvSend);
    }
    // getResourceName turns the int id into a package:type/entry name so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
