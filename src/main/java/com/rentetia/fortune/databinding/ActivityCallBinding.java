/*
 * Holds typed references to the views of the activity_call layout, so callers reach them through
 * fields instead of repeated lookups. Either inflate overload builds the layout and hands its root
 * to bind. bind looks up every required ID beneath that root in a fixed order, then calls the
 * private constructor once with all the results. A missing view stops binding with an exception
 * that names its resource, so a returned instance has every field set. The layout root must be a
 * LinearLayout, because bind casts it to one.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.widget.MyVoiceView;
import com.widget.MyVoiceView1;
import com.rentetia.fortune.R;

public final class ActivityCallBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and exposed through getRoot; every public view
   * field points to a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLargeSizeView;

  @NonNull
  public final FrameLayout flSmallSizeRoot;

  @NonNull
  public final FrameLayout flSmallSizeView;

  @NonNull
  public final ImageView ivLargeSizeUser;

  @NonNull
  public final ImageView ivRtcCallEnd;

  @NonNull
  public final ImageView ivRtcLandscape;

  @NonNull
  public final ImageView ivRtcMic;

  @NonNull
  public final ImageView ivRtcSpeaker;

  @NonNull
  public final ImageView ivSmallSizeUser;

  @NonNull
  public final ImageView ivUserLocal;

  @NonNull
  public final ImageView ivUserRemote;

  /**
   * Unlike the other fields, this holds a nested binding for the title bar, which wraps the view
   * found under layout_title, not that view itself.
   */
  @NonNull
  public final BaseTitleBarCallBinding layoutTitle;

  @NonNull
  public final LinearLayout llNetworkQuality;

  @NonNull
  public final MyVoiceView1 mvv1UserLocalVoice;

  @NonNull
  public final MyVoiceView1 mvv1UserRemoteVoice;

  @NonNull
  public final MyVoiceView mvvLocalVoice;

  @NonNull
  public final MyVoiceView mvvRemoteVoice;

  @NonNull
  public final RelativeLayout rlLargeSizeUserInfo;

  @NonNull
  public final RelativeLayout rlSmallSizeUserInfo;

  @NonNull
  public final RelativeLayout rlVideoCallView;

  @NonNull
  public final RelativeLayout rlVoiceCallView;

  @NonNull
  public final com.widget.rippleview.RippleView rvUserLocal;

  @NonNull
  public final com.widget.rippleview.RippleView rvUserRemote;

  @NonNull
  public final TextView tvCallingTime;

  @NonNull
  public final TextView tvNetworkQuality;

  @NonNull
  public final TextView tvUserLocal;

  @NonNull
  public final TextView tvUserRemote;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores them.
   */
  private ActivityCallBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLargeSizeView, @NonNull FrameLayout flSmallSizeRoot,
      @NonNull FrameLayout flSmallSizeView, @NonNull ImageView ivLargeSizeUser,
      @NonNull ImageView ivRtcCallEnd, @NonNull ImageView ivRtcLandscape,
      @NonNull ImageView ivRtcMic, @NonNull ImageView ivRtcSpeaker,
      @NonNull ImageView ivSmallSizeUser, @NonNull ImageView ivUserLocal,
      @NonNull ImageView ivUserRemote, @NonNull BaseTitleBarCallBinding layoutTitle,
      @NonNull LinearLayout llNetworkQuality, @NonNull MyVoiceView1 mvv1UserLocalVoice,
      @NonNull MyVoiceView1 mvv1UserRemoteVoice, @NonNull MyVoiceView mvvLocalVoice,
      @NonNull MyVoiceView mvvRemoteVoice, @NonNull RelativeLayout rlLargeSizeUserInfo,
      @NonNull RelativeLayout rlSmallSizeUserInfo, @NonNull RelativeLayout rlVideoCallView,
      @NonNull RelativeLayout rlVoiceCallView, @NonNull com.widget.rippleview.RippleView rvUserLocal,
      @NonNull com.widget.rippleview.RippleView rvUserRemote, @NonNull TextView tvCallingTime,
      @NonNull TextView tvNetworkQuality, @NonNull TextView tvUserLocal,
      @NonNull TextView tvUserRemote) {
    this.rootView = rootView;
    this.flLargeSizeView = flLargeSizeView;
    this.flSmallSizeRoot = flSmallSizeRoot;
    this.flSmallSizeView = flSmallSizeView;
    this.ivLargeSizeUser = ivLargeSizeUser;
    this.ivRtcCallEnd = ivRtcCallEnd;
    this.ivRtcLandscape = ivRtcLandscape;
    this.ivRtcMic = ivRtcMic;
    this.ivRtcSpeaker = ivRtcSpeaker;
    this.ivSmallSizeUser = ivSmallSizeUser;
    this.ivUserLocal = ivUserLocal;
    this.ivUserRemote = ivUserRemote;
    this.layoutTitle = layoutTitle;
    this.llNetworkQuality = llNetworkQuality;
    this.mvv1UserLocalVoice = mvv1UserLocalVoice;
    this.mvv1UserRemoteVoice = mvv1UserRemoteVoice;
    this.mvvLocalVoice = mvvLocalVoice;
    this.mvvRemoteVoice = mvvRemoteVoice;
    this.rlLargeSizeUserInfo = rlLargeSizeUserInfo;
    this.rlSmallSizeUserInfo = rlSmallSizeUserInfo;
    this.rlVideoCallView = rlVideoCallView;
    this.rlVoiceCallView = rlVoiceCallView;
    this.rvUserLocal = rvUserLocal;
    this.rvUserRemote = rvUserRemote;
    this.tvCallingTime = tvCallingTime;
    this.tvNetworkQuality = tvNetworkQuality;
    this.tvUserLocal = tvUserLocal;
    this.tvUserRemote = tvUserRemote;
  }

  /**
   * Returns the same LinearLayout that bind received, the top of the tree that the public fields
   * point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root is built without layout params from any
   * container.
   */
  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // with addView below, so bind always receives the layout's own root and never the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is attached, so a failed lookup throws while the view is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code at
    // the end. Because id is assigned just before each lookup, after a break it still holds the ID
    // that was not found.
    missingId: {
      id = R.id.fl_large_size_view;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches; the null check handles that case. A match of the wrong type throws
      // ClassCastException at this assignment instead of breaking out.
      FrameLayout flLargeSizeView = ViewBindings.findChildViewById(rootView, id);
      if (flLargeSizeView == null) {
        break missingId;
      }

      id = R.id.fl_small_size_root;
      FrameLayout flSmallSizeRoot = ViewBindings.findChildViewById(rootView, id);
      if (flSmallSizeRoot == null) {
        break missingId;
      }

      id = R.id.fl_small_size_view;
      FrameLayout flSmallSizeView = ViewBindings.findChildViewById(rootView, id);
      if (flSmallSizeView == null) {
        break missingId;
      }

      id = R.id.iv_large_size_user;
      ImageView ivLargeSizeUser = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeSizeUser == null) {
        break missingId;
      }

      id = R.id.iv_rtc_call_end;
      ImageView ivRtcCallEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcCallEnd == null) {
        break missingId;
      }

      id = R.id.iv_rtc_landscape;
      ImageView ivRtcLandscape = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcLandscape == null) {
        break missingId;
      }

      // Only the first missing ID is reported, so the lookup order decides the message. For
      // example, if iv_rtc_mic and tv_user_remote are both absent, the exception names only
      // iv_rtc_mic.
      id = R.id.iv_rtc_mic;
      ImageView ivRtcMic = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcMic == null) {
        break missingId;
      }

      id = R.id.iv_rtc_speaker;
      ImageView ivRtcSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcSpeaker == null) {
        break missingId;
      }

      id = R.id.iv_small_size_user;
      ImageView ivSmallSizeUser = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallSizeUser == null) {
        break missingId;
      }

      id = R.id.iv_user_local;
      ImageView ivUserLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLocal == null) {
        break missingId;
      }

      id = R.id.iv_user_remote;
      ImageView ivUserRemote = ViewBindings.findChildViewById(rootView, id);
      if (ivUserRemote == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar view is wrapped in its own binding here, before the remaining lookups, so
      // any failure inside that bind surfaces at this point in the sequence.
      BaseTitleBarCallBinding binding_layoutTitle = BaseTitleBarCallBinding.bind(layoutTitle);

      id = R.id.ll_network_quality;
      LinearLayout llNetworkQuality = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkQuality == null) {
        break missingId;
      }

      id = R.id.mvv1_user_local_voice;
      MyVoiceView1 mvv1UserLocalVoice = ViewBindings.findChildViewById(rootView, id);
      if (mvv1UserLocalVoice == null) {
        break missingId;
      }

      id = R.id.mvv1_user_remote_voice;
      MyVoiceView1 mvv1UserRemoteVoice = ViewBindings.findChildViewById(rootView, id);
      if (mvv1UserRemoteVoice == null) {
        break missingId;
      }

      id = R.id.mvv_local_voice;
      MyVoiceView mvvLocalVoice = ViewBindings.findChildViewById(rootView, id);
      if (mvvLocalVoice == null) {
        break missingId;
      }

      id = R.id.mvv_remote_voice;
      MyVoiceView mvvRemoteVoice = ViewBindings.findChildViewById(rootView, id);
      if (mvvRemoteVoice == null) {
        break missingId;
      }

      id = R.id.rl_large_size_user_info;
      RelativeLayout rlLargeSizeUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlLargeSizeUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_small_size_user_info;
      RelativeLayout rlSmallSizeUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlSmallSizeUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_video_call_view;
      RelativeLayout rlVideoCallView = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoCallView == null) {
        break missingId;
      }

      id = R.id.rl_voice_call_view;
      RelativeLayout rlVoiceCallView = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceCallView == null) {
        break missingId;
      }

      id = R.id.rv_user_local;
      com.widget.rippleview.RippleView rvUserLocal = ViewBindings.findChildViewById(rootView, id);
      if (rvUserLocal == null) {
        break missingId;
      }

      id = R.id.rv_user_remote;
      com.widget.rippleview.RippleView rvUserRemote = ViewBindings.findChildViewById(rootView, id);
      if (rvUserRemote == null) {
        break missingId;
      }

      id = R.id.tv_calling_time;
      TextView tvCallingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallingTime == null) {
        break missingId;
      }

      id = R.id.tv_network_quality;
      TextView tvNetworkQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkQuality == null) {
        break missingId;
      }

      id = R.id.tv_user_local;
      TextView tvUserLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLocal == null) {
        break missingId;
      }

      id = R.id.tv_user_remote;
      TextView tvUserRemote = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRemote == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ActivityCallBinding((LinearLayout) rootView, flLargeSizeView, flSmallSizeRoot,
          flSmallSizeView, ivLargeSizeUser, ivRtcCallEnd, ivRtcLandscape, ivRtcMic, ivRtcSpeaker,
          ivSmallSizeUser, ivUserLocal, ivUserRemote, binding_layoutTitle, llNetworkQuality,
          mvv1UserLocalVoice, mvv1UserRemoteVoice, mvvLocalVoice, mvvRemoteVoice,
          rlLargeSizeUserInfo, rlSmallSizeUserInfo, rlVideoCallView, rlVoiceCallView, rvUserLocal,
          rvUserRemote, tvCallingTime, tvNetworkQuality, tvUserLocal, tvUserRemote);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // iv_rtc_mic is reported by a name ending in id/iv_rtc_mic instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, not returning null, ensures callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
