/*
 * Gives typed access to eleven children of the layout_thinkfor_two layout under a RelativeLayout
 * root: the text views, icons and LinearLayout shared with LayoutThinkforZeroBinding, plus an
 * image view, the RelativeLayout rlCover and a StandardGSYVideoPlayer from the GSYVideoPlayer
 * library. inflate builds the root, attaches it only when asked, and hands it to bind. bind looks
 * up each child in turn and either returns a fully populated binding or throws for the first one
 * missing.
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

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.rentetia.fortune.R;

/**
 * A view Binding object that can be used to access the child views
 * in the {@code layout/layout_thinkfor_two.xml} root view.
 */
public final class LayoutThinkforTwoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are all descendants of this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView btComplaint;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivLockStatus;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final TextView title;

  /**
   * The player is held like any other child view; nothing in this class configures, starts or
   * releases it.
   */
  @NonNull
  public final StandardGSYVideoPlayer video;

  /**
   * Private; bind is the only caller and passes only references it has checked for null.
   */
  private LayoutThinkforTwoBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
      @NonNull ImageView btComplaint, @NonNull TextView date, @NonNull ImageView imageView,
      @NonNull ImageView ivLockStatus, @NonNull ImageView like, @NonNull TextView likeNum,
      @NonNull LinearLayout llTemp, @NonNull RelativeLayout rlCover, @NonNull TextView title,
      @NonNull StandardGSYVideoPlayer video) {
    this.rootView = rootView;
    this.author = author;
    this.btComplaint = btComplaint;
    this.date = date;
    this.imageView = imageView;
    this.ivLockStatus = ivLockStatus;
    this.like = like;
    this.likeNum = likeNum;
    this.llTemp = llTemp;
    this.rlCover = rlCover;
    this.title = title;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThinkforTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThinkforTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_thinkfor_two, parent, false);
    // A null parent here throws a NullPointerException, so attachToParent true requires a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThinkforTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven lookups sets id first; the first null result breaks out with that id, and
    // the remaining lookups are skipped. If only rl_cover is missing, the eight earlier children
    // are found, title and video are never searched, and the message names rl_cover.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.bt_complaint;
      ImageView btComplaint = ViewBindings.findChildViewById(rootView, id);
      if (btComplaint == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_lock_status;
      ImageView ivLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLockStatus == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.ll_temp;
      LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      RelativeLayout rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video;
      // findChildViewById is generic, so this assignment casts the found view to
      // StandardGSYVideoPlayer; a view with id video of some other class throws ClassCastException
      // here instead of giving null.
      StandardGSYVideoPlayer video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root happens only once every child is found, so a wrong
      // root type is reported last.
      return new LayoutThinkforTwoBinding((RelativeLayout) rootView, author, btComplaint, date,
          imageView, ivLockStatus, like, likeNum, llTemp, rlCover, title, video);
    }
    // getResourceName converts the failing int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
