/*
 * Binds dialog_normal, exposing its cancel, confirm and content text views plus one bindable
 * OnClickListener property. The abstract setOnClick is left to the generated subclass, while
 * getOnClick reads the protected field directly; the inflate and bind factories reach
 * ViewDataBinding with this layout's id so the mapper builds that subclass.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rentetia.fortune.R;

/**
 * Data-binding base for dialog_normal. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class DialogNormalBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The listener is not a constructor argument, so a new binding starts with mOnClick null.
   */
  protected DialogNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView confirm,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
  }

  /**
   * Abstract here, so the concrete subclass decides how the listener reaches the views.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  /**
   * Returns null until a listener has been stored.
   */
  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the component to inflateInternal, which creates the subclass for
    // R.layout.dialog_normal.
    return ViewDataBinding.<DialogNormalBinding>inflateInternal(inflater, R.layout.dialog_normal, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNormalBinding>inflateInternal(inflater, R.layout.dialog_normal, null, false, component);
  }

  public static DialogNormalBinding bind(@NonNull View view) {
    // Wraps an existing dialog_normal root, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNormalBinding)bind(component, view, R.layout.dialog_normal);
  }
}
