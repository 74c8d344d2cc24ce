/*
 * Binds the vl_limit_up layout, a ConstraintLayout root containing a RecyclerView, a Space, four
 * TextViews and a plain View. Every creation path ends in bind, which finds the seven children by
 * id in a fixed order. bind throws NullPointerException with the resource name of the first one
 * not found. The private constructor runs only when every lookup succeeds, so each public field of
 * a returned binding is non-null.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class VlLimitUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMoreFlag;

  /**
   * This Space is the androidx.legacy.widget class, not android.widget.Space. The view with id
   * space_inner_line must be of that class, or bind fails with ClassCastException when assigning
   * it.
   */
  @NonNull
  public final Space spaceInnerLine;

  @NonNull
  public final TextView tvGeneTitle;

  @NonNull
  public final TextView tvInnerYearLimit;

  @NonNull
  public final TextView tvLimitGene;

  @NonNull
  public final TextView tvNowLimitTime;

  @NonNull
  public final View vwDriverLine;

  private VlLimitUpBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvMoreFlag,
      @NonNull Space spaceInnerLine, @NonNull TextView tvGeneTitle,
      @NonNull TextView tvInnerYearLimit, @NonNull TextView tvLimitGene,
      @NonNull TextView tvNowLimitTime, @NonNull View vwDriverLine) {
    this.rootView = rootView;
    this.rvMoreFlag = rvMoreFlag;
    this.spaceInnerLine = spaceInnerLine;
    this.tvGeneTitle = tvGeneTitle;
    this.tvInnerYearLimit = tvInnerYearLimit;
    this.tvLimitGene = tvLimitGene;
    this.tvNowLimitTime = tvNowLimitTime;
    this.vwDriverLine = vwDriverLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlLimitUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlLimitUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the lines below control the add. parent must be non-null when
    // attachToParent is true, since it receives the addView call.
    View root = inflater.inflate(R.layout.vl_limit_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlLimitUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_more_flag;
      // Each null result exits the labeled block, skipping all later lookups and the constructor
      // below.
      RecyclerView rvMoreFlag = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreFlag == null) {
        break missingId;
      }

      id = R.id.space_inner_line;
      Space spaceInnerLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceInnerLine == null) {
        break missingId;
      }

      id = R.id.tv_gene_title;
      TextView tvGeneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneTitle == null) {
        break missingId;
      }

      id = R.id.tv_inner_year_limit;
      TextView tvInnerYearLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerYearLimit == null) {
        break missingId;
      }

      id = R.id.tv_limit_gene;
      TextView tvLimitGene = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitGene == null) {
        break missingId;
      }

      id = R.id.tv_now_limit_time;
      TextView tvNowLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowLimitTime == null) {
        break missingId;
      }

      id = R.id.vw_driver_line;
      View vwDriverLine = ViewBindings.findChildViewById(rootView, id);
      if (vwDriverLine == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout.
      return new VlLimitUpBinding((ConstraintLayout) rootView, rvMoreFlag, spaceInnerLine,
          tvGeneTitle, tvInnerYearLimit, tvLimitGene, tvNowLimitTime, vwDriverLine);
    }
    // For instance, if tv_gene_title is the first missing view, id was set to R.id.tv_gene_title
    // just before that lookup, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
