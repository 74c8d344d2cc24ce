/*
 * Holds typed references to three views of the home_layout_textlunbo layout (two LinearLayouts and
 * a RecyclerView) and one click-listener variable, and offers static factories that inflate or
 * bind that layout. The factories go through ViewDataBinding, which builds the concrete subclass
 * and passes the views to the protected constructor. setOnClick is abstract, and getOnClick
 * returns mOnClick as stored.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rentetia.fortune.R;

/**
 * Data-binding base for home_layout_textlunbo. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class HomeLayoutTextlunboBinding extends ViewDataBinding {
  /**
   * View fields are final and annotated non-null, and each one is assigned once in the
   * constructor.
   */
  @NonNull
  public final LinearLayout llBannerText;

  @NonNull
  public final LinearLayout llBannerTextMore;

  /**
   * No adapter or layout manager is set on rvTextBanner here; the caller provides them.
   */
  @NonNull
  public final RecyclerView rvTextBanner;

  /**
   * Bindable; holds the last listener passed to setOnClick, or null before any call.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * llBannerText and llBannerTextMore share a type, so their argument positions must match the
   * field order or the views end up swapped without a compile error.
   */
  protected HomeLayoutTextlunboBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBannerText,
      LinearLayout llBannerTextMore,
      RecyclerView rvTextBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBannerText = llBannerText;
    this.llBannerTextMore = llBannerTextMore;
    this.rvTextBanner = rvTextBanner;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Default component; attachToRoot true adds the inflated tree to root.
   */
  @NonNull
  public static HomeLayoutTextlunboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutTextlunboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLayoutTextlunboBinding>inflateInternal(inflater, R.layout.home_layout_textlunbo, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment; the caller places the returned root.
   */
  @NonNull
  public static HomeLayoutTextlunboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutTextlunboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeLayoutTextlunboBinding>inflateInternal(inflater, R.layout.home_layout_textlunbo, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating one; the deprecated overload below
   * casts the result to this type.
   */
  public static HomeLayoutTextlunboBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLayoutTextlunboBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeLayoutTextlunboBinding)bind(component, view, R.layout.home_layout_textlunbo);
  }
}
