/*
 * Gives typed access to the three views of dialog_download_loading: the cancel and confirm
 * RCTextView buttons and the progress text. There are no bindable variables, so any text or
 * listener has to be set through these public fields after one of the inflate or bind helpers.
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
import com.rentetia.lib.util.roundcorners.RCTextView;

/**
 * Data-binding base for dialog_download_loading. The layout declares no variables.
 */
public abstract class DialogDownloadLoadingBinding extends ViewDataBinding {
  @NonNull
  public final RCTextView btCancel;

  @NonNull
  public final RCTextView btConfirm;

  @NonNull
  public final TextView tvProgress;

  protected DialogDownloadLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCTextView btCancel,
      RCTextView btConfirm,
      TextView tvProgress) {
    // All three views are final and non-null; the subclass passes them in slot order 1 to 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static DialogDownloadLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; the deprecated overload takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownloadLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, which may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<DialogDownloadLoadingBinding>inflateInternal(inflater, R.layout.dialog_download_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDownloadLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, and the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownloadLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDownloadLoadingBinding>inflateInternal(inflater, R.layout.dialog_download_loading, null, false, component);
  }

  public static DialogDownloadLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownloadLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from dialog_download_loading, because the result is cast to this
    // type.
    return (DialogDownloadLoadingBinding)bind(component, view, R.layout.dialog_download_loading);
  }
}
