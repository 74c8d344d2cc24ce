/*
 * Binds one inflated layout tree, whose root must be a NestedScrollView, to typed final fields so
 * callers reach its views without their own lookups. Either inflate overload inflates
 * R.layout.fragment_fund_stock and hands the root to bind. bind looks up each required child by
 * resource id in a fixed order and only then calls the private constructor, so every field of a
 * returned object refers to a view that was found. If any lookup fails, no object is built and
 * bind throws a NullPointerException naming the missing id. getRoot returns the scroll view so the
 * caller can place the whole tree.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinBoldTextView;
import com.example.marketmain.widget.DinMediumTextView;
import com.example.marketmain.widget.QuickTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * the set of bound views never changes for the object's life.
 */
public final class FragmentFundStockBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BarChart bcOrderChart;

  @NonNull
  public final CombinedChart combinedChart;

  /**
   * The four Guideline fields, like every other field here, are found under the id whose
   * snake_case name matches the field name, such as R.id.gl_one_line for glOneLine.
   */
  @NonNull
  public final Guideline glOneLine;

  @NonNull
  public final Guideline glOneLines;

  @NonNull
  public final Guideline glTwoLine;

  @NonNull
  public final Guideline glTwoLines;

  @NonNull
  public final PieChart pcTradeFund;

  /**
   * Eight QMUIRoundButton fields follow, each bound to its own id; they share one type, so only
   * the argument order in bind's final call keeps each one in its right field.
   */
  @NonNull
  public final QMUIRoundButton qbBigBtn;

  @NonNull
  public final QMUIRoundButton qbBigSellBtn;

  @NonNull
  public final QMUIRoundButton qbCenterBtn;

  @NonNull
  public final QMUIRoundButton qbCenterSellBtn;

  @NonNull
  public final QMUIRoundButton qbSmallBtn;

  @NonNull
  public final QMUIRoundButton qbSmallSellBtn;

  @NonNull
  public final QMUIRoundButton qbSuperBtn;

  @NonNull
  public final QMUIRoundButton qbSuperSellBtn;

  /**
   * The six Space fields are bound like the rest, and a layout missing any one of them still makes
   * bind throw.
   */
  @NonNull
  public final Space spInnerLine;

  @NonNull
  public final Space spInnerWhiteLine;

  @NonNull
  public final Space spLineInfo;

  @NonNull
  public final Space spLineInfoEnd;

  @NonNull
  public final Space spRightLine;

  @NonNull
  public final Space spaceBottomLine;

  /**
   * QuickTextView fields are mixed with plain TextView, DinMediumTextView and DinBoldTextView
   * fields below; each field's declared type must match the class the layout uses for that id, or
   * the assignment in bind fails.
   */
  @NonNull
  public final QuickTextView tvAllNetInner;

  @NonNull
  public final QuickTextView tvAllNetOut;

  @NonNull
  public final QuickTextView tvBigInnerValue;

  @NonNull
  public final QuickTextView tvBigOutValue;

  @NonNull
  public final QuickTextView tvCenterInnerValue;

  @NonNull
  public final QuickTextView tvCenterOutValue;

  @NonNull
  public final TextView tvCurrentMainInner;

  @NonNull
  public final TextView tvInnerKey;

  @NonNull
  public final TextView tvInnerTwentyTitle;

  @NonNull
  public final TextView tvMainInner;

  @NonNull
  public final DinMediumTextView tvMainInnerValue;

  @NonNull
  public final TextView tvMainNetInner;

  @NonNull
  public final DinBoldTextView tvMainNetInnerValue;

  @NonNull
  public final TextView tvMainOut;

  @NonNull
  public final DinMediumTextView tvMainOutValue;

  @NonNull
  public final TextView tvNetAllInner;

  @NonNull
  public final TextView tvNetAllOut;

  @NonNull
  public final TextView tvOutKey;

  @NonNull
  public final QuickTextView tvSmallInnerValue;

  @NonNull
  public final QuickTextView tvSmallOutValue;

  @NonNull
  public final QuickTextView tvSuperInnerValue;

  @NonNull
  public final QuickTextView tvSuperOutValue;

  /**
   * Parameters are matched by position, and many of them share a type, so swapping two TextView or
   * QuickTextView arguments here or in bind would still compile but leave fields pointing at the
   * wrong views.
   */
  private FragmentFundStockBinding(@NonNull NestedScrollView rootView,
      @NonNull BarChart bcOrderChart, @NonNull CombinedChart combinedChart,
      @NonNull Guideline glOneLine, @NonNull Guideline glOneLines, @NonNull Guideline glTwoLine,
      @NonNull Guideline glTwoLines, @NonNull PieChart pcTradeFund,
      @NonNull QMUIRoundButton qbBigBtn, @NonNull QMUIRoundButton qbBigSellBtn,
      @NonNull QMUIRoundButton qbCenterBtn, @NonNull QMUIRoundButton qbCenterSellBtn,
      @NonNull QMUIRoundButton qbSmallBtn, @NonNull QMUIRoundButton qbSmallSellBtn,
      @NonNull QMUIRoundButton qbSuperBtn, @NonNull QMUIRoundButton qbSuperSellBtn,
      @NonNull Space spInnerLine, @NonNull Space spInnerWhiteLine, @NonNull Space spLineInfo,
      @NonNull Space spLineInfoEnd, @NonNull Space spRightLine, @NonNull Space spaceBottomLine,
      @NonNull QuickTextView tvAllNetInner, @NonNull QuickTextView tvAllNetOut,
      @NonNull QuickTextView tvBigInnerValue, @NonNull QuickTextView tvBigOutValue,
      @NonNull QuickTextView tvCenterInnerValue, @NonNull QuickTextView tvCenterOutValue,
      @NonNull TextView tvCurrentMainInner, @NonNull TextView tvInnerKey,
      @NonNull TextView tvInnerTwentyTitle, @NonNull TextView tvMainInner,
      @NonNull DinMediumTextView tvMainInnerValue, @NonNull TextView tvMainNetInner,
      @NonNull DinBoldTextView tvMainNetInnerValue, @NonNull TextView tvMainOut,
      @NonNull DinMediumTextView tvMainOutValue, @NonNull TextView tvNetAllInner,
      @NonNull TextView tvNetAllOut, @NonNull TextView tvOutKey,
      @NonNull QuickTextView tvSmallInnerValue, @NonNull QuickTextView tvSmallOutValue,
      @NonNull QuickTextView tvSuperInnerValue, @NonNull QuickTextView tvSuperOutValue) {
    // Each assignment stores the argument unchanged; null checks are done by bind before this
    // constructor runs.
    this.rootView = rootView;
    this.bcOrderChart = bcOrderChart;
    this.combinedChart = combinedChart;
    this.glOneLine = glOneLine;
    this.glOneLines = glOneLines;
    this.glTwoLine = glTwoLine;
    this.glTwoLines = glTwoLines;
    this.pcTradeFund = pcTradeFund;
    this.qbBigBtn = qbBigBtn;
    this.qbBigSellBtn = qbBigSellBtn;
    this.qbCenterBtn = qbCenterBtn;
    this.qbCenterSellBtn = qbCenterSellBtn;
    this.qbSmallBtn = qbSmallBtn;
    this.qbSmallSellBtn = qbSmallSellBtn;
    this.qbSuperBtn = qbSuperBtn;
    this.qbSuperSellBtn = qbSuperSellBtn;
    this.spInnerLine = spInnerLine;
    this.spInnerWhiteLine = spInnerWhiteLine;
    this.spLineInfo = spLineInfo;
    this.spLineInfoEnd = spLineInfoEnd;
    this.spRightLine = spRightLine;
    this.spaceBottomLine = spaceBottomLine;
    this.tvAllNetInner = tvAllNetInner;
    this.tvAllNetOut = tvAllNetOut;
    this.tvBigInnerValue = tvBigInnerValue;
    this.tvBigOutValue = tvBigOutValue;
    this.tvCenterInnerValue = tvCenterInnerValue;
    this.tvCenterOutValue = tvCenterOutValue;
    this.tvCurrentMainInner = tvCurrentMainInner;
    this.tvInnerKey = tvInnerKey;
    this.tvInnerTwentyTitle = tvInnerTwentyTitle;
    this.tvMainInner = tvMainInner;
    this.tvMainInnerValue = tvMainInnerValue;
    this.tvMainNetInner = tvMainNetInner;
    this.tvMainNetInnerValue = tvMainNetInnerValue;
    this.tvMainOut = tvMainOut;
    this.tvMainOutValue = tvMainOutValue;
    this.tvNetAllInner = tvNetAllInner;
    this.tvNetAllOut = tvNetAllOut;
    this.tvOutKey = tvOutKey;
    this.tvSmallInnerValue = tvSmallInnerValue;
    this.tvSmallOutValue = tvSmallOutValue;
    this.tvSuperInnerValue = tvSuperInnerValue;
    this.tvSuperOutValue = tvSuperOutValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false: with true the inflater would return the parent
    // rather than the layout's own root, and bind would then search and cast the wrong view. The
    // parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_fund_stock, parent, false);
    // Attaching is done by hand after inflating; if attachToParent is true while parent is null,
    // the addView call throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the caller gets the same kind of
    // binding either way.
    return bind(root);
  }

  @NonNull
  public static FragmentFundStockBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with the id that was not found.
    int id;
    // The labeled block can only end by returning the new binding or by a break, so the code after
    // it runs only when a lookup has failed.
    missingId: {
      // id is written before each lookup, so after a break it still holds the id that failed; if
      // tv_main_out were missing, id would equal R.id.tv_main_out and the error message would name
      // that entry.
      id = R.id.bc_order_chart;
      // The generic result is cast to the local variable's type at this assignment, so a view of
      // another class under this id raises ClassCastException here instead of binding.
      BarChart bcOrderChart = ViewBindings.findChildViewById(rootView, id);
      if (bcOrderChart == null) {
        break missingId;
      }

      id = R.id.combined_chart;
      CombinedChart combinedChart = ViewBindings.findChildViewById(rootView, id);
      if (combinedChart == null) {
        break missingId;
      }

      id = R.id.gl_one_line;
      Guideline glOneLine = ViewBindings.findChildViewById(rootView, id);
      if (glOneLine == null) {
        break missingId;
      }

      id = R.id.gl_one_lines;
      Guideline glOneLines = ViewBindings.findChildViewById(rootView, id);
      if (glOneLines == null) {
        break missingId;
      }

      id = R.id.gl_two_line;
      Guideline glTwoLine = ViewBindings.findChildViewById(rootView, id);
      if (glTwoLine == null) {
        break missingId;
      }

      id = R.id.gl_two_lines;
      Guideline glTwoLines = ViewBindings.findChildViewById(rootView, id);
      if (glTwoLines == null) {
        break missingId;
      }

      // The PieChart joins the BarChart and CombinedChart found above; all three chart lookups
      // must succeed before any button is searched.
      id = R.id.pc_trade_fund;
      PieChart pcTradeFund = ViewBindings.findChildViewById(rootView, id);
      if (pcTradeFund == null) {
        break missingId;
      }

      id = R.id.qb_big_btn;
      QMUIRoundButton qbBigBtn = ViewBindings.findChildViewById(rootView, id);
      if (qbBigBtn == null) {
        break missingId;
      }

      id = R.id.qb_big_sell_btn;
      QMUIRoundButton qbBigSellBtn = ViewBindings.findChildViewById(rootView, id);
      if (qbBigSellBtn == null) {
        break missingId;
      }

      id = R.id.qb_center_btn;
      QMUIRoundButton qbCenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (qbCenterBtn == null) {
        break missingId;
      }

      id = R.id.qb_center_sell_btn;
      QMUIRoundButton qbCenterSellBtn = ViewBindings.findChildViewById(rootView, id);
      if (qbCenterSellBtn == null) {
        break missingId;
      }

      id = R.id.qb_small_btn;
      QMUIRoundButton qbSmallBtn = ViewBindings.findChildViewById(rootView, id);
      if (qbSmallBtn == null) {
        break missingId;
      }

      id = R.id.qb_small_sell_btn;
      QMUIRoundButton qbSmallSellBtn = ViewBindings.findChildViewById(rootView, id);
      if (qbSmallSellBtn == null) {
        break missingId;
      }

      id = R.id.qb_super_btn;
      QMUIRoundButton qbSuperBtn = ViewBindings.findChildViewById(rootView, id);
      if (qbSuperBtn == null) {
        break missingId;
      }

      id = R.id.qb_super_sell_btn;
      QMUIRoundButton qbSuperSellBtn = ViewBindings.findChildViewById(rootView, id);
      if (qbSuperSellBtn == null) {
        break missingId;
      }

      // From here on the Space lookups behave like the others: a null result breaks out at once
      // with id holding that Space's id.
      id = R.id.sp_inner_line;
      Space spInnerLine = ViewBindings.findChildViewById(rootView, id);
      if (spInnerLine == null) {
        break missingId;
      }

      id = R.id.sp_inner_white_line;
      Space spInnerWhiteLine = ViewBindings.findChildViewById(rootView, id);
      if (spInnerWhiteLine == null) {
        break missingId;
      }

      id = R.id.sp_line_info;
      Space spLineInfo = ViewBindings.findChildViewById(rootView, id);
      if (spLineInfo == null) {
        break missingId;
      }

      id = R.id.sp_line_info_end;
      Space spLineInfoEnd = ViewBindings.findChildViewById(rootView, id);
      if (spLineInfoEnd == null) {
        break missingId;
      }

      id = R.id.sp_right_line;
      Space spRightLine = ViewBindings.findChildViewById(rootView, id);
      if (spRightLine == null) {
        break missingId;
      }

      id = R.id.space_bottom_line;
      Space spaceBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottomLine == null) {
        break missingId;
      }

      // The text view lookups take up the rest of the block; in each case the local's declared
      // type sets the class the found view must have.
      id = R.id.tv_all_net_inner;
      QuickTextView tvAllNetInner = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNetInner == null) {
        break missingId;
      }

      id = R.id.tv_all_net_out;
      QuickTextView tvAllNetOut = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNetOut == null) {
        break missingId;
      }

      id = R.id.tv_big_inner_value;
      QuickTextView tvBigInnerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBigInnerValue == null) {
        break missingId;
      }

      id = R.id.tv_big_out_value;
      QuickTextView tvBigOutValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBigOutValue == null) {
        break missingId;
      }

      id = R.id.tv_center_inner_value;
      QuickTextView tvCenterInnerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterInnerValue == null) {
        break missingId;
      }

      id = R.id.tv_center_out_value;
      QuickTextView tvCenterOutValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterOutValue == null) {
        break missingId;
      }

      // This lookup and the remaining plain TextView ones need only a TextView, so any TextView
      // subclass in the layout under these ids still binds.
      id = R.id.tv_current_main_inner;
      TextView tvCurrentMainInner = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMainInner == null) {
        break missingId;
      }

      id = R.id.tv_inner_key;
      TextView tvInnerKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerKey == null) {
        break missingId;
      }

      id = R.id.tv_inner_twenty_title;
      TextView tvInnerTwentyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerTwentyTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_inner;
      TextView tvMainInner = ViewBindings.findChildViewById(rootView, id);
      if (tvMainInner == null) {
        break missingId;
      }

      id = R.id.tv_main_inner_value;
      DinMediumTextView tvMainInnerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainInnerValue == null) {
        break missingId;
      }

      id = R.id.tv_main_net_inner;
      TextView tvMainNetInner = ViewBindings.findChildViewById(rootView, id);
      if (tvMainNetInner == null) {
        break missingId;
      }

      // This is the only lookup typed as DinBoldTextView, so changing that view's class in the
      // layout means changing this local, the field and the constructor parameter together.
      id = R.id.tv_main_net_inner_value;
      DinBoldTextView tvMainNetInnerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainNetInnerValue == null) {
        break missingId;
      }

      id = R.id.tv_main_out;
      TextView tvMainOut = ViewBindings.findChildViewById(rootView, id);
      if (tvMainOut == null) {
        break missingId;
      }

      id = R.id.tv_main_out_value;
      DinMediumTextView tvMainOutValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainOutValue == null) {
        break missingId;
      }

      id = R.id.tv_net_all_inner;
      TextView tvNetAllInner = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAllInner == null) {
        break missingId;
      }

      id = R.id.tv_net_all_out;
      TextView tvNetAllOut = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAllOut == null) {
        break missingId;
      }

      id = R.id.tv_out_key;
      TextView tvOutKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOutKey == null) {
        break missingId;
      }

      id = R.id.tv_small_inner_value;
      QuickTextView tvSmallInnerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallInnerValue == null) {
        break missingId;
      }

      id = R.id.tv_small_out_value;
      QuickTextView tvSmallOutValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallOutValue == null) {
        break missingId;
      }

      id = R.id.tv_super_inner_value;
      QuickTextView tvSuperInnerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperInnerValue == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, all 43 child views were found and control falls through to
      // the return below.
      id = R.id.tv_super_out_value;
      QuickTextView tvSuperOutValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperOutValue == null) {
        break missingId;
      }

      // rootView is cast to NestedScrollView only after every child was found, so a layout whose
      // root is another class fails here with ClassCastException rather than the missing-view
      // error.
      return new FragmentFundStockBinding((NestedScrollView) rootView, bcOrderChart, combinedChart,
          glOneLine, glOneLines, glTwoLine, glTwoLines, pcTradeFund, qbBigBtn, qbBigSellBtn,
          qbCenterBtn, qbCenterSellBtn, qbSmallBtn, qbSmallSellBtn, qbSuperBtn, qbSuperSellBtn,
          spInnerLine, spInnerWhiteLine, spLineInfo, spLineInfoEnd, spRightLine, spaceBottomLine,
          tvAllNetInner, tvAllNetOut, tvBigInnerValue, tvBigOutValue, tvCenterInnerValue,
          tvCenterOutValue, tvCurrentMainInner, tvInnerKey, tvInnerTwentyTitle, tvMainInner,
          tvMainInnerValue, tvMainNetInner, tvMainNetInnerValue, tvMainOut, tvMainOutValue,
          tvNetAllInner, tvNetAllOut, tvOutKey, tvSmallInnerValue, tvSmallOutValue,
          tvSuperInnerValue, tvSuperOutValue);
    }
    // getResourceName turns the failing id into its package:type/entry text, which makes the
    // message readable where a bare integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported with a NullPointerException that carries the resolved name, and
    // no partly built binding escapes to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
