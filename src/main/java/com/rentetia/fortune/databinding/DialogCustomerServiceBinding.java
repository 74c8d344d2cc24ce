/*
 * Exposes three text views of dialog_customer_service as public final fields and provides static
 * factories that inflate that layout or wrap a view already inflated from it. Every factory ends
 * in ViewDataBinding.inflateInternal or bind keyed by this layout's id, and the data-binding
 * mapper supplies the concrete subclass.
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
 * Data-binding base for dialog_customer_service. The layout declares no variables.
 */
public abstract class DialogCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView phoneOne;

  @NonNull
  public final TextView phoneTwo;

  /**
   * Called only by the generated subclass, with views it has already found; the local field count
   * goes on to the base class.
   */
  protected DialogCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView phoneOne,
      TextView phoneTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.phoneOne = phoneOne;
    this.phoneTwo = phoneTwo;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app registered one.
   */
  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCustomerServiceBinding>inflateInternal(inflater, R.layout.dialog_customer_service, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root comes back detached and its XML layout parameters are not
   * resolved against a container.
   */
  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCustomerServiceBinding>inflateInternal(inflater, R.layout.dialog_customer_service, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_customer_service layout.
   */
  public static DialogCustomerServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCustomerServiceBinding)bind(component, view, R.layout.dialog_customer_service);
  }
}
