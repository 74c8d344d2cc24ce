/*
 * Exposes the cancel, confirm and tvContent3 text views from dialog_logoutl and provides inflate
 * and bind factories for that layout. Every factory resolves through ViewDataBinding with
 * R.layout.dialog_logoutl, so the instance returned is the generated subclass, seen through this
 * abstract type.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rentetia.fortune.R;

/**
 * Data-binding base for dialog_logoutl. The layout declares no variables.
 */
public abstract class DialogLogoutlBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView tvContent3;

  /**
   * Stores the views handed over by the subclass in slot order: cancel, confirm, tvContent3.
   */
  protected DialogLogoutlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView confirm,
      TextView tvContent3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.tvContent3 = tvContent3;
  }

  @NonNull
  public static DialogLogoutlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed on to the generated subclass's constructor.
    return ViewDataBinding.<DialogLogoutlBinding>inflateInternal(inflater, R.layout.dialog_logoutl, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLogoutlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so attachment is off and the root comes back detached.
    return ViewDataBinding.<DialogLogoutlBinding>inflateInternal(inflater, R.layout.dialog_logoutl, null, false, component);
  }

  public static DialogLogoutlBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_logoutl layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLogoutlBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLogoutlBinding)bind(component, view, R.layout.dialog_logoutl);
  }
}
