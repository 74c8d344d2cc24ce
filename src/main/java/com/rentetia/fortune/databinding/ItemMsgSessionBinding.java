/*
 * Wraps the item_msg_session layout, a LinearLayout root holding a SwipeMenuLayout and its text
 * and image children, in eleven typed fields. inflate() builds the tree and passes it to bind().
 * bind() looks the children up by ID, one after another, and constructs the binding only when all
 * are found. The first missing ID ends the lookups with a NullPointerException naming that ID.
 * getRoot() returns the LinearLayout root.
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

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.rentetia.fortune.R;

public final class ItemMsgSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSessionAvatar;

  @NonNull
  public final ImageView ivSessionCall;

  @NonNull
  public final LinearLayout llSessionMsg;

  @NonNull
  public final RelativeLayout rlSessionTitle;

  /**
   * sml is the SwipeMenuLayout from the swipemenulib library. It is looked up like any other child
   * and is not the root.
   */
  @NonNull
  public final SwipeMenuLayout sml;

  @NonNull
  public final TextView tvSessionContent;

  @NonNull
  public final TextView tvSessionCount;

  @NonNull
  public final TextView tvSessionDel;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvSessionSign;

  @NonNull
  public final TextView tvSessionTime;

  /**
   * The constructor parameters follow the field order, and bind() passes its lookups in that same
   * order. Adding a view means updating the field, this signature and the call in bind() together.
   */
  private ItemMsgSessionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSessionAvatar,
      @NonNull ImageView ivSessionCall, @NonNull LinearLayout llSessionMsg,
      @NonNull RelativeLayout rlSessionTitle, @NonNull SwipeMenuLayout sml,
      @NonNull TextView tvSessionContent, @NonNull TextView tvSessionCount,
      @NonNull TextView tvSessionDel, @NonNull TextView tvSessionName,
      @NonNull TextView tvSessionSign, @NonNull TextView tvSessionTime) {
    this.rootView = rootView;
    this.ivSessionAvatar = ivSessionAvatar;
    this.ivSessionCall = ivSessionCall;
    this.llSessionMsg = llSessionMsg;
    this.rlSessionTitle = rlSessionTitle;
    this.sml = sml;
    this.tvSessionContent = tvSessionContent;
    this.tvSessionCount = tvSessionCount;
    this.tvSessionDel = tvSessionDel;
    this.tvSessionName = tvSessionName;
    this.tvSessionSign = tvSessionSign;
    this.tvSessionTime = tvSessionTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to derive the root's layout params. addView attaches
    // it when asked, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_msg_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgSessionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call. Control
    // then falls to the error path with id still set to the failed ID.
    missingId: {
      // Lookups run in alphabetical order of ID. With tv_session_count and tv_session_time both
      // absent, the exception names tv_session_count, because the search stops there.
      id = R.id.iv_session_avatar;
      ImageView ivSessionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionAvatar == null) {
        break missingId;
      }

      id = R.id.iv_session_call;
      ImageView ivSessionCall = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionCall == null) {
        break missingId;
      }

      id = R.id.ll_session_msg;
      LinearLayout llSessionMsg = ViewBindings.findChildViewById(rootView, id);
      if (llSessionMsg == null) {
        break missingId;
      }

      id = R.id.rl_session_title;
      RelativeLayout rlSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSessionTitle == null) {
        break missingId;
      }

      id = R.id.sml;
      // findChildViewById searches the root's children and everything below them. Views nested
      // inside sml, such as the text views, are therefore found from the same root.
      SwipeMenuLayout sml = ViewBindings.findChildViewById(rootView, id);
      if (sml == null) {
        break missingId;
      }

      id = R.id.tv_session_content;
      // Each TextView lookup depends on the layout declaring a TextView (or subclass) under this
      // ID. A view of another type throws ClassCastException at the assignment instead of the
      // missing-ID error.
      TextView tvSessionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionContent == null) {
        break missingId;
      }

      id = R.id.tv_session_count;
      TextView tvSessionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionCount == null) {
        break missingId;
      }

      id = R.id.tv_session_del;
      TextView tvSessionDel = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDel == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tv_session_sign;
      TextView tvSessionSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionSign == null) {
        break missingId;
      }

      id = R.id.tv_session_time;
      TextView tvSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTime == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all eleven children are found. A layout
      // whose root is another type fails here with ClassCastException.
      return new ItemMsgSessionBinding((LinearLayout) rootView, ivSessionAvatar, ivSessionCall,
          llSessionMsg, rlSessionTitle, sml, tvSessionContent, tvSessionCount, tvSessionDel,
          tvSessionName, tvSessionSign, tvSessionTime);
    }
    // The numeric ID is mapped to its resource name, so the message shows a readable name rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
