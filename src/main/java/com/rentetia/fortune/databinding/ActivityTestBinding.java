/*
 * Gives typed access to eight views of the activity_test layout and holds one bindable click
 * listener. The views include ivBack, a ViewPager2 with a BaseCircleIndicator, and the RCTextView
 * tvSkinApply. The concrete subclass writes the listener into mOnClick through setOnClick and
 * reads it when it rebinds, and getOnClick returns whatever was last set. Static inflate and bind
 * factories resolve activity_test through ViewDataBinding and return the subclass instance.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

public abstract class ActivityTestBinding extends ViewDataBinding {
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
  public final TextView tvToLogin;

  @NonNull
  public final ViewPager2 vpSkin;

  @Bindable
  protected OnClickListener mOnClick;

  /**
   * Only subclasses call this. Each view argument is stored in the field of the same name.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseCircleIndicator ciSkin, ImageView ivBack, ImageView ivMore, RCTextView tvSkinApply,
      TextView tvSkinMode, TextView tvTitle, TextView tvToLogin, ViewPager2 vpSkin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciSkin = ciSkin;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.tvSkinApply = tvSkinApply;
    this.tvSkinMode = tvSkinMode;
    this.tvTitle = tvTitle;
    this.tvToLogin = tvToLogin;
    this.vpSkin = vpSkin;
  }

  /**
   * Implementations must store the listener in mOnClick and schedule a rebind, or it never reaches
   * the views.
   */
  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_test under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root; the caller must add it to its container.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from activity_test instead of inflating a new one.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
