/*
 * Gives typed access to the four TextViews of the item_board_secreatary layout, held together with
 * its ConstraintLayout root. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by id and wraps them in an immutable holder. A caller can also call
 * bind directly on a root it already has, such as a recycled row, and gets the same checks.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

/**
 * Built only through bind, since the constructor is private, so every field is non-null once an
 * instance exists.
 */
public final class ItemBoardSecreataryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBoardAnswer;

  @NonNull
  public final TextView tvBoardContent;

  @NonNull
  public final TextView tvBoardTime;

  @NonNull
  public final TextView tvBoardTitle;

  private ItemBoardSecreataryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBoardAnswer, @NonNull TextView tvBoardContent,
      @NonNull TextView tvBoardTime, @NonNull TextView tvBoardTitle) {
    this.rootView = rootView;
    this.tvBoardAnswer = tvBoardAnswer;
    this.tvBoardContent = tvBoardContent;
    this.tvBoardTime = tvBoardTime;
    this.tvBoardTitle = tvBoardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardSecreataryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoardSecreataryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the item root rather than the parent;
    // parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_board_secreatary, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardSecreataryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id keeps the last id tried, so a break reports the first missing view. For example, if
      // tv_board_content is absent, id is R.id.tv_board_content at the break, and tv_board_time
      // and tv_board_title are never searched.
      id = R.id.tv_board_answer;
      TextView tvBoardAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardAnswer == null) {
        break missingId;
      }

      id = R.id.tv_board_content;
      TextView tvBoardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardContent == null) {
        break missingId;
      }

      id = R.id.tv_board_time;
      TextView tvBoardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardTime == null) {
        break missingId;
      }

      id = R.id.tv_board_title;
      TextView tvBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemBoardSecreataryBinding((ConstraintLayout) rootView, tvBoardAnswer,
          tvBoardContent, tvBoardTime, tvBoardTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
