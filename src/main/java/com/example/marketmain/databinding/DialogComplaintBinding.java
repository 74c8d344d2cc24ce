/*
 * Gives typed access to the views of dialog_complaint and to its one bindable variable, a click
 * listener. A subclass receives each view in the constructor and implements setOnClick. All the
 * static inflate and bind helpers end in ViewDataBinding, which builds the concrete binding for
 * R.layout.dialog_complaint.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.marketmain.R;

/**
 * Data-binding base for dialog_complaint. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class DialogComplaintBinding extends ViewDataBinding {
  @NonNull
  public final TextView bt02;

  @NonNull
  public final TextView bt04;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vArrowBottom;

  @NonNull
  public final View vArrowTop;

  /**
   * Read through getOnClick. Only setOnClick in the subclass writes it.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected DialogComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bt02,
      TextView bt04,
      TextView tvTitle,
      View vArrowBottom,
      View vArrowTop) {
    // _localFieldCount is the number of observable fields the binding watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bt02 = bt02;
    this.bt04 = bt04;
    this.tvTitle = tvTitle;
    this.vArrowBottom = vArrowBottom;
    this.vArrowTop = vArrowTop;
  }

  /**
   * Implementations store the listener and schedule a rebind that puts it on the clickable views.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; the deprecated overloads let the caller pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogComplaintBinding>inflateInternal(inflater, R.layout.dialog_complaint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller decides where the root goes, for
    // example as a dialog's content.
    return ViewDataBinding.<DialogComplaintBinding>inflateInternal(inflater, R.layout.dialog_complaint, null, false, component);
  }

  public static DialogComplaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogComplaintBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_complaint, because the result is cast to this type.
    return (DialogComplaintBinding)bind(component, view, R.layout.dialog_complaint);
  }
}
