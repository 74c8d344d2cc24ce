/*
 * Gives typed access to nine children of the layout_thinkfor_one layout under a RelativeLayout
 * root: title, author and date text views, a like icon with its count, a complaint button, a
 * lock-status icon, a small image and a LinearLayout. inflate creates the root without attaching
 * it, adds it to parent only on request, and passes it to bind. bind checks the nine ids one after
 * another and either returns a binding holding all of them or throws for the first missing one.
 * The field set is that of LayoutThinkforZeroBinding plus ivSmall.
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
 * in the {@code layout/layout_thinkfor_one.xml} root view.
 */
public final class LayoutThinkforOneBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is how the ViewBinding interface hands
   * out the root.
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
  public final ImageView ivSmall;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance is built by bind after all nine lookups have succeeded.
   */
  private LayoutThinkforOneBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
      @NonNull ImageView btComplaint, @NonNull TextView date, @NonNull ImageView ivLockStatus,
      @NonNull ImageView ivSmall, @NonNull ImageView like, @NonNull TextView likeNum,
      @NonNull LinearLayout llTemp, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.btComplaint = btComplaint;
    this.date = date;
    this.ivLockStatus = ivLockStatus;
    this.ivSmall = ivSmall;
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
  public static LayoutThinkforOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThinkforOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_thinkfor_one, parent, false);
    // When attachToParent is true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThinkforOneBinding bind(@NonNull View rootView) {
    int id;
    // The break jumps past the return to the throw below, with id still holding the id that was
    // just looked up. For example, if author and bt_complaint are found but date is not, id equals
    // R.id.date and the exception names date without searching the remaining six.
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

      id = R.id.iv_small;
      ImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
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

      // All nine children are known to be non-null here; the root cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new LayoutThinkforOneBinding((RelativeLayout) rootView, author, btComplaint, date,
          ivLockStatus, ivSmall, like, likeNum, llTemp, title);
    }
    // A missing view therefore surfaces as a NullPointerException at bind time, named by
    // getResourceName, rather than later when a null field would be used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
