/*
 * Wires a KlineIndexPopup to its views: it looks up the RecyclerView field and the cancel view
 * inside a source view, routes cancel clicks to the popup's onClick, and undoes both in unbind.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class KlineIndexPopup_ViewBinding implements Unbinder {
  private KlineIndexPopup target;

  private View tvCancelView;

  @androidx.annotation.UiThread
  public KlineIndexPopup_ViewBinding(KlineIndexPopup target) {
    // The popup is itself a View, so it serves as the root searched for the child ids.
    this(target, target);
  }

  @androidx.annotation.UiThread
  public KlineIndexPopup_ViewBinding(final KlineIndexPopup target, View source) {
    this.target = target;

    target.rvStockIndex = Utils.findRequiredViewAsType(source, R.id.rv_stock_index, "field 'rvStockIndex'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KlineIndexPopup target = this.target;
    // unbind works only once; a second call throws instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStockIndex = null;

    // Dropping the listener releases the anonymous class that holds the popup.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
