/*
 * Exposes the views of smart_invest_layout_tactics, such as a MagicIndicator tab strip and a
 * ViewPager2, together with an onClick listener variable. Static inflate methods create a new tree
 * from the layout resource, and static bind methods wrap a view already inflated from it. All of
 * them end in ViewDataBinding.inflateInternal or bind with R.layout.smart_invest_layout_tactics,
 * using the default component unless one is supplied. A subclass passes the cast views into the
 * protected constructor and implements setOnClick.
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
import com.rentetia.fortune.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Data-binding base for smart_invest_layout_tactics. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class SmartInvestLayoutTacticsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTacticMore;

  @NonNull
  public final LinearLayout llTactics;

  @NonNull
  public final MagicIndicator tabMiTactic;

  @NonNull
  public final TextSwitcher tsTacticNews;

  @NonNull
  public final ViewPager2 vpTactic;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Views are given in this parameter order by the subclass, already cast from its slot array.
   * _localFieldCount counts the observed fields.
   */
  protected SmartInvestLayoutTacticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTacticMore,
      LinearLayout llTactics,
      MagicIndicator tabMiTactic,
      TextSwitcher tsTacticNews,
      ViewPager2 vpTactic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTacticMore = llTacticMore;
    this.llTactics = llTactics;
    this.tabMiTactic = tabMiTactic;
    this.tsTacticNews = tsTacticNews;
    this.vpTactic = vpTactic;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static SmartInvestLayoutTacticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root. False only uses root to build layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestLayoutTacticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id makes the library build the binding that belongs to this layout.
    return ViewDataBinding.<SmartInvestLayoutTacticsBinding>inflateInternal(inflater, R.layout.smart_invest_layout_tactics, root, attachToRoot, component);
  }

  @NonNull
  public static SmartInvestLayoutTacticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestLayoutTacticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves attaching getRoot() to the caller.
    return ViewDataBinding.<SmartInvestLayoutTacticsBinding>inflateInternal(inflater, R.layout.smart_invest_layout_tactics, null, false, component);
  }

  public static SmartInvestLayoutTacticsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated smart_invest_layout_tactics for this binding to be
    // built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartInvestLayoutTacticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general binding result to this type.
    return (SmartInvestLayoutTacticsBinding)bind(component, view, R.layout.smart_invest_layout_tactics);
  }
}
