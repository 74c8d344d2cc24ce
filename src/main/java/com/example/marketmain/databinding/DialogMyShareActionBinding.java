/*
 * Declares the typed view fields and the one bindable onClick listener for the
 * dialog_my_share_action layout, and offers static inflate and bind entry points that all end in
 * ViewDataBinding's inflateInternal or bind with that layout id. The generated Impl subclass
 * supplies the constructor's views from its slot array and implements setOnClick, which stores
 * mOnClick and schedules a rebind. The stored listener is then pushed onto the clickable views
 * when the pending bindings execute.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.marketmain.R;

/**
 * Data-binding base for dialog_my_share_action. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class DialogMyShareActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCreatePic;

  /**
   * The Impl does not give this view the click listener, unlike ivCreatePic and ivScreenShot; it
   * is found only by its id.
   */
  @NonNull
  public final ImageView ivInfoQrcode;

  @NonNull
  public final ImageView ivScreenShot;

  @NonNull
  public final LinearLayout llCreatePic;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llQzone;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWechatCircle;

  /**
   * Like llCreatePic and llShare, this is a container found by id and is not one of the eight
   * views that receive the listener.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvQrContent;

  @NonNull
  public final TextView tvShareButtonTitle;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvShareDate;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final View viewBg;

  /**
   * Last listener passed to setOnClick. The Impl reads it when bindings execute, and getOnClick
   * returns it unchanged. It stays null until set, which leaves the clickable views without a
   * listener.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Only called from a subclass. _localFieldCount is the number of observable fields the binding
   * watches, which the Impl passes as 0.
   */
  protected DialogMyShareActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCreatePic,
      ImageView ivInfoQrcode,
      ImageView ivScreenShot,
      LinearLayout llCreatePic,
      LinearLayout llPic,
      LinearLayout llQq,
      LinearLayout llQzone,
      LinearLayout llSave,
      LinearLayout llShare,
      LinearLayout llWechat,
      LinearLayout llWechatCircle,
      RelativeLayout rlContent,
      TextView tvQrContent,
      TextView tvShareButtonTitle,
      TextView tvShareContent,
      TextView tvShareDate,
      TextView tvShareTitle,
      View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCreatePic = ivCreatePic;
    this.ivInfoQrcode = ivInfoQrcode;
    this.ivScreenShot = ivScreenShot;
    this.llCreatePic = llCreatePic;
    this.llPic = llPic;
    this.llQq = llQq;
    this.llQzone = llQzone;
    this.llSave = llSave;
    this.llShare = llShare;
    this.llWechat = llWechat;
    this.llWechatCircle = llWechatCircle;
    this.rlContent = rlContent;
    this.tvQrContent = tvQrContent;
    this.tvShareButtonTitle = tvShareButtonTitle;
    this.tvShareContent = tvShareContent;
    this.tvShareDate = tvShareDate;
    this.tvShareTitle = tvShareTitle;
    this.viewBg = viewBg;
  }

  /**
   * The Impl stores the listener, marks it dirty and requests a rebind, so the views get the new
   * listener when the pending bindings execute.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogMyShareActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyShareActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which creates the binding class
    // registered for this layout id; the result is typed as this class.
    return ViewDataBinding.<DialogMyShareActionBinding>inflateInternal(inflater, R.layout.dialog_my_share_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMyShareActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root stays detached and gets no layout params generated
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyShareActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMyShareActionBinding>inflateInternal(inflater, R.layout.dialog_my_share_action, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout; the view is expected to be the layout's root.
   */
  public static DialogMyShareActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyShareActionBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for this layout id, and the cast assumes that the
    // id maps to this class.
    return (DialogMyShareActionBinding)bind(component, view, R.layout.dialog_my_share_action);
  }
}
