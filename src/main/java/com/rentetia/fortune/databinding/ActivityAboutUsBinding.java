/*
 * Data-binding holder for the activity_about_us layout, exposing its nine views as fields and one
 * bindable variable, the click listener. Each static inflate and bind variant ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, using the default binding component
 * when none is passed; ActivityAboutUsBindingImpl locates the views and applies onClick to them.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentetia.fortune.R;
import com.rentetia.lib.util.roundcorners.RCTextView;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llGotoFeedback;

  @NonNull
  public final LinearLayout llGotoMarket;

  @NonNull
  public final LinearLayout llUpdateNow;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvGotoUpdate;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RCTextView tvNewVersion;

  @NonNull
  public final TextView tvNowUpdate;

  /**
   * Written only by the subclass's setOnClick, which also marks the binding dirty and requests a
   * rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0 because the layout
   * binds no observable values.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivMore, LinearLayout llGotoFeedback, LinearLayout llGotoMarket,
      LinearLayout llUpdateNow, TextView tvCurrentVersion, TextView tvGotoUpdate,
      RCTextView tvNewVersion, TextView tvNowUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.llGotoFeedback = llGotoFeedback;
    this.llGotoMarket = llGotoMarket;
    this.llUpdateNow = llUpdateNow;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvGotoUpdate = tvGotoUpdate;
    this.tvNewVersion = tvNewVersion;
    this.tvNowUpdate = tvNowUpdate;
  }

  /**
   * Implemented by the subclass; the listener reaches the views only when pending bindings
   * execute.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with true the inflated layout is added to root.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment via the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  /**
   * Binds an already inflated view, which must come from activity_about_us.
   */
  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
