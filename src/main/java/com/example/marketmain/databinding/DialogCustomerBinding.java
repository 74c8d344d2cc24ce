/*
 * Gives typed access to the five views of dialog_customer: close, connect, content, iv and title.
 * The layout has no bindable variables. The class therefore holds only these views, set once in
 * the constructor, along with the static inflate and bind helpers that resolve
 * R.layout.dialog_customer through ViewDataBinding.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.marketmain.R;

/**
 * Data-binding base for dialog_customer. The layout declares no variables.
 */
public abstract class DialogCustomerBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView connect;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView title;

  protected DialogCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close,
      TextView connect,
      TextView content,
      ImageView iv,
      TextView title) {
    // The views are final and marked non-null; the subclass supplies them from its mapped slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.connect = connect;
    this.content = content;
    this.iv = iv;
    this.title = title;
  }

  @NonNull
  public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Other overloads pass the default binding component; the deprecated ones let a caller choose
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCustomerBinding>inflateInternal(inflater, R.layout.dialog_customer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller places the root, for example as a
    // dialog's content.
    return ViewDataBinding.<DialogCustomerBinding>inflateInternal(inflater, R.layout.dialog_customer, null, false, component);
  }

  public static DialogCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from dialog_customer, since the result is cast to this type.
    return (DialogCustomerBinding)bind(component, view, R.layout.dialog_customer);
  }
}
