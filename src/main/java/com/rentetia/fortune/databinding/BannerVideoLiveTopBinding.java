/*
 * Abstract data-binding type for a layout with one image view, used only through its static
 * factories. The inflate overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads, which call ViewDataBinding.inflateInternal. The bind
 * overloads follow the same path through the inherited bind.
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
 * Data-binding base for banner_video_live_top. The layout declares no variables.
 */
public abstract class BannerVideoLiveTopBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the subclass's mapped view and never reassigned.
   */
  @NonNull
  public final ImageView imageIv;

  /**
   * Protected, so only subclasses create instances; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected BannerVideoLiveTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIv = imageIv;
  }

  @NonNull
  public static BannerVideoLiveTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root also gives the inflated view its layout params, and attachToRoot decides
   * whether the view is added to it.
   */
  @NonNull
  @Deprecated
  public static BannerVideoLiveTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerVideoLiveTopBinding>inflateInternal(inflater, R.layout.banner_video_live_top, root, attachToRoot, component);
  }

  @NonNull
  public static BannerVideoLiveTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and no attachment, so the root gets no parent layout params until a caller adds
   * it somewhere.
   */
  @NonNull
  @Deprecated
  public static BannerVideoLiveTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BannerVideoLiveTopBinding>inflateInternal(inflater, R.layout.banner_video_live_top, null, false, component);
  }

  public static BannerVideoLiveTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inherited bind is keyed by this layout, and the cast narrows its result to this type.
   */
  @Deprecated
  public static BannerVideoLiveTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (BannerVideoLiveTopBinding)bind(component, view, R.layout.banner_video_live_top);
  }
}
