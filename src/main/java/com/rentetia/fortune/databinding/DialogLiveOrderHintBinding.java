/*
 * Holds the btConfirm, tvHint and tvTitle views of dialog_live_order_hint; btConfirm is typed as
 * RCTextView from com.rentetia.lib.util.roundcorners rather than as a plain TextView. Static
 * inflate and bind overloads reach ViewDataBinding with this layout's id, and the mapper creates
 * the generated subclass behind this abstract type.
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
import com.rentetia.lib.util.roundcorners.RCTextView;

/**
 * Data-binding base for dialog_live_order_hint. The layout declares no variables.
 */
public abstract class DialogLiveOrderHintBinding extends ViewDataBinding {
  /**
   * Declared as RCTextView, so the layout's bt_confirm element must be that class or a subclass of
   * it.
   */
  @NonNull
  public final RCTextView btConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order follows slots 1, 2 and 3 of the subclass's mapped array.
   */
  protected DialogLiveOrderHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCTextView btConfirm,
      TextView tvHint,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogLiveOrderHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component before forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveOrderHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveOrderHintBinding>inflateInternal(inflater, R.layout.dialog_live_order_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveOrderHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveOrderHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachment off.
    return ViewDataBinding.<DialogLiveOrderHintBinding>inflateInternal(inflater, R.layout.dialog_live_order_hint, null, false, component);
  }

  public static DialogLiveOrderHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveOrderHintBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.dialog_live_order_hint and casts it to this type.
    return (DialogLiveOrderHintBinding)bind(component, view, R.layout.dialog_live_order_hint);
  }
}
