/*
 * Abstract base for the home_top_banner binding that holds its one ImageView. Every inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with R.layout.home_top_banner,
 * and the overloads without a component pass DataBindingUtil's default component.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rentetia.fortune.R;

/**
 * Data-binding base for home_top_banner. The layout declares no variables.
 */
public abstract class HomeTopBannerBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from the view found in the layout.
   */
  @NonNull
  public final ImageView imageIv;

  protected HomeTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIv = imageIv;
  }

  @NonNull
  public static HomeTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<HomeTopBannerBinding>inflateInternal(inflater, R.layout.home_top_banner, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is not attached anywhere, and
    // the caller must place it.
    return ViewDataBinding.<HomeTopBannerBinding>inflateInternal(inflater, R.layout.home_top_banner, null, false, component);
  }

  public static HomeTopBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTopBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view as the root of home_top_banner and casts the result to this
    // type.
    return (HomeTopBannerBinding)bind(component, view, R.layout.home_top_banner);
  }
}
