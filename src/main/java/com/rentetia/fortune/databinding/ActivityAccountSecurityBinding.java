/*
 * View-binding holder for the activity_account_security layout: bind looks up every required child
 * by id and builds the holder only when all are found, else throws a NullPointerException naming
 * the resource of the first missing id. Both inflate overloads inflate without attaching and then,
 * if requested, add the root to the parent themselves, ending in bind.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llBiometricAuthentication;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlLoginPassword;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlWxAccount;

  @NonNull
  public final Switch switchBiometricAuthentication;

  @NonNull
  public final TextView tvBiometricAuthAgreement;

  @NonNull
  public final TextView tvBiometricAuthAgreementFaceid;

  @NonNull
  public final TextView tvBiometricAuthAgreementFingerprint;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvLogoutClear;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWxBind;

  /**
   * Private: instances are built only by bind after every view has been found, so no field is
   * null.
   */
  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAgreement, @NonNull ImageView ivHead,
      @NonNull LinearLayout llBiometricAuthentication, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rlLoginPassword, @NonNull RelativeLayout rlNickname,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlWxAccount,
      @NonNull Switch switchBiometricAuthentication, @NonNull TextView tvBiometricAuthAgreement,
      @NonNull TextView tvBiometricAuthAgreementFaceid,
      @NonNull TextView tvBiometricAuthAgreementFingerprint, @NonNull TextView tvLogout,
      @NonNull TextView tvLogoutClear, @NonNull TextView tvNickName, @NonNull TextView tvPhone,
      @NonNull TextView tvWxBind) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.ivHead = ivHead;
    this.llBiometricAuthentication = llBiometricAuthentication;
    this.rlHead = rlHead;
    this.rlLoginPassword = rlLoginPassword;
    this.rlNickname = rlNickname;
    this.rlPhone = rlPhone;
    this.rlWxAccount = rlWxAccount;
    this.switchBiometricAuthentication = switchBiometricAuthentication;
    this.tvBiometricAuthAgreement = tvBiometricAuthAgreement;
    this.tvBiometricAuthAgreementFaceid = tvBiometricAuthAgreementFaceid;
    this.tvBiometricAuthAgreementFingerprint = tvBiometricAuthAgreementFingerprint;
    this.tvLogout = tvLogout;
    this.tvLogoutClear = tvLogoutClear;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvWxBind = tvWxBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, the layout's top LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params while
    // leaving the add to the next step.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error names the
      // earliest, for example cb_agreement before tv_wx_bind.
      id = R.id.cb_agreement;
      // findChildViewById returns null when no view under rootView has this id, which jumps to the
      // error below.
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_biometric_authentication;
      LinearLayout llBiometricAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (llBiometricAuthentication == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_login_password;
      RelativeLayout rlLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginPassword == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_wx_account;
      RelativeLayout rlWxAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlWxAccount == null) {
        break missingId;
      }

      // The generic lookup is cast to Switch on assignment, so a view of another class with this
      // id throws ClassCastException rather than breaking out.
      id = R.id.switch_biometric_authentication;
      Switch switchBiometricAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (switchBiometricAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_biometric_auth_agreement;
      TextView tvBiometricAuthAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricAuthAgreement == null) {
        break missingId;
      }

      id = R.id.tv_biometric_auth_agreement_faceid;
      TextView tvBiometricAuthAgreementFaceid = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricAuthAgreementFaceid == null) {
        break missingId;
      }

      // The three biometric agreement views are all required; a layout variant missing any of them
      // cannot be bound.
      id = R.id.tv_biometric_auth_agreement_fingerprint;
      TextView tvBiometricAuthAgreementFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricAuthAgreementFingerprint == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_logout_clear;
      TextView tvLogoutClear = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutClear == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Last lookup; id still holds tv_wx_bind here, so a break reports it.
      id = R.id.tv_wx_bind;
      TextView tvWxBind = ViewBindings.findChildViewById(rootView, id);
      if (tvWxBind == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, cbAgreement, ivHead,
          llBiometricAuthentication, rlHead, rlLoginPassword, rlNickname, rlPhone, rlWxAccount,
          switchBiometricAuthentication, tvBiometricAuthAgreement, tvBiometricAuthAgreementFaceid,
          tvBiometricAuthAgreementFingerprint, tvLogout, tvLogoutClear, tvNickName, tvPhone,
          tvWxBind);
    }
    // getResourceName gives the full package:type/entry name of the failing id, used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
