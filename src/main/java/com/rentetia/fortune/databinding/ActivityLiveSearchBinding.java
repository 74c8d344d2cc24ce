/*
 * Holds typed references to the views of activity_live_search and the onClick listener variable,
 * and offers static inflate and bind entry points that produce an instance. The inflate overloads
 * without a component argument pass DataBindingUtil's default component to the overloads that take
 * one. Those call ViewDataBinding.inflateInternal with this layout's resource, and the bind pair
 * works the same way over an existing view. The constructor only stores views handed to it by a
 * subclass, and setOnClick is left abstract so the subclass decides how the listener reaches the
 * views.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rentetia.fortune.R;

/**
 * Data-binding base for activity_live_search. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class ActivityLiveSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStock;

  /**
   * Read back by getOnClick; it is written by the subclass's setOnClick and stays null until that
   * is called.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityLiveSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      ImageView ivBack,
      ImageView ivDelete,
      LinearLayout llSearch,
      RecyclerView rvSearch,
      TextView tvSearch,
      TextView tvStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.llSearch = llSearch;
    this.rvSearch = rvSearch;
    this.tvSearch = tvSearch;
    this.tvStock = tvStock;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityLiveSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; with attachToRoot true the
    // inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveSearchBinding>inflateInternal(inflater, R.layout.activity_live_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<ActivityLiveSearchBinding>inflateInternal(inflater, R.layout.activity_live_search, null, false, component);
  }

  public static ActivityLiveSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the lookup yields the binding for activity_live_search; the cast
    // relies on the view having been inflated from that layout.
    return (ActivityLiveSearchBinding)bind(component, view, R.layout.activity_live_search);
  }
}
