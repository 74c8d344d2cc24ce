/*
 * Gives typed access to the views of smart_choice_layout_risk plus one click-listener variable,
 * and offers static factories that inflate that layout or wrap a view already inflated from it.
 * Each factory hands the layout id to ViewDataBinding, which builds the concrete subclass. The
 * caller then passes the listener through setOnClick, and the subclass copies it onto the views
 * when it next rebinds.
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

/**
 * Data-binding base for smart_choice_layout_risk. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class SmartChoiceLayoutRiskBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLockShares;

  @NonNull
  public final LinearLayout llPledge;

  @NonNull
  public final LinearLayout llRisk;

  @NonNull
  public final RecyclerView rvLockShares;

  @NonNull
  public final RecyclerView rvPledged;

  /**
   * Holds the last listener given to setOnClick, which getOnClick returns; it can be newer than
   * what the views show until the pending rebind runs.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The subclass finds and casts each view before calling this constructor and passes a local
   * field count of 0, so these fields are simply stored and stay fixed for the life of the
   * binding.
   */
  protected SmartChoiceLayoutRiskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLockShares,
      LinearLayout llPledge,
      LinearLayout llRisk,
      RecyclerView rvLockShares,
      RecyclerView rvPledged) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLockShares = llLockShares;
    this.llPledge = llPledge;
    this.llRisk = llRisk;
    this.rvLockShares = rvLockShares;
    this.rvPledged = rvPledged;
  }

  /**
   * The implementation must both store the listener and schedule a rebind, because no view changes
   * until bindings execute.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static SmartChoiceLayoutRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument overload, which does
    // the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartChoiceLayoutRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartChoiceLayoutRiskBinding>inflateInternal(inflater, R.layout.smart_choice_layout_risk, root, attachToRoot, component);
  }

  @NonNull
  public static SmartChoiceLayoutRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartChoiceLayoutRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<SmartChoiceLayoutRiskBinding>inflateInternal(inflater, R.layout.smart_choice_layout_risk, null, false, component);
  }

  public static SmartChoiceLayoutRiskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartChoiceLayoutRiskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for views inflated from smart_choice_layout_risk, whose layout id is passed
    // so the matching binding class is built.
    return (SmartChoiceLayoutRiskBinding)bind(component, view, R.layout.smart_choice_layout_risk);
  }
}
