/*
 * Inflates the subscribe screen layout and exposes its root LinearLayout, a SlidingTabLayout and a
 * ViewPager as fields. Both inflate overloads end in bind, which looks up each required child and
 * fails at once if any is absent.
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

public final class ActivitySubcribeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tbCourseType;

  @NonNull
  public final ViewPager vpSubscribe;

  private ActivitySubcribeMainBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySubcribeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubcribeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done
    // afterwards by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subcribe_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubcribeMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching. On a null result, the labeled break leaves with the id
    // of the missing view, and its resource name goes into the exception message.
    missingId: {
      id = R.id.tb_course_type;
      SlidingTabLayout tbCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tbCourseType == null) {
        break missingId;
      }

      id = R.id.vp_subscribe;
      ViewPager vpSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (vpSubscribe == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException.
      return new ActivitySubcribeMainBinding((LinearLayout) rootView, tbCourseType, vpSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
