/*
 * Wraps the dialog_home_news_edit layout, exposing btnCommit, ivClose, rv and rvMore as public
 * final fields. Static inflate overloads create the layout and bind overloads adopt an existing
 * root; all reach the base class with this layout's id, so the mapper builds the generated
 * subclass.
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
import androidx.recyclerview.widget.RecyclerView;
import com.rentetia.fortune.R;

/**
 * Data-binding base for dialog_home_news_edit. The layout declares no variables.
 */
public abstract class DialogHomeNewsEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final ImageView ivClose;

  /**
   * This class sets no adapter or layout manager on rv or rvMore.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvMore;

  /**
   * Argument order matches slots 1 to 4 of the subclass: btnCommit, ivClose, rv, rvMore.
   */
  protected DialogHomeNewsEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCommit,
      ImageView ivClose,
      RecyclerView rv,
      RecyclerView rvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.ivClose = ivClose;
    this.rv = rv;
    this.rvMore = rvMore;
  }

  @NonNull
  public static DialogHomeNewsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeNewsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot true passes the signature; nothing is attached in that case.
    return ViewDataBinding.<DialogHomeNewsEditBinding>inflateInternal(inflater, R.layout.dialog_home_news_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeNewsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeNewsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form, with no parent and no attachment.
    return ViewDataBinding.<DialogHomeNewsEditBinding>inflateInternal(inflater, R.layout.dialog_home_news_edit, null, false, component);
  }

  public static DialogHomeNewsEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeNewsEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the mapper returns for R.layout.dialog_home_news_edit to this type.
    return (DialogHomeNewsEditBinding)bind(component, view, R.layout.dialog_home_news_edit);
  }
}
