/*
 * Abstract data binding for fragment_me_new that exposes thirty-eight typed view handles plus one
 * bindable click listener. The static inflate and bind overloads resolve through ViewDataBinding,
 * which creates the concrete subclass. That subclass finds the views, passes them into the
 * protected constructor in parameter order, and implements setOnClick. A listener given to
 * setOnClick is kept in mOnClick and read back by getOnClick. It reaches the views on the next
 * binding pass rather than immediately.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.widget.circleIndicator.BaseCircleIndicator;
import com.youth.banner.Banner;
import com.rentetia.fortune.R;
import com.rentetia.fortune.view.MyScrollview;
import com.rentetia.lib.util.roundcorners.RCImageView;
import com.rentetia.lib.util.roundcorners.RCRecyclerView;
import com.rentetia.lib.util.roundcorners.RCRelativeLayout;
import com.rentetia.lib.util.roundcorners.RCTextView;

public abstract class FragmentMeNewBinding extends ViewDataBinding {
  @NonNull
  public final BaseCircleIndicator ciRv1Indicator;

  @NonNull
  public final BaseCircleIndicator ciRv3Indicator;

  @NonNull
  public final BaseCircleIndicator ciTopBanner;

  @NonNull
  public final FrameLayout flTopBanner;

  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final ImageView ivChangeSkin;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTest;

  /**
   * Typed as a plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View ivTopBg;

  @NonNull
  public final ImageView ivUserNoCopy;

  @NonNull
  public final LinearLayout llGoldService;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llRv1;

  @NonNull
  public final LinearLayout llRv3;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llUserNo;

  @NonNull
  public final RCRelativeLayout rlGold;

  @NonNull
  public final RCRelativeLayout rlService;

  @NonNull
  public final RecyclerView rv1;

  /**
   * rv2 uses RCRecyclerView from the roundcorners package, unlike rv1, rv3 and rvService, which
   * are plain RecyclerView instances.
   */
  @NonNull
  public final RCRecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final MyScrollview scrollMe;

  @NonNull
  public final View tempView;

  @NonNull
  public final Banner topBanner;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvGoldNumber;

  @NonNull
  public final TextView tvGoldTitle;

  @NonNull
  public final TextView tvMemberMark;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final RCTextView tvNewVersion;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvServiceNumber;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserNo;

  @NonNull
  public final TextView tvWelcomeTip;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Arguments arrive in the same alphabetical order as the fields and are stored without checks.
   * The subclass supplies them from its mapped view array, and _localFieldCount is the number of
   * observable fields the base class must watch.
   */
  protected FragmentMeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseCircleIndicator ciRv1Indicator, BaseCircleIndicator ciRv3Indicator,
      BaseCircleIndicator ciTopBanner, FrameLayout flTopBanner, RCImageView ivAvatar,
      ImageView ivChangeSkin, ImageView ivMsg, ImageView ivSetting, ImageView ivTest, View ivTopBg,
      ImageView ivUserNoCopy, LinearLayout llGoldService, LinearLayout llMember, LinearLayout llRv1,
      LinearLayout llRv3, LinearLayout llTitle, LinearLayout llUserNo,
      RCRelativeLayout rlGold, RCRelativeLayout rlService, RecyclerView rv1, RCRecyclerView rv2,
      RecyclerView rv3, RecyclerView rvService, MyScrollview scrollMe, View tempView,
      Banner topBanner, TextView tvAppVersion, TextView tvGoldNumber, TextView tvGoldTitle,
      TextView tvMemberMark, TextView tvMsgCount, RCTextView tvNewVersion, TextView tvNickName,
      TextView tvServiceNumber, TextView tvServiceTitle, TextView tvTitle, TextView tvUserNo,
      TextView tvWelcomeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciRv1Indicator = ciRv1Indicator;
    this.ciRv3Indicator = ciRv3Indicator;
    this.ciTopBanner = ciTopBanner;
    this.flTopBanner = flTopBanner;
    this.ivAvatar = ivAvatar;
    this.ivChangeSkin = ivChangeSkin;
    this.ivMsg = ivMsg;
    this.ivSetting = ivSetting;
    this.ivTest = ivTest;
    this.ivTopBg = ivTopBg;
    this.ivUserNoCopy = ivUserNoCopy;
    this.llGoldService = llGoldService;
    this.llMember = llMember;
    this.llRv1 = llRv1;
    this.llRv3 = llRv3;
    this.llTitle = llTitle;
    this.llUserNo = llUserNo;
    this.rlGold = rlGold;
    this.rlService = rlService;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.rvService = rvService;
    this.scrollMe = scrollMe;
    this.tempView = tempView;
    this.topBanner = topBanner;
    this.tvAppVersion = tvAppVersion;
    this.tvGoldNumber = tvGoldNumber;
    this.tvGoldTitle = tvGoldTitle;
    this.tvMemberMark = tvMemberMark;
    this.tvMsgCount = tvMsgCount;
    this.tvNewVersion = tvNewVersion;
    this.tvNickName = tvNickName;
    this.tvServiceNumber = tvServiceNumber;
    this.tvServiceTitle = tvServiceTitle;
    this.tvTitle = tvTitle;
    this.tvUserNo = tvUserNo;
    this.tvWelcomeTip = tvWelcomeTip;
  }

  /**
   * Implementations store the listener and schedule a rebind; the views do not change until
   * executeBindings runs.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    // Returns the last value passed to setOnClick, or null if none was set.
    return mOnClick;
  }

  @NonNull
  public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil.getDefaultComponent() and delegates to the deprecated four-argument
    // overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_me_new into parent, attaching it only when
    // attachToParent is true, and returns the binding tied to the new root.
    return ViewDataBinding.<FragmentMeNewBinding>inflateInternal(inflater, R.layout.fragment_me_new, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout parameters.
    return ViewDataBinding.<FragmentMeNewBinding>inflateInternal(inflater, R.layout.fragment_me_new, null, false, component);
  }

  public static FragmentMeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_me_new root. The base bind resolves the binding for that
    // layout id, and the result is cast to this type.
    return (FragmentMeNewBinding)bind(component, view, R.layout.fragment_me_new);
  }
}
