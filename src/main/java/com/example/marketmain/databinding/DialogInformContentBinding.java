/*
 * Holds typed references to the four text views of the dialog_inform_content layout: cancel,
 * confirm, content and title. It provides static factories that inflate the layout or wrap an
 * existing view. Overloads without a component argument forward DataBindingUtil's default
 * component to deprecated twins, which call ViewDataBinding to build the concrete binding for
 * R.layout.dialog_inform_content. The final view fields are set once by the protected constructor.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.marketmain.R;

/**
 * Data-binding base for dialog_inform_content. The layout declares no variables.
 */
public abstract class DialogInformContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * The local field count is passed on unchanged to ViewDataBinding; the concrete subclass uses 0
   * because nothing is observed.
   */
  protected DialogInformContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView confirm,
      TextView content,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static DialogInformContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the tree is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInformContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInformContentBinding>inflateInternal(inflater, R.layout.dialog_inform_content, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInformContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInformContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent without attaching, so the returned root view still needs a parent.
    return ViewDataBinding.<DialogInformContentBinding>inflateInternal(inflater, R.layout.dialog_inform_content, null, false, component);
  }

  public static DialogInformContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInformContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated dialog_inform_content tree.
    return (DialogInformContentBinding)bind(component, view, R.layout.dialog_inform_content);
  }
}
