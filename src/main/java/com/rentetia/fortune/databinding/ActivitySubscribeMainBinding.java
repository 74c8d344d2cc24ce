/*
 * Binds the activity_subscribe_main layout, whose root must be a LinearLayout, to a
 * SlidingTabLayout, tbCourseType, and a ViewPager, vpSubscribe. inflate inflates without
 * attaching, optionally adds the root to the parent, and calls bind. bind finds each child by id
 * in order and throws a NullPointerException naming the first one missing.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.rentetia.fortune.R;

public final class ActivitySubscribeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tbCourseType;

  @NonNull
  public final ViewPager vpSubscribe;

  private ActivitySubscribeMainBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tbCourseType, @NonNull ViewPager vpSubscribe) {
    this.rootView = rootView;
    this.tbCourseType = tbCourseType;
    this.vpSubscribe = vpSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout root; attachment happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_subscribe_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeMainBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so the failure message names the first absent view.
    int id;
    missingId: {
      id = R.id.tb_course_type;
      // A miss here skips the ViewPager lookup entirely, so only tb_course_type is reported even
      // when both views are absent.
      SlidingTabLayout tbCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tbCourseType == null) {
        break missingId;
      }

      id = R.id.vp_subscribe;
      ViewPager vpSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (vpSubscribe == null) {
        break missingId;
      }

      // Built only when both lookups succeeded; the root must be a LinearLayout for the cast.
      return new ActivitySubscribeMainBinding((LinearLayout) rootView, tbCourseType, vpSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name of the missing id goes into the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
