/*
 * Binds the video_live_item_template layout, whose root is a LinearLayout, and exposes eleven of
 * its children as final fields. These include images, a RelativeLayout, a LinearLayout, plain text
 * views and RCTextView instances. inflate builds the view tree and passes it to bind, which finds
 * the children by id in a fixed order. bind then either returns the filled binding or throws a
 * NullPointerException that names the first id it did not find. Callers use the public fields
 * directly and place getRoot in a container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;
import com.rentetia.lib.util.roundcorners.RCImageView;
import com.rentetia.lib.util.roundcorners.RCTextView;

public final class VideoLiveItemTemplateBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final RCImageView ivMain;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final RCTextView tvStatus;

  @NonNull
  public final RCTextView tvTimeH;

  @NonNull
  public final RCTextView tvTimeM;

  @NonNull
  public final RCTextView tvTimeS;

  /**
   * Private so that a binding exists only after bind has found every child view.
   */
  private VideoLiveItemTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLabel,
      @NonNull RCImageView ivMain, @NonNull LinearLayout llTime, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvDate, @NonNull TextView tvLiveName, @NonNull TextView tvSource,
      @NonNull RCTextView tvStatus, @NonNull RCTextView tvTimeH, @NonNull RCTextView tvTimeM,
      @NonNull RCTextView tvTimeS) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.ivMain = ivMain;
    this.llTime = llTime;
    this.rlMain = rlMain;
    this.tvDate = tvDate;
    this.tvLiveName = tvLiveName;
    this.tvSource = tvSource;
    this.tvStatus = tvStatus;
    this.tvTimeH = tvTimeH;
    this.tvTimeM = tvTimeM;
    this.tvTimeS = tvTimeS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLiveItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller is responsible for attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLiveItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the returned view equal to the
    // layout root regardless of attachToParent.
    View root = inflater.inflate(R.layout.video_live_item_template, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLiveItemTemplateBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id to report.
    int id;
    // Every lookup that returns null exits this labeled block, so later children are not searched
    // once one is missing.
    missingId: {
      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_main;
      // The generic lookup is cast at this assignment, so the id must resolve to an RCImageView or
      // a ClassCastException follows.
      RCImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // Here tv_status must be an RCTextView, so a layout that declares it as a plain TextView
      // fails this cast.
      RCTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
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

      // Runs only when all eleven lookups succeed; the root must be a LinearLayout for this cast.
      return new VideoLiveItemTemplateBinding((LinearLayout) rootView, ivLabel, ivMain, llTime,
          rlMain, tvDate, tvLiveName, tvSource, tvStatus, tvTimeH, tvTimeM, tvTimeS);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
