/*
 * Abstract data-binding type for a dialog layout exposing ten child views: an image view, three
 * linear layouts, five text views and a VerifyCodeView. Instances are created only through the
 * static factories. Overloads without a component argument pass DataBindingUtil's default
 * component on, then inflate goes through ViewDataBinding.inflateInternal and bind through the
 * inherited bind. ViewDataBinding supplies the concrete subclass, which hands the views to the
 * protected constructor in a fixed order.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.github.gongw.VerifyCodeView;
import com.rentetia.fortune.R;

/**
 * Data-binding base for dialog_biometric_auth_code. The layout declares no variables.
 */
public abstract class DialogBiometricAuthCodeBinding extends ViewDataBinding {
  /**
   * Every public view field is final and set once in the constructor, so it stays tied to the view
   * tree it was built from.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCodeContent;

  @NonNull
  public final LinearLayout llCodeContent2;

  @NonNull
  public final LinearLayout llGetCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhoneNumber1;

  @NonNull
  public final TextView tvPhoneNumber2;

  @NonNull
  public final TextView tvReGetCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the library's VerifyCodeView, so the subclass cast of its slot must match that class.
   */
  @NonNull
  public final VerifyCodeView verifyCode;

  /**
   * Parameter order must match the order in which the subclass passes its mapped slots 1 to 10;
   * swapping two views of the same type would compile but bind the wrong view.
   */
  protected DialogBiometricAuthCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      LinearLayout llCodeContent,
      LinearLayout llCodeContent2,
      LinearLayout llGetCode,
      TextView tvGetCode,
      TextView tvPhoneNumber1,
      TextView tvPhoneNumber2,
      TextView tvReGetCode,
      TextView tvTitle,
      VerifyCodeView verifyCode) {
    // ViewDataBinding is set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llCodeContent = llCodeContent;
    this.llCodeContent2 = llCodeContent2;
    this.llGetCode = llGetCode;
    this.tvGetCode = tvGetCode;
    this.tvPhoneNumber1 = tvPhoneNumber1;
    this.tvPhoneNumber2 = tvPhoneNumber2;
    this.tvReGetCode = tvReGetCode;
    this.tvTitle = tvTitle;
    this.verifyCode = verifyCode;
  }

  @NonNull
  public static DialogBiometricAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root also supplies layout params, and attachToRoot decides whether the view is
   * added to root.
   */
  @NonNull
  @Deprecated
  public static DialogBiometricAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBiometricAuthCodeBinding>inflateInternal(inflater, R.layout.dialog_biometric_auth_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBiometricAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and no attachment, so the root has no parent layout params until a caller adds
   * it.
   */
  @NonNull
  @Deprecated
  public static DialogBiometricAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBiometricAuthCodeBinding>inflateInternal(inflater, R.layout.dialog_biometric_auth_code, null, false, component);
  }

  /**
   * Uses the default component through the deprecated overload.
   */
  public static DialogBiometricAuthCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inherited bind is keyed by this layout, and the cast narrows its result to this type.
   */
  @Deprecated
  public static DialogBiometricAuthCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBiometricAuthCodeBinding)bind(component, view, R.layout.dialog_biometric_auth_code);
  }
}
