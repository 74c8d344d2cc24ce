/*
 * Binds the activity_setting layout, whose root must be a LinearLayout, to fields for its push
 * switch, text views and RelativeLayout rows. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, and passes the root to bind. bind looks up each required child
 * by id in a fixed order, keeping the id being sought in id. On the first missing view it breaks
 * out of the labelled block and throws a NullPointerException naming that resource; if every view
 * is found, it builds the instance.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns this LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pushTips;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlChangeSkin;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlDeclaration;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlPush;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final Switch switchPush;

  @NonNull
  public final TextView tttt;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvSkinValue;

  /**
   * Private, so bind is the only way to create an instance, and only after every lookup has
   * succeeded.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView pushTips,
      @NonNull RelativeLayout rlAboutUs, @NonNull RelativeLayout rlChangeSkin,
      @NonNull RelativeLayout rlClearCache, @NonNull RelativeLayout rlDeclaration,
      @NonNull RelativeLayout rlLogout, @NonNull RelativeLayout rlPrivacyPolicy,
      @NonNull RelativeLayout rlPush, @NonNull RelativeLayout rlUserAgreement,
      @NonNull Switch switchPush, @NonNull TextView tttt, @NonNull TextView tvCacheSize,
      @NonNull TextView tvSkinValue) {
    this.rootView = rootView;
    this.pushTips = pushTips;
    this.rlAboutUs = rlAboutUs;
    this.rlChangeSkin = rlChangeSkin;
    this.rlClearCache = rlClearCache;
    this.rlDeclaration = rlDeclaration;
    this.rlLogout = rlLogout;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlPush = rlPush;
    this.rlUserAgreement = rlUserAgreement;
    this.switchPush = switchPush;
    this.tttt = tttt;
    this.tvCacheSize = tvCacheSize;
    this.tvSkinValue = tvSkinValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout root; with true,
    // LayoutInflater would return the parent instead. A non-null parent still gives the root its
    // layout params.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // missing.
    int id;
    // Any break from this labelled block skips the constructor call and falls through to the
    // exception below.
    missingId: {
      id = R.id.push_tips;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when no
      // descendant has the id.
      TextView pushTips = ViewBindings.findChildViewById(rootView, id);
      if (pushTips == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so when several views are absent only the earliest one in
      // this sequence is reported.
      id = R.id.rl_about_us;
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_change_skin;
      RelativeLayout rlChangeSkin = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeSkin == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_declaration;
      RelativeLayout rlDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (rlDeclaration == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_push;
      RelativeLayout rlPush = ViewBindings.findChildViewById(rootView, id);
      if (rlPush == null) {
        break missingId;
      }

      id = R.id.rl_user_agreement;
      RelativeLayout rlUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = R.id.switch_push;
      Switch switchPush = ViewBindings.findChildViewById(rootView, id);
      if (switchPush == null) {
        break missingId;
      }

      id = R.id.tttt;
      TextView tttt = ViewBindings.findChildViewById(rootView, id);
      if (tttt == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_skin_value;
      TextView tvSkinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinValue == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; a different root type throws ClassCastException here even
      // though every child was found.
      return new ActivitySettingBinding((LinearLayout) rootView, pushTips, rlAboutUs,
          rlChangeSkin, rlClearCache, rlDeclaration, rlLogout, rlPrivacyPolicy, rlPush,
          rlUserAgreement, switchPush, tttt, tvCacheSize, tvSkinValue);
    }
    // Gives the full resource name, for example "com.rentetia.fortune:id/rl_push" when rl_push is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always ends here with an exception rather than a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
