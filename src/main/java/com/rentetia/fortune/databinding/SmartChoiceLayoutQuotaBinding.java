/*
 * Abstract base for the smart_choice_layout_quota binding. It holds the four views the subclass
 * finds and the bindable onClick listener, and leaves setOnClick to the subclass. Every inflate or
 * bind overload goes to ViewDataBinding with R.layout.smart_choice_layout_quota, using
 * DataBindingUtil's default component where none is given.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rentetia.fortune.R;
import com.rentetia.fortune.view.recyclerview.DZStickyNavLayouts;

/**
 * Data-binding base for smart_choice_layout_quota. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class SmartChoiceLayoutQuotaBinding extends ViewDataBinding {
  /**
   * These four view fields are final: set once in the constructor and never reassigned.
   */
  @NonNull
  public final LinearLayout llQuota;

  @NonNull
  public final LinearLayout llQuotaMore;

  @NonNull
  public final RecyclerView rvQuota;

  @NonNull
  public final DZStickyNavLayouts snlQuota;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected SmartChoiceLayoutQuotaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llQuota,
      LinearLayout llQuotaMore,
      RecyclerView rvQuota,
      DZStickyNavLayouts snlQuota) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llQuota = llQuota;
    this.llQuotaMore = llQuotaMore;
    this.rvQuota = rvQuota;
    this.snlQuota = snlQuota;
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules the rebind that attaches it to
   * llQuotaMore.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    // Null until setOnClick has been called.
    return mOnClick;
  }

  @NonNull
  public static SmartChoiceLayoutQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartChoiceLayoutQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed as this class.
    return ViewDataBinding.<SmartChoiceLayoutQuotaBinding>inflateInternal(inflater, R.layout.smart_choice_layout_quota, root, attachToRoot, component);
  }

  @NonNull
  public static SmartChoiceLayoutQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartChoiceLayoutQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<SmartChoiceLayoutQuotaBinding>inflateInternal(inflater, R.layout.smart_choice_layout_quota, null, false, component);
  }

  public static SmartChoiceLayoutQuotaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartChoiceLayoutQuotaBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view as the root of this layout and casts the result.
    return (SmartChoiceLayoutQuotaBinding)bind(component, view, R.layout.smart_choice_layout_quota);
  }
}
