/*
 * Gives typed access to twelve children of the layout_thinkfor_three layout under a RelativeLayout
 * root: the same text views, icons and LinearLayout as LayoutThinkforZeroBinding, plus three image
 * views and the LinearLayout llPic. Both inflate overloads create the root unattached and route it
 * through bind. bind either returns a binding with every field non-null or throws a
 * NullPointerException naming the first absent child. Callers can also call bind on a root they
 * inflated themselves.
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

/**
 * A view Binding object that can be used to access the child views
 * in the {@code layout/layout_thinkfor_three.xml} root view.
 */
public final class LayoutThinkforThreeBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the same view object that was passed to bind.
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
  public final ImageView ivLockStatus;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final TextView title;

  /**
   * Private so that only bind, after its twelve null checks, can create an instance.
   */
  private LayoutThinkforThreeBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
      @NonNull ImageView btComplaint, @NonNull TextView date, @NonNull ImageView ivLockStatus,
      @NonNull ImageView ivOne, @NonNull ImageView ivThree, @NonNull ImageView ivTwo,
      @NonNull ImageView like, @NonNull TextView likeNum, @NonNull LinearLayout llPic,
      @NonNull LinearLayout llTemp, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.btComplaint = btComplaint;
    this.date = date;
    this.ivLockStatus = ivLockStatus;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.like = like;
    this.likeNum = likeNum;
    this.llPic = llPic;
    this.llTemp = llTemp;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThinkforThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root has no container and no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThinkforThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that attaching is controlled only by the check below, which
    // calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_thinkfor_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThinkforThreeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the id names in alphabetical order, so iv_three is checked before iv_two; if
    // both are missing, id is R.id.iv_three at the break and the message names iv_three, not
    // iv_two.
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

      id = R.id.iv_lock_status;
      ImageView ivLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLockStatus == null) {
        break missingId;
      }

      // The three numbered images are each required separately; a layout with only ivOne and ivTwo
      // still fails at iv_three.
      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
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

      id = R.id.ll_pic;
      LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.ll_temp;
      LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order ivOne, ivThree, ivTwo; swapping two
      // of these same-typed arguments would still compile but would wire the wrong views to the
      // fields.
      return new LayoutThinkforThreeBinding((RelativeLayout) rootView, author, btComplaint, date,
          ivLockStatus, ivOne, ivThree, ivTwo, like, likeNum, llPic, llTemp, title);
    }
    // id is the first id whose lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
