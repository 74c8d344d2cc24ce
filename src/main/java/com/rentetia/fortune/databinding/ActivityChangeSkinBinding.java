/*
 * Binds the activity_change_skin layout through the data binding library, exposing seven views as
 * fields plus a bindable click listener. Every inflate and bind overload delegates to
 * ViewDataBinding with this layout's ID. Overloads without a component argument fill one in from
 * DataBindingUtil.getDefaultComponent(). setOnClick is abstract, so the objects these methods
 * return belong to a subclass that implements it.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.marketmain.widget.circleIndicator.BaseCircleIndicator;
import com.rentetia.fortune.R;
import com.rentetia.lib.util.roundcorners.RCTextView;

/**
 * 修改皮肤
 */
public abstract class ActivityChangeSkinBinding extends ViewDataBinding {
  @NonNull
  public final BaseCircleIndicator ciSkin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RCTextView tvSkinApply;

  @NonNull
  public final TextView tvSkinMode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpSkin;

  /**
   * Read by getOnClick, which returns null while this field holds no listener.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The component, root and local field count go unchanged to ViewDataBinding before the view
   * fields are stored.
   */
  protected ActivityChangeSkinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseCircleIndicator ciSkin, ImageView ivBack, ImageView ivMore, RCTextView tvSkinApply,
      TextView tvSkinMode, TextView tvTitle, ViewPager2 vpSkin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciSkin = ciSkin;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.tvSkinApply = tvSkinApply;
    this.tvSkinMode = tvSkinMode;
    this.tvTitle = tvTitle;
    this.vpSkin = vpSkin;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityChangeSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and forwards to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is added to root; the returned
    // binding is typed as this abstract class.
    return ViewDataBinding.<ActivityChangeSkinBinding>inflateInternal(inflater, R.layout.activity_change_skin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent or attachment, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityChangeSkinBinding>inflateInternal(inflater, R.layout.activity_change_skin, null, false, component);
  }

  public static ActivityChangeSkinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeSkinBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against activity_change_skin and casts the result to this
    // type.
    return (ActivityChangeSkinBinding)bind(component, view, R.layout.activity_change_skin);
  }
}
