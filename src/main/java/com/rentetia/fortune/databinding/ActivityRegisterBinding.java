/*
 * Binds the activity_register layout to eleven typed child-view fields plus its LinearLayout root,
 * so callers reach those views without findViewById. Both inflate overloads inflate the layout and
 * pass its root to bind. bind resolves every child by ID, then either builds the binding through
 * the private constructor or throws naming the first absent ID. The fields are final and set once,
 * so a binding keeps the views of the hierarchy it was built from.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot(), which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordTwo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPassHide;

  @NonNull
  public final ImageView ivPassHideTwo;

  @NonNull
  public final LinearLayout llMid;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvPasswordLogin;

  /**
   * Private so that bind is the only way in, which means every argument has already been found
   * non-null; the constructor itself only stores references.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etPassword,
      @NonNull EditText etPasswordTwo, @NonNull ImageView ivBack, @NonNull ImageView ivPassHide,
      @NonNull ImageView ivPassHideTwo, @NonNull LinearLayout llMid, @NonNull LinearLayout llTop,
      @NonNull TextView tvAgreement, @NonNull TextView tvGetCode, @NonNull TextView tvLoginTitle,
      @NonNull TextView tvPasswordLogin) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPasswordTwo = etPasswordTwo;
    this.ivBack = ivBack;
    this.ivPassHide = ivPassHide;
    this.ivPassHideTwo = ivPassHideTwo;
    this.llMid = llMid;
    this.llTop = llTop;
    this.tvAgreement = tvAgreement;
    this.tvGetCode = tvGetCode;
    this.tvLoginTitle = tvLoginTitle;
    this.tvPasswordLogin = tvPasswordLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without parent-derived layout params, ready
    // for a call such as setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind casts,
    // instead of the parent; parent is still passed so the root's layout params are generated from
    // it. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all eleven IDs, not only a fresh inflation; the root
   * must be a LinearLayout, else the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labelled block skips the return while id still holds the failing
    // lookup's ID; for example, if both et_password and tv_agreement are absent, the very first
    // check fails and et_password is reported.
    missingId: {
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_two;
      EditText etPasswordTwo = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordTwo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pass_hide;
      ImageView ivPassHide = ViewBindings.findChildViewById(rootView, id);
      if (ivPassHide == null) {
        break missingId;
      }

      id = R.id.iv_pass_hide_two;
      ImageView ivPassHideTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivPassHideTwo == null) {
        break missingId;
      }

      id = R.id.ll_mid;
      LinearLayout llMid = ViewBindings.findChildViewById(rootView, id);
      if (llMid == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_password_login;
      TextView tvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((LinearLayout) rootView, etPassword, etPasswordTwo, ivBack,
          ivPassHide, ivPassHideTwo, llMid, llTop, tvAgreement, tvGetCode, tvLoginTitle,
          tvPasswordLogin);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
