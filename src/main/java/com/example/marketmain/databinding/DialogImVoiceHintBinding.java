/*
 * Holds typed references to the six views of the dialog_im_voice_hint layout: three images, a
 * linear container and two texts. It offers static factories that inflate that layout or wrap an
 * existing view. Each overload without a component argument forwards DataBindingUtil's default
 * component to its deprecated twin, which asks ViewDataBinding to build the concrete binding for
 * R.layout.dialog_im_voice_hint. The view fields are final and are set once by the protected
 * constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.marketmain.R;

/**
 * Data-binding base for dialog_im_voice_hint. The layout declares no variables.
 */
public abstract class DialogImVoiceHintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSessionOff;

  @NonNull
  public final ImageView ivSessionOn;

  @NonNull
  public final ImageView ivVoiceAvatar;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final TextView tvVoiceContent;

  @NonNull
  public final TextView tvVoiceName;

  /**
   * The local field count is handed to ViewDataBinding to size its observable-field tracking; the
   * concrete subclass passes 0.
   */
  protected DialogImVoiceHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSessionOff,
      ImageView ivSessionOn,
      ImageView ivVoiceAvatar,
      LinearLayout llHint,
      TextView tvVoiceContent,
      TextView tvVoiceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSessionOff = ivSessionOff;
    this.ivSessionOn = ivSessionOn;
    this.ivVoiceAvatar = ivVoiceAvatar;
    this.llHint = llHint;
    this.tvVoiceContent = tvVoiceContent;
    this.tvVoiceName = tvVoiceName;
  }

  @NonNull
  public static DialogImVoiceHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the new tree under root; a null root leaves the
    // XML root's layout parameters unapplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImVoiceHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogImVoiceHintBinding>inflateInternal(inflater, R.layout.dialog_im_voice_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImVoiceHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImVoiceHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<DialogImVoiceHintBinding>inflateInternal(inflater, R.layout.dialog_im_voice_hint, null, false, component);
  }

  public static DialogImVoiceHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImVoiceHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_im_voice_hint tree for the lookup by layout
    // id and the cast to hold.
    return (DialogImVoiceHintBinding)bind(component, view, R.layout.dialog_im_voice_hint);
  }
}
