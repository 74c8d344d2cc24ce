/*
 * Holds typed references to the eleven views of dialog_my_live_share_action plus one bindable
 * click listener, and offers static factories that inflate the layout or wrap an existing view.
 * The views are two images, six linear rows and three texts. The listener is set through the
 * abstract setOnClick, which the concrete subclass implements by storing it in mOnClick and
 * scheduling a rebind that attaches it to the clickable views; getOnClick reads that field back.
 * The inflate and bind overloads without a component pass DataBindingUtil's default component to
 * their deprecated twins.
 */
package com.example.marketmain.databinding;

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
import com.example.marketmain.R;

/**
 * Data-binding base for dialog_my_live_share_action. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class DialogMyLiveShareActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInfoQrcode;

  @NonNull
  public final ImageView ivSharePic;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llQzone;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWechatCircle;

  @NonNull
  public final TextView tvQrContent;

  @NonNull
  public final TextView tvShareButtonTitle;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Only the subclass's setOnClick writes this field. A null value leaves the clickable views with
   * no listener after the next rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The subclass passes 0 for the local field count, because nothing in this layout is observed.
   */
  protected DialogMyLiveShareActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivInfoQrcode,
      ImageView ivSharePic,
      LinearLayout llPic,
      LinearLayout llQq,
      LinearLayout llQzone,
      LinearLayout llSave,
      LinearLayout llWechat,
      LinearLayout llWechatCircle,
      TextView tvQrContent,
      TextView tvShareButtonTitle,
      TextView tvShareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInfoQrcode = ivInfoQrcode;
    this.ivSharePic = ivSharePic;
    this.llPic = llPic;
    this.llQq = llQq;
    this.llQzone = llQzone;
    this.llSave = llSave;
    this.llWechat = llWechat;
    this.llWechatCircle = llWechatCircle;
    this.tvQrContent = tvQrContent;
    this.tvShareButtonTitle = tvShareButtonTitle;
    this.tvShareTitle = tvShareTitle;
  }

  /**
   * An implementation must write mOnClick and mark the binding dirty, so that getOnClick and the
   * listeners on the views stay in step.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    // Returns the last value passed to setOnClick, which may not be on the views yet if a rebind
    // is still pending.
    return mOnClick;
  }

  @NonNull
  public static DialogMyLiveShareActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the new tree under root; a null root means the
    // XML root's layout parameters are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyLiveShareActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMyLiveShareActionBinding>inflateInternal(inflater, R.layout.dialog_my_live_share_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMyLiveShareActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyLiveShareActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller must add the returned root view.
    return ViewDataBinding.<DialogMyLiveShareActionBinding>inflateInternal(inflater, R.layout.dialog_my_live_share_action, null, false, component);
  }

  public static DialogMyLiveShareActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyLiveShareActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_my_live_share_action tree for the cast to
    // hold.
    return (DialogMyLiveShareActionBinding)bind(component, view, R.layout.dialog_my_live_share_action);
  }
}
