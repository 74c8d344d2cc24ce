/*
 * Gives typed access to twelve views of the activity_text_living layout and holds one bindable
 * click listener. The views include ivBack, tvTitle, the ConstraintLayout clAdviser with avatar,
 * name, code, adviserLevel and adviserLevelText, the follow TextView, the LinearLayout baseLoadV,
 * a SlidingTabLayout and a ViewPager. The concrete subclass locates the views, passes them to the
 * protected constructor and applies mOnClick on rebind. Static inflate and bind factories resolve
 * activity_text_living through ViewDataBinding.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.rentetia.fortune.R;
import com.rentetia.lib.util.roundcorners.RCImageView;

public abstract class ActivityTextLivingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adviserLevel;

  @NonNull
  public final TextView adviserLevelText;

  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final LinearLayout baseLoadV;

  @NonNull
  public final ConstraintLayout clAdviser;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView name;

  @NonNull
  public final SlidingTabLayout tbCourseType2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpCourse2;

  /**
   * Written through setOnClick in the subclass so the change is announced and a rebind is
   * scheduled. getOnClick returns it as last set, possibly null.
   */
  @Bindable
  protected OnClickListener mOnClick;

  /**
   * Only subclasses call this. Each argument is stored in the field of the same name, and
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityTextLivingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adviserLevel, TextView adviserLevelText, RCImageView avatar, LinearLayout baseLoadV,
      ConstraintLayout clAdviser, TextView code, TextView follow, ImageView ivBack, TextView name,
      SlidingTabLayout tbCourseType2, TextView tvTitle, ViewPager vpCourse2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adviserLevel = adviserLevel;
    this.adviserLevelText = adviserLevelText;
    this.avatar = avatar;
    this.baseLoadV = baseLoadV;
    this.clAdviser = clAdviser;
    this.code = code;
    this.follow = follow;
    this.ivBack = ivBack;
    this.name = name;
    this.tbCourseType2 = tbCourseType2;
    this.tvTitle = tvTitle;
    this.vpCourse2 = vpCourse2;
  }

  /**
   * Abstract so the subclass can mark its own dirty bit and request a rebind when storing the
   * listener.
   */
  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityTextLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_text_living; root receives the view only when attachToRoot is true.
    return ViewDataBinding.<ActivityTextLivingBinding>inflateInternal(inflater, R.layout.activity_text_living, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTextLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root detached for the caller to place, for example with
    // setContentView.
    return ViewDataBinding.<ActivityTextLivingBinding>inflateInternal(inflater, R.layout.activity_text_living, null, false, component);
  }

  public static ActivityTextLivingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextLivingBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view tree already inflated from activity_text_living rather than
    // inflating a new one.
    return (ActivityTextLivingBinding)bind(component, view, R.layout.activity_text_living);
  }
}
