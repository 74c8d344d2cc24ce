/*
 * Binds the activity_remark_course layout to eight typed child views under a LinearLayout root:
 * one EditText, two TextViews and five ImageViews. inflate reads the layout and delegates to bind,
 * which looks each child up by ID and builds the immutable binding only when all are present,
 * otherwise throwing with the missing ID's name.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

public final class ActivityRemarkCourseBinding implements ViewBinding {
  /**
   * Returned by getRoot() typed as LinearLayout; bind's cast is what guarantees this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView starFive;

  @NonNull
  public final ImageView starFour;

  @NonNull
  public final ImageView starOne;

  @NonNull
  public final ImageView starThree;

  @NonNull
  public final ImageView starTwo;

  @NonNull
  public final TextView tvLastNum;

  /**
   * Reached only from bind, after every lookup succeeded, so none of these fields can be null.
   */
  private ActivityRemarkCourseBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull TextView score, @NonNull ImageView starFive, @NonNull ImageView starFour,
      @NonNull ImageView starOne, @NonNull ImageView starThree, @NonNull ImageView starTwo,
      @NonNull TextView tvLastNum) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.score = score;
    this.starFive = starFive;
    this.starFour = starFour;
    this.starOne = starOne;
    this.starThree = starThree;
    this.starTwo = starTwo;
    this.tvLastNum = tvLastNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemarkCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemarkCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which bind requires; an attachToParent of true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_remark_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById result is assigned to a typed local, so a view with the right ID but
   * another class fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ActivityRemarkCourseBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // If star_one alone were absent, the first four lookups pass, the fifth breaks out with id set
    // to R.id.star_one, and that name appears in the message.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.star_five;
      ImageView starFive = ViewBindings.findChildViewById(rootView, id);
      if (starFive == null) {
        break missingId;
      }

      id = R.id.star_four;
      ImageView starFour = ViewBindings.findChildViewById(rootView, id);
      if (starFour == null) {
        break missingId;
      }

      id = R.id.star_one;
      ImageView starOne = ViewBindings.findChildViewById(rootView, id);
      if (starOne == null) {
        break missingId;
      }

      id = R.id.star_three;
      ImageView starThree = ViewBindings.findChildViewById(rootView, id);
      if (starThree == null) {
        break missingId;
      }

      id = R.id.star_two;
      ImageView starTwo = ViewBindings.findChildViewById(rootView, id);
      if (starTwo == null) {
        break missingId;
      }

      id = R.id.tv_last_num;
      TextView tvLastNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNum == null) {
        break missingId;
      }

      return new ActivityRemarkCourseBinding((LinearLayout) rootView, etContent, score, starFive,
          starFour, starOne, starThree, starTwo, tvLastNum);
    }
    // The name lookup happens only on failure, so the success path never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
