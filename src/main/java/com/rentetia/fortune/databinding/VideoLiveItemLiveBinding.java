/*
 * Binds the video_live_item_live layout, whose root is a LinearLayout, by exposing twelve of its
 * child views as final fields. Both inflate overloads produce a detached view tree, optionally add
 * it to a parent, and then call bind. bind fetches each child by id in a fixed order and either
 * constructs the binding or throws, naming the first missing id. Callers read the fields directly,
 * and getRoot returns the tree's top view for placing in a container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;
import com.rentetia.lib.util.roundcorners.RCImageView;
import com.rentetia.lib.util.roundcorners.RCLinearLayout;
import com.rentetia.lib.util.roundcorners.RCTextView;

public final class VideoLiveItemLiveBinding implements ViewBinding {
  /**
   * The inflated root, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final RCImageView ivMain;

  @NonNull
  public final ImageView ivPlayback;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RCLinearLayout llStatus;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final RCTextView tvTimeH;

  @NonNull
  public final RCTextView tvTimeM;

  @NonNull
  public final RCTextView tvTimeS;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private VideoLiveItemLiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLabel,
      @NonNull RCImageView ivMain, @NonNull ImageView ivPlayback, @NonNull ImageView ivStatus,
      @NonNull RCLinearLayout llStatus, @NonNull LinearLayout llTime, @NonNull TextView tvDate,
      @NonNull TextView tvStatus, @NonNull RCTextView tvTimeH, @NonNull RCTextView tvTimeM,
      @NonNull RCTextView tvTimeS, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.ivMain = ivMain;
    this.ivPlayback = ivPlayback;
    this.ivStatus = ivStatus;
    this.llStatus = llStatus;
    this.llTime = llTime;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvTimeH = tvTimeH;
    this.tvTimeM = tvTimeM;
    this.tvTimeS = tvTimeS;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLiveItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the view themselves, for example a list adapter
    // that adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLiveItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false and handled afterwards, so the
    // returned root is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.video_live_item_live, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLiveItemLiveBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still names the view that was not found.
    int id;
    // Lookups run in this order and the first null exits the labeled block; later views are not
    // searched.
    missingId: {
      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_main;
      // findChildViewById is generic, so its result is cast at this assignment; an id that
      // resolves to a view of another class throws ClassCastException here rather than returning
      // null.
      RCImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_playback;
      ImageView ivPlayback = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayback == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_status;
      // Like ivMain, this lookup expects the layout's view of the matching class, not a plain
      // LinearLayout.
      RCLinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_h;
      RCTextView tvTimeH = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeH == null) {
        break missingId;
      }

      id = R.id.tv_time_m;
      RCTextView tvTimeM = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeM == null) {
        break missingId;
      }

      id = R.id.tv_time_s;
      RCTextView tvTimeS = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeS == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the root passed to bind
      // to be a LinearLayout.
      return new VideoLiveItemLiveBinding((LinearLayout) rootView, ivLabel, ivMain, ivPlayback,
          ivStatus, llStatus, llTime, tvDate, tvStatus, tvTimeH, tvTimeM, tvTimeS, tvTitle);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
