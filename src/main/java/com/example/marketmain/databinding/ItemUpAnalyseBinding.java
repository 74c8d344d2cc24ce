/*
 * Binds the item_up_analyse layout: a ConstraintLayout root with three guidelines, a Layer, a
 * RecyclerView and seven text views. inflate builds the tree and passes its root to bind, which
 * resolves all twelve children by id in field order and constructs the binding only when every one
 * is found. The first absent id ends the bind with a NullPointerException that names it, so a
 * binding never holds a null field.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinBoldTextView;
import com.example.marketmain.widget.DinMediumTextView;

public final class ItemUpAnalyseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glContinuousPlate;

  @NonNull
  public final Guideline glNewPrice;

  @NonNull
  public final Guideline glUpDown;

  /**
   * A ConstraintLayout Layer groups referenced views so they can be transformed together; it is
   * required here just like the text views.
   */
  @NonNull
  public final Layer layerStockContent;

  /**
   * Only the RecyclerView itself is bound; this class sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvAttentionStock;

  @NonNull
  public final DinBoldTextView tvContinuousPlate;

  @NonNull
  public final DinMediumTextView tvLastOccur;

  @NonNull
  public final DinMediumTextView tvNewPrice;

  @NonNull
  public final DinMediumTextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvStockNewsTitle;

  @NonNull
  public final DinMediumTextView tvUpDownRate;

  /**
   * Private and takes all twelve children; bind is the only caller and passes them in field order.
   */
  private ItemUpAnalyseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glContinuousPlate, @NonNull Guideline glNewPrice,
      @NonNull Guideline glUpDown, @NonNull Layer layerStockContent,
      @NonNull RecyclerView rvAttentionStock, @NonNull DinBoldTextView tvContinuousPlate,
      @NonNull DinMediumTextView tvLastOccur, @NonNull DinMediumTextView tvNewPrice,
      @NonNull DinMediumTextView tvStockCode, @NonNull TextView tvStockName,
      @NonNull TextView tvStockNewsTitle, @NonNull DinMediumTextView tvUpDownRate) {
    this.rootView = rootView;
    this.glContinuousPlate = glContinuousPlate;
    this.glNewPrice = glNewPrice;
    this.glUpDown = glUpDown;
    this.layerStockContent = layerStockContent;
    this.rvAttentionStock = rvAttentionStock;
    this.tvContinuousPlate = tvContinuousPlate;
    this.tvLastOccur = tvLastOccur;
    this.tvNewPrice = tvNewPrice;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.tvStockNewsTitle = tvStockNewsTitle;
    this.tvUpDownRate = tvUpDownRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated ConstraintLayout rather than the parent; with attachToParent true it is
    // then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_up_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpAnalyseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    missingId: {
      // Twelve lookups follow, each setting id first; when several views are missing the earliest
      // in this order is reported, for example gl_new_price before tv_stock_name.
      id = R.id.gl_continuous_plate;
      Guideline glContinuousPlate = ViewBindings.findChildViewById(rootView, id);
      if (glContinuousPlate == null) {
        break missingId;
      }

      id = R.id.gl_new_price;
      Guideline glNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (glNewPrice == null) {
        break missingId;
      }

      id = R.id.gl_up_down;
      Guideline glUpDown = ViewBindings.findChildViewById(rootView, id);
      if (glUpDown == null) {
        break missingId;
      }

      // Found by id like any view; the ids the Layer references are not checked here.
      id = R.id.layer_stock_content;
      Layer layerStockContent = ViewBindings.findChildViewById(rootView, id);
      if (layerStockContent == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view with this id that is not a
      // RecyclerView raises ClassCastException at this assignment.
      id = R.id.rv_attention_stock;
      RecyclerView rvAttentionStock = ViewBindings.findChildViewById(rootView, id);
      if (rvAttentionStock == null) {
        break missingId;
      }

      id = R.id.tv_continuous_plate;
      DinBoldTextView tvContinuousPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousPlate == null) {
        break missingId;
      }

      id = R.id.tv_last_occur;
      DinMediumTextView tvLastOccur = ViewBindings.findChildViewById(rootView, id);
      if (tvLastOccur == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      DinMediumTextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      DinMediumTextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_stock_news_title;
      TextView tvStockNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStockNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_up_down_rate;
      DinMediumTextView tvUpDownRate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDownRate == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups pass, so a missing child is reported even
      // when the root type is also wrong.
      return new ItemUpAnalyseBinding((ConstraintLayout) rootView, glContinuousPlate, glNewPrice,
          glUpDown, layerStockContent, rvAttentionStock, tvContinuousPlate, tvLastOccur, tvNewPrice,
          tvStockCode, tvStockName, tvStockNewsTitle, tvUpDownRate);
    }
    // getResourceName yields package:type/entry, so a layout without tv_up_down_rate gives a
    // message ending ":id/tv_up_down_rate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
