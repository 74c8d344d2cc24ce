/*
 * View binding for the activity_all_type_news layout: a ConstraintLayout root with four required
 * children, a content frame, a back image, a spacer and a title text. inflate builds the view tree
 * and hands it to bind, which checks the four ids in order and throws on the first one absent.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class ActivityAllTypeNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContentView;

  @NonNull
  public final ImageView ivBackLast;

  /**
   * Space here is the androidx.legacy widget class, so a plain android.widget.Space under this id
   * would fail the lookup with ClassCastException.
   */
  @NonNull
  public final Space spaceBackLine;

  @NonNull
  public final TextView tvTitleInfo;

  private ActivityAllTypeNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContentView, @NonNull ImageView ivBackLast,
      @NonNull Space spaceBackLine, @NonNull TextView tvTitleInfo) {
    this.rootView = rootView;
    this.flContentView = flContentView;
    this.ivBackLast = ivBackLast;
    this.spaceBackLine = spaceBackLine;
    this.tvTitleInfo = tvTitleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllTypeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllTypeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_type_news, parent, false);
    // Requires a non-null parent when true; attaching here rather than through the inflater means
    // bind always receives the layout's own root instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllTypeNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing fl_content_view, the first id checked, leaves id at that value and jumps past the
    // return to the throw.
    missingId: {
      id = R.id.fl_content_view;
      FrameLayout flContentView = ViewBindings.findChildViewById(rootView, id);
      if (flContentView == null) {
        break missingId;
      }

      id = R.id.iv_back_last;
      ImageView ivBackLast = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLast == null) {
        break missingId;
      }

      id = R.id.space_back_line;
      Space spaceBackLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceBackLine == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      // Built only when all four views exist; rootView must be a ConstraintLayout or this cast
      // throws.
      return new ActivityAllTypeNewsBinding((ConstraintLayout) rootView, flContentView, ivBackLast,
          spaceBackLine, tvTitleInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
