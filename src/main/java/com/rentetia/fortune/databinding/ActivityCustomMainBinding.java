/*
 * Typed base for the custom main screen's binding. It holds a round button, two images, a linear
 * layout, a tab strip, a title text and a pager as fields, alongside a bindable onClick listener.
 * The static inflate and bind methods all lead to the data-binding library's handling of
 * R.layout.activity_custom_main. The subclass supplies the views in constructor order and decides
 * how setOnClick reaches them.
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
import androidx.viewpager.widget.ViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.flyco.tablayout.SlidingTabLayout;
import com.rentetia.fortune.R;

/**
 * Data-binding base for activity_custom_main. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class ActivityCustomMainBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnAdd;

  @NonNull
  public final ImageView ivCustomPanelExit;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llConfigNull;

  @NonNull
  public final SlidingTabLayout stlTable;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Set by the subclass's setOnClick; null until one is supplied.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Arguments must come in this order; the subclass passes them from its binding slots, already
   * cast.
   */
  protected ActivityCustomMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnAdd,
      ImageView ivCustomPanelExit,
      ImageView ivSetting,
      LinearLayout llConfigNull,
      SlidingTabLayout stlTable,
      TextView tvTitle,
      ViewPager vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.ivCustomPanelExit = ivCustomPanelExit;
    this.ivSetting = ivSetting;
    this.llConfigNull = llConfigNull;
    this.stlTable = stlTable;
    this.tvTitle = tvTitle;
    this.vpPager = vpPager;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityCustomMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument form using the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout params.
    return ViewDataBinding.<ActivityCustomMainBinding>inflateInternal(inflater, R.layout.activity_custom_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the root.
    return ViewDataBinding.<ActivityCustomMainBinding>inflateInternal(inflater, R.layout.activity_custom_main, null, false, component);
  }

  public static ActivityCustomMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_custom_main, or the cast fails.
    return (ActivityCustomMainBinding)bind(component, view, R.layout.activity_custom_main);
  }
}
