/*
 * Gives typed access to eight children of the layout_thinkfor_zero layout under a RelativeLayout
 * root: title, author and date text views, a like icon with its count text, a complaint button, a
 * lock-status icon and a LinearLayout. Either inflate overload hands the new root to bind. bind
 * requires all eight children and throws naming the first one it cannot find, so no field of a
 * returned binding is null.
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
 * in the {@code layout/layout_thinkfor_zero.xml} root view.
 */
public final class LayoutThinkforZeroBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view that was passed to bind.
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
  public final ImageView like;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has found all eight children.
   */
  private LayoutThinkforZeroBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
      @NonNull ImageView btComplaint, @NonNull TextView date, @NonNull ImageView ivLockStatus,
      @NonNull ImageView like, @NonNull TextView likeNum, @NonNull LinearLayout llTemp,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.btComplaint = btComplaint;
    this.date = date;
    this.ivLockStatus = ivLockStatus;
    this.like = like;
    this.likeNum = likeNum;
    this.llTemp = llTemp;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThinkforZeroBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThinkforZeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_thinkfor_zero, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThinkforZeroBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order with id set before each; title is checked last, so a layout
    // missing only title still resolves all seven other children before the break, and the message
    // then names title.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another type throws
      // ClassCastException after every lookup has passed.
      return new LayoutThinkforZeroBinding((RelativeLayout) rootView, author, btComplaint, date,
          ivLockStatus, like, likeNum, llTemp, title);
    }
    // id is the id of the first absent child, turned by getResourceName into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
