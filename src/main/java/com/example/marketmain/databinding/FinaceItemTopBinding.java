/*
 * Exposes the eighteen TextViews of the finace_item_top layout as final fields: eight title views
 * numbered 01 to 08, eight tvContent views numbered the same way, plus tvTime and tvTitle. The
 * constructor takes them positionally and stores each once, and the static inflate and bind
 * overloads all reach ViewDataBinding with the finace_item_top layout id, so the data binding
 * library picks the concrete subclass. Because every field has the same type, only the names tell
 * the views apart; the compiler cannot catch a mix-up between them.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.marketmain.R;

public abstract class FinaceItemTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView title01;

  @NonNull
  public final TextView title02;

  @NonNull
  public final TextView title03;

  @NonNull
  public final TextView title04;

  @NonNull
  public final TextView title05;

  @NonNull
  public final TextView title06;

  @NonNull
  public final TextView title07;

  @NonNull
  public final TextView title08;

  @NonNull
  public final TextView tvContent01;

  @NonNull
  public final TextView tvContent02;

  @NonNull
  public final TextView tvContent03;

  @NonNull
  public final TextView tvContent04;

  @NonNull
  public final TextView tvContent05;

  @NonNull
  public final TextView tvContent06;

  @NonNull
  public final TextView tvContent07;

  @NonNull
  public final TextView tvContent08;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * All eighteen parameters are TextViews, so a subclass that passes them out of order compiles
   * and assigns views to the wrong fields; the order is title01 to title08, tvContent01 to
   * tvContent08, then tvTime and tvTitle.
   */
  protected FinaceItemTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title01, TextView title02, TextView title03, TextView title04, TextView title05,
      TextView title06, TextView title07, TextView title08, TextView tvContent01,
      TextView tvContent02, TextView tvContent03, TextView tvContent04, TextView tvContent05,
      TextView tvContent06, TextView tvContent07, TextView tvContent08, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title01 = title01;
    this.title02 = title02;
    this.title03 = title03;
    this.title04 = title04;
    this.title05 = title05;
    this.title06 = title06;
    this.title07 = title07;
    this.title08 = title08;
    this.tvContent01 = tvContent01;
    this.tvContent02 = tvContent02;
    this.tvContent03 = tvContent03;
    this.tvContent04 = tvContent04;
    this.tvContent05 = tvContent05;
    this.tvContent06 = tvContent06;
    this.tvContent07 = tvContent07;
    this.tvContent08 = tvContent08;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FinaceItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app's default component; attachToRoot true adds the inflated tree to root
    // first.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinaceItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated three-argument overload reaches this one with the default component.
    return ViewDataBinding.<FinaceItemTopBinding>inflateInternal(inflater, R.layout.finace_item_top, root, attachToRoot, component);
  }

  @NonNull
  public static FinaceItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinaceItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached and has no layout params from a container.
    return ViewDataBinding.<FinaceItemTopBinding>inflateInternal(inflater, R.layout.finace_item_top, null, false, component);
  }

  public static FinaceItemTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinaceItemTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from finace_item_top; the single-argument bind
    // reaches here with the default component.
    return (FinaceItemTopBinding)bind(component, view, R.layout.finace_item_top);
  }
}
