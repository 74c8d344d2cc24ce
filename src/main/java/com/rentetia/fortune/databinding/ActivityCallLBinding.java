/*
 * Holds typed references to the views of the activity_call_l layout: a back button, a title row, a
 * large user view, the call-end control, voice views, and text for call time, network quality,
 * user name, user state and video stream type. Inflating builds the layout and passes its root to
 * bind. bind looks up fifteen IDs in a fixed order and builds the binding only when all are found.
 * Otherwise it throws, naming the first ID that was absent. The root must be a LinearLayout.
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
import com.rentetia.fortune.R;

public final class ActivityCallLBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLargeSizeView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLargeSizeUser;

  @NonNull
  public final ImageView ivRtcCallEnd;

  @NonNull
  public final LinearLayout llNetworkQuality;

  @NonNull
  public final MyVoiceView mvvLocalVoice;

  @NonNull
  public final MyVoiceView mvvRemoteVoice;

  /**
   * Typed as FrameLayout, and bind looks it up with that type, so the view with ID rl_content must
   * be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rlContent;

  @NonNull
  public final RelativeLayout rlLargeSizeUserInfo;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCallingTime;

  @NonNull
  public final TextView tvNetworkQuality;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserState;

  @NonNull
  public final TextView tvVideoStreamType;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has passed
   * its null check.
   */
  private ActivityCallLBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLargeSizeView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLargeSizeUser, @NonNull ImageView ivRtcCallEnd,
      @NonNull LinearLayout llNetworkQuality, @NonNull MyVoiceView mvvLocalVoice,
      @NonNull MyVoiceView mvvRemoteVoice, @NonNull FrameLayout rlContent,
      @NonNull RelativeLayout rlLargeSizeUserInfo, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvCallingTime, @NonNull TextView tvNetworkQuality,
      @NonNull TextView tvUserName, @NonNull TextView tvUserState,
      @NonNull TextView tvVideoStreamType) {
    this.rootView = rootView;
    this.flLargeSizeView = flLargeSizeView;
    this.ivBack = ivBack;
    this.ivLargeSizeUser = ivLargeSizeUser;
    this.ivRtcCallEnd = ivRtcCallEnd;
    this.llNetworkQuality = llNetworkQuality;
    this.mvvLocalVoice = mvvLocalVoice;
    this.mvvRemoteVoice = mvvRemoteVoice;
    this.rlContent = rlContent;
    this.rlLargeSizeUserInfo = rlLargeSizeUserInfo;
    this.rlTitle = rlTitle;
    this.tvCallingTime = tvCallingTime;
    this.tvNetworkQuality = tvNetworkQuality;
    this.tvUserName = tvUserName;
    this.tvUserState = tvUserState;
    this.tvVideoStreamType = tvVideoStreamType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout handed to bind, the view whose children the fields were found
    // among.
    return rootView;
  }

  @NonNull
  public static ActivityCallLBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens through addView below, so bind
    // always sees the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_call_l, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallLBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor. Because id was set
    // just before that lookup, it still names the missing view.
    missingId: {
      id = R.id.fl_large_size_view;
      // findChildViewById checks only beneath rootView and returns null on no match. A view of the
      // wrong type throws ClassCastException at the assignment instead of breaking out.
      FrameLayout flLargeSizeView = ViewBindings.findChildViewById(rootView, id);
      if (flLargeSizeView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ll_network_quality;
      LinearLayout llNetworkQuality = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkQuality == null) {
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

      // The order only matters when several views are missing. If rl_content and tv_user_name are
      // both absent, rl_content is reported, because it is checked first.
      id = R.id.rl_content;
      FrameLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_large_size_user_info;
      RelativeLayout rlLargeSizeUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlLargeSizeUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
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

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_state;
      TextView tvUserState = ViewBindings.findChildViewById(rootView, id);
      if (tvUserState == null) {
        break missingId;
      }

      id = R.id.tv_video_stream_type;
      TextView tvVideoStreamType = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStreamType == null) {
        break missingId;
      }

      // Runs only after all fifteen checks pass; the cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityCallLBinding((LinearLayout) rootView, flLargeSizeView, ivBack,
          ivLargeSizeUser, ivRtcCallEnd, llNetworkQuality, mvvLocalVoice, mvvRemoteVoice, rlContent,
          rlLargeSizeUserInfo, rlTitle, tvCallingTime, tvNetworkQuality, tvUserName, tvUserState,
          tvVideoStreamType);
    }
    // The numeric ID is resolved to its full resource name, ending in id/ and the entry name, so
    // the message identifies the view, e.g. id/tv_user_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
