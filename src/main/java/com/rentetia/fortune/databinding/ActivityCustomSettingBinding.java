/*
 * Typed base for the custom setting screen's binding. It exposes the included title bar's own
 * binding, a RecyclerView, a SmartRefreshLayout and a text view, plus a bindable onClick listener.
 * Static inflate and bind helpers all end in the library's handling of
 * R.layout.activity_custom_setting. The subclass fills the fields and applies setOnClick to the
 * views.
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
import androidx.recyclerview.widget.RecyclerView;
import com.rentetia.fortune.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data-binding base for activity_custom_setting. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class ActivityCustomSettingBinding extends ViewDataBinding {
  /**
   * Binding of the included title bar layout rather than a plain view; the subclass builds it from
   * that layout's root.
   */
  @NonNull
  public final BaseTitleBarCustomBinding layoutTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srlCustom;

  @NonNull
  public final TextView tvSure;

  /**
   * Written by the subclass's setOnClick; null until then.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Parameters arrive in this order, even though the subclass takes them from slots 2, 3, 4 and 1.
   */
  protected ActivityCustomSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleBarCustomBinding layoutTitle,
      RecyclerView rv,
      SmartRefreshLayout srlCustom,
      TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.rv = rv;
    this.srlCustom = srlCustom;
    this.tvSure = tvSure;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityCustomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only lends layout params.
    return ViewDataBinding.<ActivityCustomSettingBinding>inflateInternal(inflater, R.layout.activity_custom_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityCustomSettingBinding>inflateInternal(inflater, R.layout.activity_custom_setting, null, false, component);
  }

  public static ActivityCustomSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_custom_setting, or the cast fails.
    return (ActivityCustomSettingBinding)bind(component, view, R.layout.activity_custom_setting);
  }
}
