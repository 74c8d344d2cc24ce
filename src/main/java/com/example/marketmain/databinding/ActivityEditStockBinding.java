/*
 * View binding for the activity_edit_stock layout: a ConstraintLayout root with nine required
 * children, among them a content frame, a radio group with two radio buttons, a constraint Layer
 * helper and a top line view. inflate builds the tree without attaching and passes it to bind.
 * bind checks the ids one by one and either returns a fully populated binding or throws for the
 * first missing id.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class ActivityEditStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBackLast;

  /**
   * Layer is a ConstraintLayout helper, yet it carries an id in this layout, so bind must find it
   * like any child view.
   */
  @NonNull
  public final Layer layer6;

  @NonNull
  public final RadioGroup rb;

  @NonNull
  public final RadioButton rbGroup;

  @NonNull
  public final RadioButton rbStock;

  @NonNull
  public final Space spaceBackLine;

  @NonNull
  public final TextView textView5;

  /**
   * Typed as plain View, so any view class under vw_top_line passes the lookup.
   */
  @NonNull
  public final View vwTopLine;

  /**
   * Private; populated only by bind once all nine views are found.
   */
  private ActivityEditStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivBackLast, @NonNull Layer layer6,
      @NonNull RadioGroup rb, @NonNull RadioButton rbGroup, @NonNull RadioButton rbStock,
      @NonNull Space spaceBackLine, @NonNull TextView textView5, @NonNull View vwTopLine) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivBackLast = ivBackLast;
    this.layer6 = layer6;
    this.rb = rb;
    this.rbGroup = rbGroup;
    this.rbStock = rbStock;
    this.spaceBackLine = spaceBackLine;
    this.textView5 = textView5;
    this.vwTopLine = vwTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, not the parent, which bind needs
    // to find the children.
    View root = inflater.inflate(R.layout.activity_edit_stock, parent, false);
    // Caller must pass a non-null parent whenever this is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup overwrites id first, so after a break id identifies the view that was missing.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_back_last;
      ImageView ivBackLast = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLast == null) {
        break missingId;
      }

      id = R.id.layer6;
      Layer layer6 = ViewBindings.findChildViewById(rootView, id);
      if (layer6 == null) {
        break missingId;
      }

      // The group and its two buttons are each looked up from rootView, so all three ids must
      // exist regardless of nesting.
      id = R.id.rb;
      RadioGroup rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      id = R.id.rb_group;
      RadioButton rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.rb_stock;
      RadioButton rbStock = ViewBindings.findChildViewById(rootView, id);
      if (rbStock == null) {
        break missingId;
      }

      id = R.id.space_back_line;
      Space spaceBackLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceBackLine == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.vw_top_line;
      View vwTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vwTopLine == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityEditStockBinding((ConstraintLayout) rootView, flContent, ivBackLast,
          layer6, rb, rbGroup, rbStock, spaceBackLine, textView5, vwTopLine);
    }
    // getResourceName maps the numeric id back to its name, for example the entry rb_stock if that
    // button was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
