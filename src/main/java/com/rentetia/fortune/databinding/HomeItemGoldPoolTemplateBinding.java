/*
 * Declares the typed view fields of the home_item_gold_pool_template data-binding layout: three
 * rows of title, time, rate and content text, plus totals, a more button and a ShadowLayout. The
 * class is abstract. Every inflate and bind overload hands the work to ViewDataBinding, which
 * produces a subclass instance for the layout ID whose constructor passes the views in here.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.marketmain.widget.DinMediumTextView;
import com.lihang.ShadowLayout;
import com.rentetia.fortune.R;

public abstract class HomeItemGoldPoolTemplateBinding extends ViewDataBinding {
  public final TextView btMore;
  public final ImageView ivMore;
  public final ShadowLayout sl;
  public final TextView tv01Content;
  public final DinMediumTextView tv01Rate;
  public final TextView tv01Time;
  public final TextView tv01Title;
  public final TextView tv02Content;
  public final DinMediumTextView tv02Rate;
  public final TextView tv02Time;
  public final TextView tv02Title;
  public final TextView tv03Content;
  public final DinMediumTextView tv03Rate;
  public final TextView tv03Time;
  public final TextView tv03Title;
  public final TextView tvAllRate;
  public final TextView tvNum;

  /**
   * Fields are filled only here, from views the subclass has already located. This class checks
   * none of them for null.
   */
  protected HomeItemGoldPoolTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btMore, ImageView ivMore, ShadowLayout sl, TextView tv01Content,
      DinMediumTextView tv01Rate, TextView tv01Time, TextView tv01Title, TextView tv02Content,
      DinMediumTextView tv02Rate, TextView tv02Time, TextView tv02Title, TextView tv03Content,
      DinMediumTextView tv03Rate, TextView tv03Time, TextView tv03Title, TextView tvAllRate,
      TextView tvNum) {
    // _localFieldCount tells the base class how many observable local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btMore = btMore;
    this.ivMore = ivMore;
    this.sl = sl;
    this.tv01Content = tv01Content;
    this.tv01Rate = tv01Rate;
    this.tv01Time = tv01Time;
    this.tv01Title = tv01Title;
    this.tv02Content = tv02Content;
    this.tv02Rate = tv02Rate;
    this.tv02Time = tv02Time;
    this.tv02Title = tv02Title;
    this.tv03Content = tv03Content;
    this.tv03Rate = tv03Rate;
    this.tv03Time = tv03Time;
    this.tv03Title = tv03Title;
    this.tvAllRate = tvAllRate;
    this.tvNum = tvNum;
  }

  @NonNull
  public static HomeItemGoldPoolTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so both paths use the same layout ID.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemGoldPoolTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's result be returned without a cast.
    return ViewDataBinding.<HomeItemGoldPoolTemplateBinding>inflateInternal(inflater, R.layout.home_item_gold_pool_template, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemGoldPoolTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemGoldPoolTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attaching overload, but with no parent, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<HomeItemGoldPoolTemplateBinding>inflateInternal(inflater, R.layout.home_item_gold_pool_template, null, false, component);
  }

  public static HomeItemGoldPoolTemplateBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemGoldPoolTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by layout ID. The cast holds only if view came from
    // home_item_gold_pool_template.
    return (HomeItemGoldPoolTemplateBinding)bind(component, view, R.layout.home_item_gold_pool_template);
  }
}
