/*
 * Wraps the item_me_service layout in typed view fields under a RelativeLayout root. inflate()
 * builds the tree and hands it to bind(). bind() finds six children by ID and builds the binding
 * only if every one is present, otherwise it throws a NullPointerException that names the first
 * missing ID. getRoot() returns the RelativeLayout.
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
import com.rentetia.lib.util.roundcorners.RCImageView;

public final class ItemMeServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final ImageView ivInvitePhone;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  /**
   * The constructor is private, so instances come only from bind(), after every lookup has
   * returned non-null.
   */
  private ItemMeServiceBinding(@NonNull RelativeLayout rootView, @NonNull RCImageView ivAvatar,
      @NonNull ImageView ivInvitePhone, @NonNull LinearLayout ll, @NonNull LinearLayout llNull,
      @NonNull TextView tvName, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivInvitePhone = ivInvitePhone;
    this.ll = ll;
    this.llNull = llNull;
    this.tvName = tvName;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attachToParent is false here. Attaching
    // happens through addView, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_me_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so when a lookup fails and breaks out, id still names
    // that failed view for the error below.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById returns a type inferred from the assignment. A view with this ID that is
      // not an RCImageView fails with ClassCastException at this line rather than being reported
      // as missing.
      RCImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_invite_phone;
      ImageView ivInvitePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivInvitePhone == null) {
        break missingId;
      }

      // ll here is a child found by ID, not the root, so it can differ from getRoot().
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_null;
      LinearLayout llNull = ViewBindings.findChildViewById(rootView, id);
      if (llNull == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed. A missing child is
      // therefore reported before a wrong root type.
      return new ItemMeServiceBinding((RelativeLayout) rootView, ivAvatar, ivInvitePhone, ll,
          llNull, tvName, tvSign);
    }
    // getResourceName turns the int ID into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
