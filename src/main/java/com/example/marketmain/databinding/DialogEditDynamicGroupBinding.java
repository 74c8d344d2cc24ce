/*
 * Holds typed references to the six views of the dialog_edit_dynamic_group layout and offers
 * static factories that either inflate that layout or wrap a view that is already inflated. Each
 * inflate or bind overload without a component argument passes DataBindingUtil's default component
 * to its deprecated twin. That twin calls into ViewDataBinding to build the concrete binding for
 * R.layout.dialog_edit_dynamic_group. The view fields are final and are filled once through the
 * protected constructor, so they never change for the life of the binding.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.marketmain.R;
import com.rentetia.lib.util.roundcorners.RCTextView;

/**
 * Data-binding base for dialog_edit_dynamic_group. The layout declares no variables.
 */
public abstract class DialogEditDynamicGroupBinding extends ViewDataBinding {
  @NonNull
  public final RCTextView btCancel;

  @NonNull
  public final RCTextView btConfirm;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The local field count goes straight to ViewDataBinding, which sizes its observable-field
   * tracking by it; the concrete subclass passes 0 because nothing in this layout is observed.
   */
  protected DialogEditDynamicGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCTextView btCancel,
      RCTextView btConfirm,
      EditText etGroupName,
      TextView tvCount,
      TextView tvSubTitle,
      TextView tvTitle) {
    // The superclass must be set up before the view fields are assigned, as the language requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.etGroupName = etGroupName;
    this.tvCount = tvCount;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogEditDynamicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root. With a
    // null root, the XML root's layout parameters are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditDynamicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditDynamicGroupBinding>inflateInternal(inflater, R.layout.dialog_edit_dynamic_group, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditDynamicGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditDynamicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as inflating with a null root and attachToRoot false, so the returned root
    // view is detached and the caller must add it to a parent.
    return ViewDataBinding.<DialogEditDynamicGroupBinding>inflateInternal(inflater, R.layout.dialog_edit_dynamic_group, null, false, component);
  }

  public static DialogEditDynamicGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditDynamicGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_edit_dynamic_group tree for the lookup by
    // layout id and the cast to hold.
    return (DialogEditDynamicGroupBinding)bind(component, view, R.layout.dialog_edit_dynamic_group);
  }
}
