/*
 * Binds the item_text_live_notice layout: a ConstraintLayout root holding an RCImageView named
 * avatar, an HtmlTextView for content and TextViews for name and time. Inflation always goes
 * through bind, which finds the four children by id. Bind either returns a binding with every
 * field set or throws before any object is built.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;
import com.rentetia.lib.util.roundcorners.RCImageView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Unlike the RelativeLayout-rooted bindings, this one exposes its root as a ConstraintLayout;
 * instances come only from bind.
 */
public final class ItemTextLiveNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final HtmlTextView content;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  /**
   * Stores the four children that bind has already checked for null.
   */
  private ItemTextLiveNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView avatar, @NonNull HtmlTextView content, @NonNull TextView name,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.name = name;
    this.time = time;
  }

  /**
   * Returns the root typed as ConstraintLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached and gets no layout params from a container.
   */
  @NonNull
  public static ItemTextLiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextLiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false supplies layout params while the layout's own root
    // is still returned. The later addView needs that parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_text_live_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires avatar, content, name and time under rootView, and a ConstraintLayout root; otherwise
   * it throws.
   */
  @NonNull
  public static ItemTextLiveNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // The id is set before each lookup, so a break leaves it naming the first missing view; with
    // avatar absent, the block exits at once with id equal to R.id.avatar.
    missingId: {
      id = R.id.avatar;
      RCImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      HtmlTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemTextLiveNoticeBinding((ConstraintLayout) rootView, avatar, content, name,
          time);
    }
    // Converts the failing id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
