/*
 * Abstract data-binding type for a dialog layout exposing three text views, created only through
 * the static factories. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads. Those call ViewDataBinding.inflateInternal or the
 * inherited bind for this layout, and ViewDataBinding builds the concrete subclass.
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
 * Data-binding base for dialog_biometric_auth_hint. The layout declares no variables.
 */
public abstract class DialogBiometricAuthHintBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, like the other two text views.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * All three parameters share the type TextView, so the caller must keep the order cancel,
   * confirm, tvTitle or the fields point at the wrong views without any error.
   */
  protected DialogBiometricAuthHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView confirm,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogBiometricAuthHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root also provides layout params, and attachToRoot decides whether the view is
   * added to it.
   */
  @NonNull
  @Deprecated
  public static DialogBiometricAuthHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBiometricAuthHintBinding>inflateInternal(inflater, R.layout.dialog_biometric_auth_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBiometricAuthHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and no attachment, so the root gets no parent layout params.
   */
  @NonNull
  @Deprecated
  public static DialogBiometricAuthHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBiometricAuthHintBinding>inflateInternal(inflater, R.layout.dialog_biometric_auth_hint, null, false, component);
  }

  /**
   * Uses the default component through the deprecated overload.
   */
  public static DialogBiometricAuthHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the inherited bind result for this layout to this type.
   */
  @Deprecated
  public static DialogBiometricAuthHintBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBiometricAuthHintBinding)bind(component, view, R.layout.dialog_biometric_auth_hint);
  }
}
