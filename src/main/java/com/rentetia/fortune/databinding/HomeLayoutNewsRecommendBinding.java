/*
 * Holds typed references to four views of the news recommend layout (two LinearLayouts, a
 * RecyclerView and a TextView) and one click-listener variable, and offers static factories that
 * inflate or bind R.layout.home_layout_news_recommend. Each factory goes through ViewDataBinding,
 * which builds the concrete subclass for that layout and fills the final fields through the
 * protected constructor. setOnClick is abstract, and getOnClick reads mOnClick back unchanged.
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
import androidx.recyclerview.widget.RecyclerView;
import com.rentetia.fortune.R;

/**
 * Data-binding base for home_layout_news_recommend. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class HomeLayoutNewsRecommendBinding extends ViewDataBinding {
  /**
   * Final and annotated non-null; each view field is set once in the constructor and stays tied to
   * this layout instance.
   */
  @NonNull
  public final LinearLayout llNewsRecommend;

  @NonNull
  public final LinearLayout llNewsRecommendMore;

  /**
   * Nothing in this class sets an adapter or layout manager on rvNews, so the caller has to supply
   * them.
   */
  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final TextView tvNewsRecommendMore;

  /**
   * Bindable, so changes can be reported as a property change; it holds the last listener passed
   * to setOnClick and is null until then.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The two LinearLayout parameters share a type, so swapping their positions would compile but
   * attach behaviour to the wrong view.
   */
  protected HomeLayoutNewsRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNewsRecommend,
      LinearLayout llNewsRecommendMore,
      RecyclerView rvNews,
      TextView tvNewsRecommendMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNewsRecommend = llNewsRecommend;
    this.llNewsRecommendMore = llNewsRecommendMore;
    this.rvNews = rvNews;
    this.tvNewsRecommendMore = tvNewsRecommendMore;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  /**
   * Returns the stored listener, which may be null.
   */
  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static HomeLayoutNewsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutNewsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLayoutNewsRecommendBinding>inflateInternal(inflater, R.layout.home_layout_news_recommend, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching it, leaving placement to the caller.
   */
  @NonNull
  public static HomeLayoutNewsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutNewsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeLayoutNewsRecommendBinding>inflateInternal(inflater, R.layout.home_layout_news_recommend, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout; the cast in the overload below depends on
   * that.
   */
  public static HomeLayoutNewsRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLayoutNewsRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeLayoutNewsRecommendBinding)bind(component, view, R.layout.home_layout_news_recommend);
  }
}
