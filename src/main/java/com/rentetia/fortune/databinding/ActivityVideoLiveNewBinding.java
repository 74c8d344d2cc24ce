/*
 * Declares the view fields of activity_video_live_new, together with the onClick listener
 * variable. The fields include a StandardGSYVideoPlayer, a MagicIndicator with a ViewPager2, text
 * views and several clickable controls. The constructor takes all seventeen views in a fixed order
 * and stores them; a subclass supplies them and implements setOnClick. Static inflate overloads
 * without a component fill in DataBindingUtil's default component and defer to inflateInternal
 * with this layout's id, while bind attaches to an already inflated view.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.rentetia.fortune.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Data-binding base for activity_video_live_new. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class ActivityVideoLiveNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout baseLoadV;

  @NonNull
  public final TextView btSignUp;

  /**
   * Video player from the GSYVideoPlayer library; this class only holds the reference, and nothing
   * here configures or releases it.
   */
  @NonNull
  public final StandardGSYVideoPlayer detailPlayer;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView hour;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llLastTime;

  @NonNull
  public final LinearLayout llNotBuy;

  @NonNull
  public final TextView min;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView serialcode;

  /**
   * The MagicIndicator and the ViewPager2 below are stored independently; this class makes no link
   * between them.
   */
  @NonNull
  public final MagicIndicator tb;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Listener read by getOnClick; stays null until a subclass stores one in setOnClick.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Parameters are in alphabetical order by field name, and the subclass's super call must match
   * them argument for argument. Several neighbouring parameters share a type, so a swap would
   * still compile.
   */
  protected ActivityVideoLiveNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar,
      LinearLayout baseLoadV,
      TextView btSignUp,
      StandardGSYVideoPlayer detailPlayer,
      TextView follow,
      TextView hour,
      ImageView ivClose,
      ImageView ivShare,
      LinearLayout llLastTime,
      LinearLayout llNotBuy,
      TextView min,
      TextView name,
      RelativeLayout rlName,
      TextView second,
      TextView serialcode,
      MagicIndicator tb,
      ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.baseLoadV = baseLoadV;
    this.btSignUp = btSignUp;
    this.detailPlayer = detailPlayer;
    this.follow = follow;
    this.hour = hour;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.llLastTime = llLastTime;
    this.llNotBuy = llNotBuy;
    this.min = min;
    this.name = name;
    this.rlName = rlName;
    this.second = second;
    this.serialcode = serialcode;
    this.tb = tb;
    this.vp = vp;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityVideoLiveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoLiveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_video_live_new under root; with attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityVideoLiveNewBinding>inflateInternal(inflater, R.layout.activity_video_live_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoLiveNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoLiveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoLiveNewBinding>inflateInternal(inflater, R.layout.activity_video_live_new, null, false, component);
  }

  public static ActivityVideoLiveNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoLiveNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_video_live_new layout.
    return (ActivityVideoLiveNewBinding)bind(component, view, R.layout.activity_video_live_new);
  }
}
