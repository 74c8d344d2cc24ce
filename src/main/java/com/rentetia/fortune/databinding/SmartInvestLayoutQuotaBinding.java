/*
 * Declares the view fields and the onClick variable of smart_invest_layout_quota, and gives the
 * static ways to obtain a binding. inflate builds a new view tree from the layout resource, while
 * bind wraps a view already inflated from it. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.smart_invest_layout_quota, using
 * DataBindingUtil's default component unless one is passed. A subclass fills the final view fields
 * through the protected constructor and decides where the listener set through setOnClick goes.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SlidingTabLayout;
import com.rentetia.fortune.R;

/**
 * Data-binding base for smart_invest_layout_quota. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class SmartInvestLayoutQuotaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llQuota;

  @NonNull
  public final LinearLayout llQuotaMore;

  @NonNull
  public final SlidingTabLayout stlTab2;

  @NonNull
  public final TextSwitcher tsQuotaNews;

  @NonNull
  public final ViewPager2 vpQuota;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The view arguments come
   * already cast from the subclass's slot array, in this parameter order.
   */
  protected SmartInvestLayoutQuotaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llQuota,
      LinearLayout llQuotaMore,
      SlidingTabLayout stlTab2,
      TextSwitcher tsQuotaNews,
      ViewPager2 vpQuota) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llQuota = llQuota;
    this.llQuotaMore = llQuotaMore;
    this.stlTab2 = stlTab2;
    this.tsQuotaNews = tsQuotaNews;
    this.vpQuota = vpQuota;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static SmartInvestLayoutQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: true adds the new root to root, while false only uses root for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestLayoutQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null, and it is passed on to the library unchanged together with this
    // layout's id.
    return ViewDataBinding.<SmartInvestLayoutQuotaBinding>inflateInternal(inflater, R.layout.smart_invest_layout_quota, root, attachToRoot, component);
  }

  @NonNull
  public static SmartInvestLayoutQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestLayoutQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<SmartInvestLayoutQuotaBinding>inflateInternal(inflater, R.layout.smart_invest_layout_quota, null, false, component);
  }

  public static SmartInvestLayoutQuotaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartInvestLayoutQuotaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated smart_invest_layout_quota, because the
    // layout id given here selects the binding built for it.
    return (SmartInvestLayoutQuotaBinding)bind(component, view, R.layout.smart_invest_layout_quota);
  }
}
