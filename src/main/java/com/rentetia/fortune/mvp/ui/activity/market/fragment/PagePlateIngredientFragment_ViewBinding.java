/*
 * Wires the fragment's rvPlateIngredient field to the RecyclerView found in the given source view
 * when constructed, and clears that field again on unbind.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class PagePlateIngredientFragment_ViewBinding implements Unbinder {
  private PagePlateIngredientFragment target;

  @UiThread
  public PagePlateIngredientFragment_ViewBinding(PagePlateIngredientFragment target, View source) {
    this.target = target;

    target.rvPlateIngredient = Utils.findRequiredViewAsType(source, R.id.rv_plate_ingredient, "field 'rvPlateIngredient'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagePlateIngredientFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlateIngredient = null;
  }
}
