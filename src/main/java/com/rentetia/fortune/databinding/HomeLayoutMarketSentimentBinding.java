/*
 * Holds typed references to the twelve views of the market sentiment layout and one click-listener
 * variable, and offers static factories that inflate or bind
 * R.layout.home_layout_market_sentiment. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, so the library builds the concrete subclass for the
 * layout and fills the final fields through the protected constructor. setOnClick is abstract, so
 * recording the listener in mOnClick and scheduling a rebind is left to the subclass, while
 * getOnClick only reads that field back.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.marketmain.widget.CircleProgressView;
import com.example.marketmain.widget.QuickTextView;
import com.rentetia.fortune.R;

/**
 * Data-binding base for home_layout_market_sentiment. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class HomeLayoutMarketSentimentBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so it keeps pointing at the
   * views of the layout instance this binding was built from; all are annotated non-null.
   */
  @NonNull
  public final CircleProgressView cpMarketHot;

  @NonNull
  public final LinearLayout llMarketSentimentMore;

  @NonNull
  public final LinearLayout llMarketSxcb;

  @NonNull
  public final TextView tvHighRateValue;

  @NonNull
  public final TextView tvMarketDxcgCount;

  @NonNull
  public final TextView tvMarketSxcbCount;

  @NonNull
  public final TextView tvOpenRateValue;

  @NonNull
  public final TextView tvProfitRateValue;

  @NonNull
  public final QuickTextView tvSuccessRate;

  @NonNull
  public final QuickTextView tvTwoTradeValue;

  @NonNull
  public final TextView tvUpRateValue;

  @NonNull
  public final QuickTextView tvYesterdayRate;

  /**
   * Marked bindable, so changes to it can be reported as a property change; it holds the last
   * listener given to setOnClick and is null until one is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Parameters arrive in the same order as the fields, and most of them share the type TextView,
   * so passing two of them in swapped positions would still compile but wire the wrong views.
   * _localFieldCount tells the superclass how many observable fields it must track.
   */
  protected HomeLayoutMarketSentimentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView cpMarketHot,
      LinearLayout llMarketSentimentMore,
      LinearLayout llMarketSxcb,
      TextView tvHighRateValue,
      TextView tvMarketDxcgCount,
      TextView tvMarketSxcbCount,
      TextView tvOpenRateValue,
      TextView tvProfitRateValue,
      QuickTextView tvSuccessRate,
      QuickTextView tvTwoTradeValue,
      TextView tvUpRateValue,
      QuickTextView tvYesterdayRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpMarketHot = cpMarketHot;
    this.llMarketSentimentMore = llMarketSentimentMore;
    this.llMarketSxcb = llMarketSxcb;
    this.tvHighRateValue = tvHighRateValue;
    this.tvMarketDxcgCount = tvMarketDxcgCount;
    this.tvMarketSxcbCount = tvMarketSxcbCount;
    this.tvOpenRateValue = tvOpenRateValue;
    this.tvProfitRateValue = tvProfitRateValue;
    this.tvSuccessRate = tvSuccessRate;
    this.tvTwoTradeValue = tvTwoTradeValue;
    this.tvUpRateValue = tvUpRateValue;
    this.tvYesterdayRate = tvYesterdayRate;
  }

  /**
   * Accepts null, per its annotation; a null value means no listener.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  /**
   * Returns mOnClick exactly as stored, which is null before any setOnClick call.
   */
  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the app-wide default binding component; as with LayoutInflater, attachToRoot true adds
   * the inflated tree to root, while false uses root only for layout parameters.
   */
  @NonNull
  public static HomeLayoutMarketSentimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; inflateInternal inflates the layout id and returns the binding
   * typed as this class.
   */
  @NonNull
  @Deprecated
  public static HomeLayoutMarketSentimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLayoutMarketSentimentBinding>inflateInternal(inflater, R.layout.home_layout_market_sentiment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters that a parent would supply are not applied until
   * the caller adds the root view somewhere.
   */
  @NonNull
  public static HomeLayoutMarketSentimentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutMarketSentimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeLayoutMarketSentimentBinding>inflateInternal(inflater, R.layout.home_layout_market_sentiment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one; unlike
   * inflate, its return value carries no non-null annotation.
   */
  public static HomeLayoutMarketSentimentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view came from home_layout_market_sentiment, because the library
   * picks the binding class by that layout id.
   */
  @Deprecated
  public static HomeLayoutMarketSentimentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeLayoutMarketSentimentBinding)bind(component, view, R.layout.home_layout_market_sentiment);
  }
}
