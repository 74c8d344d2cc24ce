/*
 * Abstract data-binding type for a layout that exposes no child views and declares no variables,
 * so the binding carries only its root. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or the inherited bind with this layout, and ViewDataBinding
 * produces the concrete subclass.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rentetia.fortune.R;

/**
 * Data-binding base for dialog_agreementl. The layout declares no variables.
 */
public abstract class DialogAgreementlBinding extends ViewDataBinding {
  /**
   * Protected, so only subclasses construct it; there are no child fields to assign.
   */
  protected DialogAgreementlBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogAgreementlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root also provides layout params, and attachToRoot decides whether the view is
   * added to root.
   */
  @NonNull
  @Deprecated
  public static DialogAgreementlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAgreementlBinding>inflateInternal(inflater, R.layout.dialog_agreementl, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAgreementlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and no attachment, so the returned root has no parent layout params yet.
   */
  @NonNull
  @Deprecated
  public static DialogAgreementlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAgreementlBinding>inflateInternal(inflater, R.layout.dialog_agreementl, null, false, component);
  }

  /**
   * Goes through the deprecated overload with the default component.
   */
  public static DialogAgreementlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the inherited bind result, which is keyed by this layout, to this type.
   */
  @Deprecated
  public static DialogAgreementlBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAgreementlBinding)bind(component, view, R.layout.dialog_agreementl);
  }
}
