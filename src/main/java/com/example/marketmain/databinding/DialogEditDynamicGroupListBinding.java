/*
 * Holds typed references to the six views of dialog_edit_dynamic_group_list plus one bindable
 * click listener, and offers static factories that inflate the layout or wrap an existing view.
 * Callers supply the listener through the abstract setOnClick. The concrete subclass implements it
 * by storing the value in mOnClick and scheduling a rebind that attaches it to the clickable
 * views, and getOnClick reads that same field back. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to their deprecated twins.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.marketmain.R;

/**
 * Data-binding base for dialog_edit_dynamic_group_list. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class DialogEditDynamicGroupListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDeleteSelect;

  @NonNull
  public final TextView tvHaveSelect;

  @NonNull
  public final TextView tvSave;

  /**
   * Written by the subclass's setOnClick and may be null. When it is null, the next rebind leaves
   * the clickable views with no listener.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The subclass passes 0 for the local field count, because this layout observes no fields.
   */
  protected DialogEditDynamicGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelectAll,
      RecyclerView rvGroup,
      TextView tvClose,
      TextView tvDeleteSelect,
      TextView tvHaveSelect,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelectAll = cbSelectAll;
    this.rvGroup = rvGroup;
    this.tvClose = tvClose;
    this.tvDeleteSelect = tvDeleteSelect;
    this.tvHaveSelect = tvHaveSelect;
    this.tvSave = tvSave;
  }

  /**
   * An implementation must store the value in mOnClick and mark the binding dirty; otherwise
   * getOnClick and the listeners on the views drift apart.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    // Returns the last value given to setOnClick, even before the pending rebind has applied it to
    // the views.
    return mOnClick;
  }

  @NonNull
  public static DialogEditDynamicGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the new tree is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditDynamicGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditDynamicGroupListBinding>inflateInternal(inflater, R.layout.dialog_edit_dynamic_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditDynamicGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditDynamicGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as inflating with a null root and attachToRoot false, so the caller attaches the
    // returned root itself.
    return ViewDataBinding.<DialogEditDynamicGroupListBinding>inflateInternal(inflater, R.layout.dialog_edit_dynamic_group_list, null, false, component);
  }

  public static DialogEditDynamicGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditDynamicGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated dialog_edit_dynamic_group_list
    // tree.
    return (DialogEditDynamicGroupListBinding)bind(component, view, R.layout.dialog_edit_dynamic_group_list);
  }
}
