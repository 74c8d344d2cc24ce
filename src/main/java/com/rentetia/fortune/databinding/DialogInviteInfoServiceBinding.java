/*
 * Exposes the single ivInviteQrcode image view of dialog_invite_info_service and provides inflate
 * and bind factories for that layout. The factories without a component argument add
 * DataBindingUtil's default component, and all of them pass R.layout.dialog_invite_info_service to
 * the base class so the generated subclass is instantiated.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rentetia.fortune.R;

/**
 * Data-binding base for dialog_invite_info_service. The layout declares no variables.
 */
public abstract class DialogInviteInfoServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInviteQrcode;

  /**
   * The subclass passes slot 1 of its mapped array as ivInviteQrcode.
   */
  protected DialogInviteInfoServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivInviteQrcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInviteQrcode = ivInviteQrcode;
  }

  @NonNull
  public static DialogInviteInfoServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated tree to root when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteInfoServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteInfoServiceBinding>inflateInternal(inflater, R.layout.dialog_invite_info_service, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInviteInfoServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteInfoServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInviteInfoServiceBinding>inflateInternal(inflater, R.layout.dialog_invite_info_service, null, false, component);
  }

  public static DialogInviteInfoServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInviteInfoServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of this layout for the lookup to match.
    return (DialogInviteInfoServiceBinding)bind(component, view, R.layout.dialog_invite_info_service);
  }
}
