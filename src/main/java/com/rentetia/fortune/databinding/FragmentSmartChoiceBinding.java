/*
 * Declares the data-binding class for the fragment_smart_choice layout. It has final fields for
 * the toolbar, message count text, search icon, refresh container and six nested bindings for
 * included sub-layouts, plus a bindable click-listener variable. The class is abstract, with
 * setOnClick left to a subclass. The static inflate and bind methods delegate to ViewDataBinding,
 * which supplies the concrete instance for the layout id, and cast the result to this type.
 * Overloads without a component use DataBindingUtil's default component; those that take one are
 * deprecated.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public abstract class FragmentSmartChoiceBinding extends ViewDataBinding {

  public final FrameLayout flMessage;

  public final ImageView ivInvestSearch;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Bindings for included layouts, one per include, so views inside those sub-layouts are reached
   * through these objects rather than as fields of this class.
   */
  public final SmartChoiceLayoutHotBinding layoutHot;

  public final SmartChoiceLayoutJsxtBinding layoutJsxt;

  public final SmartChoiceLayoutQuotaBinding layoutQuota;

  public final SmartChoiceLayoutRiskBinding layoutRisk;

  public final SmartChoiceLayoutTopBinding layoutTop;

  public final SmartChoiceLayoutTrendBinding layoutTrend;

  public final RelativeLayout rlBar;

  public final SmartRefreshLayout srlSmartChoice;

  public final Toolbar toolbar;

  public final TextView tvMessageCount;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * values bound in the layout.
   */
  protected FragmentSmartChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMessage, ImageView ivInvestSearch, SmartChoiceLayoutHotBinding layoutHot,
      SmartChoiceLayoutJsxtBinding layoutJsxt, SmartChoiceLayoutQuotaBinding layoutQuota,
      SmartChoiceLayoutRiskBinding layoutRisk, SmartChoiceLayoutTopBinding layoutTop,
      SmartChoiceLayoutTrendBinding layoutTrend, RelativeLayout rlBar,
      SmartRefreshLayout srlSmartChoice, Toolbar toolbar, TextView tvMessageCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMessage = flMessage;
    this.ivInvestSearch = ivInvestSearch;
    this.layoutHot = layoutHot;
    this.layoutJsxt = layoutJsxt;
    this.layoutQuota = layoutQuota;
    this.layoutRisk = layoutRisk;
    this.layoutTop = layoutTop;
    this.layoutTrend = layoutTrend;
    this.rlBar = rlBar;
    this.srlSmartChoice = srlSmartChoice;
    this.toolbar = toolbar;
    this.tvMessageCount = tvMessageCount;
  }

  /**
   * Abstract here; the concrete subclass decides how the listener is stored and applied to the
   * views.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentSmartChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and binds it; the cast holds only because that id
    // maps to a subclass of this type.
    return (FragmentSmartChoiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_smart_choice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSmartChoiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_smart_choice, null, false, component);
  }

  public static FragmentSmartChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id to ViewDataBinding's protected static bind, which resolves the concrete
    // binding for a view inflated from fragment_smart_choice.
    return (FragmentSmartChoiceBinding)bind(component, view, R.layout.fragment_smart_choice);
  }
}
