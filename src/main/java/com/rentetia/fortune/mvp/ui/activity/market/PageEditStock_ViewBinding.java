/*
 * Binds the four views PageEditStock needs from its layout (the stock RecyclerView, the select-all
 * CheckBox, the selected-count text and the delete text) and nulls them again on unbind. The
 * activity's initData uses these fields, so the binding must run before it.
 */
package com.rentetia.fortune.mvp.ui.activity.market;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class PageEditStock_ViewBinding implements Unbinder {
  private PageEditStock target;

  @UiThread
  public PageEditStock_ViewBinding(PageEditStock target) {
    // The activity's decor view is the root that the view ids are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageEditStock_ViewBinding(PageEditStock target, View source) {
    this.target = target;

    // Each lookup is "required": a missing id or a view of the wrong type fails with an error that
    // names the field.
    target.rvGroupStock = Utils.findRequiredViewAsType(source, R.id.rv_group_stock, "field 'rvGroupStock'", RecyclerView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    target.tvHaveSelect = Utils.findRequiredViewAsType(source, R.id.tv_have_select, "field 'tvHaveSelect'", TextView.class);
    target.tvDeleteSelect = Utils.findRequiredViewAsType(source, R.id.tv_delete_select, "field 'tvDeleteSelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageEditStock target = this.target;
    // A second call to unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupStock = null;
    target.cbSelectAll = null;
    target.tvHaveSelect = null;
    target.tvDeleteSelect = null;
  }
}
