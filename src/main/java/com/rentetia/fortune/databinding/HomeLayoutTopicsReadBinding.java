/*
 * Holds typed references to the 39 views of the topics read layout and one click-listener
 * variable, and offers static factories that inflate or bind R.layout.home_layout_topics_read. The
 * views form a header group, two radio buttons in a radio group, and two lists of five fixed rows,
 * hot topics and limit-up, each row with its own container and text views. The factories go
 * through ViewDataBinding, which builds the concrete subclass and passes every view to the
 * protected constructor in parameter order. setOnClick is abstract, and getOnClick returns
 * mOnClick unchanged.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rentetia.fortune.R;

/**
 * Data-binding base for home_layout_topics_read. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class HomeLayoutTopicsReadBinding extends ViewDataBinding {
  /**
   * Both containers are final and annotated non-null, like every view field here. This class does
   * not link them to the radio buttons; showing one or the other is up to the code that uses the
   * binding.
   */
  @NonNull
  public final LinearLayout llHotTopics;

  @NonNull
  public final LinearLayout llLimitUp;

  /**
   * The third LinearLayout, separate from the two list containers.
   */
  @NonNull
  public final LinearLayout llTopicsReadMore;

  /**
   * The two radio buttons; nothing in this class reads or changes their checked state.
   */
  @NonNull
  public final RadioButton rbHotTopics;

  @NonNull
  public final RadioButton rbLimitUp;

  /**
   * A RadioGroup, typed separately from the two buttons; this class does not tie the buttons to
   * it.
   */
  @NonNull
  public final RadioGroup rgTopicsRead;

  /**
   * The five hot-topics row containers, numbered 1 to 5; the text fields below with the same
   * suffix belong to the same row number.
   */
  @NonNull
  public final RelativeLayout rlHotTopicsItem1;

  @NonNull
  public final RelativeLayout rlHotTopicsItem2;

  @NonNull
  public final RelativeLayout rlHotTopicsItem3;

  @NonNull
  public final RelativeLayout rlHotTopicsItem4;

  @NonNull
  public final RelativeLayout rlHotTopicsItem5;

  /**
   * The five limit-up row containers, numbered 1 to 5 like the hot-topics rows.
   */
  @NonNull
  public final RelativeLayout rlLimitUpItem1;

  @NonNull
  public final RelativeLayout rlLimitUpItem2;

  @NonNull
  public final RelativeLayout rlLimitUpItem3;

  @NonNull
  public final RelativeLayout rlLimitUpItem4;

  @NonNull
  public final RelativeLayout rlLimitUpItem5;

  /**
   * Content text exists only for hot-topics row 1; rows 2 to 5 have title and rate fields only.
   */
  @NonNull
  public final TextView tvHotTopicsItemContent1;

  /**
   * Rate text for hot-topics rows 1 to 5.
   */
  @NonNull
  public final TextView tvHotTopicsItemRate1;

  @NonNull
  public final TextView tvHotTopicsItemRate2;

  @NonNull
  public final TextView tvHotTopicsItemRate3;

  @NonNull
  public final TextView tvHotTopicsItemRate4;

  @NonNull
  public final TextView tvHotTopicsItemRate5;

  /**
   * Title text for hot-topics rows 1 to 5.
   */
  @NonNull
  public final TextView tvHotTopicsItemTitle1;

  @NonNull
  public final TextView tvHotTopicsItemTitle2;

  @NonNull
  public final TextView tvHotTopicsItemTitle3;

  @NonNull
  public final TextView tvHotTopicsItemTitle4;

  @NonNull
  public final TextView tvHotTopicsItemTitle5;

  /**
   * Count text for limit-up rows 1 to 5.
   */
  @NonNull
  public final TextView tvLimitUpItemCount1;

  @NonNull
  public final TextView tvLimitUpItemCount2;

  @NonNull
  public final TextView tvLimitUpItemCount3;

  @NonNull
  public final TextView tvLimitUpItemCount4;

  @NonNull
  public final TextView tvLimitUpItemCount5;

  /**
   * Rate text for the limit-up list covers only rows 1 and 2; rows 3 to 5 have no rate field in
   * this binding.
   */
  @NonNull
  public final TextView tvLimitUpItemRate1;

  @NonNull
  public final TextView tvLimitUpItemRate2;

  /**
   * Title text for limit-up rows 1 to 5.
   */
  @NonNull
  public final TextView tvLimitUpItemTitle1;

  @NonNull
  public final TextView tvLimitUpItemTitle2;

  @NonNull
  public final TextView tvLimitUpItemTitle3;

  @NonNull
  public final TextView tvLimitUpItemTitle4;

  @NonNull
  public final TextView tvLimitUpItemTitle5;

  /**
   * Bindable; holds the last listener passed to setOnClick and is null until one is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * 39 view parameters in the same order as the fields. Most are TextView or RelativeLayout, so a
   * shifted argument compiles but mislabels a whole run of rows, for example a title showing in a
   * rate slot.
   */
  protected HomeLayoutTopicsReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHotTopics,
      LinearLayout llLimitUp,
      LinearLayout llTopicsReadMore,
      RadioButton rbHotTopics,
      RadioButton rbLimitUp,
      RadioGroup rgTopicsRead,
      RelativeLayout rlHotTopicsItem1,
      RelativeLayout rlHotTopicsItem2,
      RelativeLayout rlHotTopicsItem3,
      RelativeLayout rlHotTopicsItem4,
      RelativeLayout rlHotTopicsItem5,
      RelativeLayout rlLimitUpItem1,
      RelativeLayout rlLimitUpItem2,
      RelativeLayout rlLimitUpItem3,
      RelativeLayout rlLimitUpItem4,
      RelativeLayout rlLimitUpItem5,
      TextView tvHotTopicsItemContent1,
      TextView tvHotTopicsItemRate1,
      TextView tvHotTopicsItemRate2,
      TextView tvHotTopicsItemRate3,
      TextView tvHotTopicsItemRate4,
      TextView tvHotTopicsItemRate5,
      TextView tvHotTopicsItemTitle1,
      TextView tvHotTopicsItemTitle2,
      TextView tvHotTopicsItemTitle3,
      TextView tvHotTopicsItemTitle4,
      TextView tvHotTopicsItemTitle5,
      TextView tvLimitUpItemCount1,
      TextView tvLimitUpItemCount2,
      TextView tvLimitUpItemCount3,
      TextView tvLimitUpItemCount4,
      TextView tvLimitUpItemCount5,
      TextView tvLimitUpItemRate1,
      TextView tvLimitUpItemRate2,
      TextView tvLimitUpItemTitle1,
      TextView tvLimitUpItemTitle2,
      TextView tvLimitUpItemTitle3,
      TextView tvLimitUpItemTitle4,
      TextView tvLimitUpItemTitle5) {
    // _localFieldCount sets how many observable fields the superclass tracks; the views are stored
    // only after the super call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.llHotTopics = llHotTopics;
    this.llLimitUp = llLimitUp;
    this.llTopicsReadMore = llTopicsReadMore;
    this.rbHotTopics = rbHotTopics;
    this.rbLimitUp = rbLimitUp;
    this.rgTopicsRead = rgTopicsRead;
    this.rlHotTopicsItem1 = rlHotTopicsItem1;
    this.rlHotTopicsItem2 = rlHotTopicsItem2;
    this.rlHotTopicsItem3 = rlHotTopicsItem3;
    this.rlHotTopicsItem4 = rlHotTopicsItem4;
    this.rlHotTopicsItem5 = rlHotTopicsItem5;
    this.rlLimitUpItem1 = rlLimitUpItem1;
    this.rlLimitUpItem2 = rlLimitUpItem2;
    this.rlLimitUpItem3 = rlLimitUpItem3;
    this.rlLimitUpItem4 = rlLimitUpItem4;
    this.rlLimitUpItem5 = rlLimitUpItem5;
    this.tvHotTopicsItemContent1 = tvHotTopicsItemContent1;
    this.tvHotTopicsItemRate1 = tvHotTopicsItemRate1;
    this.tvHotTopicsItemRate2 = tvHotTopicsItemRate2;
    this.tvHotTopicsItemRate3 = tvHotTopicsItemRate3;
    this.tvHotTopicsItemRate4 = tvHotTopicsItemRate4;
    this.tvHotTopicsItemRate5 = tvHotTopicsItemRate5;
    this.tvHotTopicsItemTitle1 = tvHotTopicsItemTitle1;
    this.tvHotTopicsItemTitle2 = tvHotTopicsItemTitle2;
    this.tvHotTopicsItemTitle3 = tvHotTopicsItemTitle3;
    this.tvHotTopicsItemTitle4 = tvHotTopicsItemTitle4;
    this.tvHotTopicsItemTitle5 = tvHotTopicsItemTitle5;
    this.tvLimitUpItemCount1 = tvLimitUpItemCount1;
    this.tvLimitUpItemCount2 = tvLimitUpItemCount2;
    this.tvLimitUpItemCount3 = tvLimitUpItemCount3;
    this.tvLimitUpItemCount4 = tvLimitUpItemCount4;
    this.tvLimitUpItemCount5 = tvLimitUpItemCount5;
    this.tvLimitUpItemRate1 = tvLimitUpItemRate1;
    this.tvLimitUpItemRate2 = tvLimitUpItemRate2;
    this.tvLimitUpItemTitle1 = tvLimitUpItemTitle1;
    this.tvLimitUpItemTitle2 = tvLimitUpItemTitle2;
    this.tvLimitUpItemTitle3 = tvLimitUpItemTitle3;
    this.tvLimitUpItemTitle4 = tvLimitUpItemTitle4;
    this.tvLimitUpItemTitle5 = tvLimitUpItemTitle5;
  }

  /**
   * Accepts null, per its annotation; storing the value is left to the subclass.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  /**
   * Returns the stored listener, which may be null.
   */
  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default binding component; attachToRoot true adds the inflated tree to root, while
   * false uses root only for layout parameters.
   */
  @NonNull
  public static HomeLayoutTopicsReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; inflateInternal inflates this layout id and returns the binding
   * typed as this class.
   */
  @NonNull
  @Deprecated
  public static HomeLayoutTopicsReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLayoutTopicsReadBinding>inflateInternal(inflater, R.layout.home_layout_topics_read, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static HomeLayoutTopicsReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above with an explicit component instead of the default.
   */
  @NonNull
  @Deprecated
  public static HomeLayoutTopicsReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeLayoutTopicsReadBinding>inflateInternal(inflater, R.layout.home_layout_topics_read, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating new views.
   */
  public static HomeLayoutTopicsReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is valid only when the view came from home_layout_topics_read, since the library
   * chooses the binding class by layout id.
   */
  @Deprecated
  public static HomeLayoutTopicsReadBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeLayoutTopicsReadBinding)bind(component, view, R.layout.home_layout_topics_read);
  }
}
