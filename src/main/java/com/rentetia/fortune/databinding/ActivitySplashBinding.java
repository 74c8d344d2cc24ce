/*
 * Binds the activity_splash layout, whose root must be a LinearLayout, to three child views:
 * imageView2, ivBanner and tvSkip. inflate inflates the layout without attaching it, optionally
 * adds it to the given parent, and hands the root to bind. bind looks up each child by id in order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;
import com.rentetia.fortune.view.imageview.TopCropImageView;
import com.rentetia.lib.util.roundcorners.RCTextView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TopCropImageView ivBanner;

  @NonNull
  public final RCTextView tvSkip;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView2,
      @NonNull TopCropImageView ivBanner, @NonNull RCTextView tvSkip) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.ivBanner = ivBanner;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the layout root, not the parent, reaches bind;
    // attachment happens in the next step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the exception below names the view that was missing.
    int id;
    missingId: {
      id = R.id.imageView2;
      // Searches the descendants of rootView only; a missing view breaks out of the block at once,
      // skipping the later lookups.
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      TopCropImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      RCTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only after all three views were found; the cast requires the root to be a
      // LinearLayout.
      return new ActivitySplashBinding((LinearLayout) rootView, imageView2, ivBanner, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the missing id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
