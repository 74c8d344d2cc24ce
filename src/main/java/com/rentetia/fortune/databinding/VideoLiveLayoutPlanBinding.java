/*
 * Declares the six views of video_live_layout_plan that code reaches by field, and the static ways
 * to get a binding for it. The inflate overloads create the tree from the layout and bind wraps a
 * tree that already exists. All of them end in ViewDataBinding, which picks the concrete subclass
 * for the layout id. The overloads without a component use DataBindingUtil's default component.
 * The onClick listener is stored here for the subclass, which handles setting it and scheduling a
 * rebind.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Data-binding base for video_live_layout_plan. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class VideoLiveLayoutPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLiveImg;

  @NonNull
  public final LinearLayout llLivePlan;

  @NonNull
  public final LinearLayout llLivePlanNull;

  @NonNull
  public final RecyclerView rvLivePlan;

  @NonNull
  public final TextView tvLiveOrder;

  @NonNull
  public final TextView tvLiveTitle;

  /**
   * Set by the subclass's setOnClick and returned by getOnClick. It is null until the first call.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected VideoLiveLayoutPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLiveImg,
      LinearLayout llLivePlan,
      LinearLayout llLivePlanNull,
      RecyclerView rvLivePlan,
      TextView tvLiveOrder,
      TextView tvLiveTitle) {
    // The fields are assigned in parameter order. The subclass maps its array slots onto these
    // parameters, so a change to the parameter order has to be matched there.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLiveImg = ivLiveImg;
    this.llLivePlan = llLivePlan;
    this.llLivePlanNull = llLivePlanNull;
    this.rvLivePlan = rvLivePlan;
    this.tvLiveOrder = tvLiveOrder;
    this.tvLiveTitle = tvLiveTitle;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static VideoLiveLayoutPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root. When it is false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoLiveLayoutPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoLiveLayoutPlanBinding>inflateInternal(inflater, R.layout.video_live_layout_plan, root, attachToRoot, component);
  }

  @NonNull
  public static VideoLiveLayoutPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoLiveLayoutPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container later.
    return ViewDataBinding.<VideoLiveLayoutPlanBinding>inflateInternal(inflater, R.layout.video_live_layout_plan, null, false, component);
  }

  public static VideoLiveLayoutPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoLiveLayoutPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, so the view should be the root of a tree
    // inflated from video_live_layout_plan.
    return (VideoLiveLayoutPlanBinding)bind(component, view, R.layout.video_live_layout_plan);
  }
}
