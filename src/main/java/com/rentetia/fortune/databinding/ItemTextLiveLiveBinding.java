/*
 * Binds the item_text_live_live layout: a RelativeLayout root holding an HtmlTextView for content
 * and three TextViews for date, line and time. The inflate overloads inflate the layout and pass
 * it to bind. Bind finds the four children by id and builds the object only if all of them are
 * present.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * The constructor is private, so bind is the only way to create an instance; the four children are
 * public final fields.
 */
public final class ItemTextLiveLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HtmlTextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView time;

  /**
   * Only assigns views that bind has already found and checked.
   */
  private ItemTextLiveLiveBinding(@NonNull RelativeLayout rootView, @NonNull HtmlTextView content,
      @NonNull TextView date, @NonNull TextView line, @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.line = line;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no container layout params.
   */
  @NonNull
  public static ItemTextLiveLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextLiveLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind, while a
    // non-null parent still supplies layout params; attaching needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_text_live_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four lookups run in the order content, date, line, time, and the first one that fails ends
   * the search.
   */
  @NonNull
  public static ItemTextLiveLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Because id is set before each search, it names the missing view when the block exits; if
    // date is absent, id is R.id.date and line and time are never searched.
    missingId: {
      id = R.id.content;
      HtmlTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new ItemTextLiveLiveBinding((RelativeLayout) rootView, content, date, line, time);
    }
    // Turns the missing id into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
