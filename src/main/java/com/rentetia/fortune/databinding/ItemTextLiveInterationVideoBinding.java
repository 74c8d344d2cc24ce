/*
 * Binds the item_text_live_interation_video layout, keeping its RelativeLayout root and its
 * fourteen child views in final fields. The view tree passes from an inflate overload or an
 * outside caller into bind. Bind finds each child by id in a set order and builds the object in
 * one constructor call once every lookup has succeeded. A missing child stops the process with an
 * exception that names the id, so no partly filled binding is ever returned.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

/**
 * Instances exist only through bind, since the constructor is private; every child view is a
 * public final field.
 */
public final class ItemTextLiveInterationVideoBinding implements ViewBinding {
  /**
   * The inflated top view, exposed through getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView btComplaint;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView oldContent;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final ImageView vipLogo;

  @NonNull
  public final TextView voiceTime;

  /**
   * Stores the views bind has resolved; it assumes all of them are present and performs no
   * searching.
   */
  private ItemTextLiveInterationVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView btComplaint, @NonNull TextView content,
      @NonNull ImageView contentIv, @NonNull LinearLayout llName, @NonNull TextView name,
      @NonNull TextView oldContent, @NonNull RelativeLayout rlAvatar,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlVoice, @NonNull TextView time,
      @NonNull TextView tvLabel, @NonNull ImageView vipLogo, @NonNull TextView voiceTime) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btComplaint = btComplaint;
    this.content = content;
    this.contentIv = contentIv;
    this.llName = llName;
    this.name = name;
    this.oldContent = oldContent;
    this.rlAvatar = rlAvatar;
    this.rlContent = rlContent;
    this.rlVoice = rlVoice;
    this.time = time;
    this.tvLabel = tvLabel;
    this.vipLogo = vipLogo;
    this.voiceTime = voiceTime;
  }

  /**
   * Uses a covariant return type so callers get the RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, which leaves the root detached and without container layout params.
   */
  @NonNull
  public static ItemTextLiveInterationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextLiveInterationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, the inflater takes layout params from the
    // parent but returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.item_text_live_interation_video, parent, false);
    // Attaching happens here instead of in the inflater, and only works when parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws unless all fourteen ids are found under rootView and rootView is a RelativeLayout; no
   * instance is created on failure.
   */
  @NonNull
  public static ItemTextLiveInterationVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Setting id before each lookup means that a break leaves id naming the view that was not
    // found. For example, a layout lacking only voice_time passes thirteen checks and exits at the
    // last one with id equal to R.id.voice_time.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bt_complaint;
      ImageView btComplaint = ViewBindings.findChildViewById(rootView, id);
      if (btComplaint == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_iv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.old_content;
      TextView oldContent = ViewBindings.findChildViewById(rootView, id);
      if (oldContent == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.vip_logo;
      ImageView vipLogo = ViewBindings.findChildViewById(rootView, id);
      if (vipLogo == null) {
        break missingId;
      }

      id = R.id.voice_time;
      TextView voiceTime = ViewBindings.findChildViewById(rootView, id);
      if (voiceTime == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded; the cast throws ClassCastException if the root
      // has a different type.
      return new ItemTextLiveInterationVideoBinding((RelativeLayout) rootView, avatar, btComplaint,
          content, contentIv, llName, name, oldContent, rlAvatar, rlContent, rlVoice, time, tvLabel,
          vipLogo, voiceTime);
    }
    // Resolves the failing numeric id to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a broken layout from producing a binding whose fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
