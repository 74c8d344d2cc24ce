/*
 * Holds direct references to the views of the gold pool template layout, whose root is a
 * LinearLayout. inflate creates the view tree, and bind looks up each of the seventeen child views
 * by id. bind fails at once if any of those views is absent, so a constructed binding never holds
 * a null view. All fields are final and set only by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

public final class FragmentHomeGoldPoolTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView date2;

  @NonNull
  public final TextView date3;

  @NonNull
  public final TextView fff;

  @NonNull
  public final TextView fff2;

  @NonNull
  public final TextView fff3;

  @NonNull
  public final ImageView ivNextPage;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llNextPage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rate2;

  @NonNull
  public final TextView rate3;

  @NonNull
  public final TextView tvAllRate;

  @NonNull
  public final TextView tvNum;

  /**
   * Private so that instances come only from bind, which has already found every view.
   */
  private FragmentHomeGoldPoolTemplateBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView date2, @NonNull TextView date3, @NonNull TextView fff,
      @NonNull TextView fff2, @NonNull TextView fff3, @NonNull ImageView ivNextPage,
      @NonNull LinearLayout ll, @NonNull LinearLayout llNextPage, @NonNull TextView name,
      @NonNull TextView name2, @NonNull TextView name3, @NonNull TextView rate,
      @NonNull TextView rate2, @NonNull TextView rate3, @NonNull TextView tvAllRate,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.date = date;
    this.date2 = date2;
    this.date3 = date3;
    this.fff = fff;
    this.fff2 = fff2;
    this.fff3 = fff3;
    this.ivNextPage = ivNextPage;
    this.ll = ll;
    this.llNextPage = llNextPage;
    this.name = name;
    this.name2 = name2;
    this.name3 = name3;
    this.rate = rate;
    this.rate2 = rate2;
    this.rate3 = rate3;
    this.tvAllRate = tvAllRate;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGoldPoolTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGoldPoolTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so the bound root is always the
    // inflated LinearLayout rather than the parent; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home_gold_pool_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGoldPoolTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor; id is assigned before
    // each search, so after a break it still names the view that was not found.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date2;
      TextView date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.date3;
      TextView date3 = ViewBindings.findChildViewById(rootView, id);
      if (date3 == null) {
        break missingId;
      }

      id = R.id.fff;
      TextView fff = ViewBindings.findChildViewById(rootView, id);
      if (fff == null) {
        break missingId;
      }

      id = R.id.fff2;
      TextView fff2 = ViewBindings.findChildViewById(rootView, id);
      if (fff2 == null) {
        break missingId;
      }

      id = R.id.fff3;
      TextView fff3 = ViewBindings.findChildViewById(rootView, id);
      if (fff3 == null) {
        break missingId;
      }

      id = R.id.iv_next_page;
      ImageView ivNextPage = ViewBindings.findChildViewById(rootView, id);
      if (ivNextPage == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_next_page;
      LinearLayout llNextPage = ViewBindings.findChildViewById(rootView, id);
      if (llNextPage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name3;
      TextView name3 = ViewBindings.findChildViewById(rootView, id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate2;
      TextView rate2 = ViewBindings.findChildViewById(rootView, id);
      if (rate2 == null) {
        break missingId;
      }

      id = R.id.rate3;
      TextView rate3 = ViewBindings.findChildViewById(rootView, id);
      if (rate3 == null) {
        break missingId;
      }

      id = R.id.tv_all_rate;
      TextView tvAllRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRate == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a root of
      // another type.
      return new FragmentHomeGoldPoolTemplateBinding((LinearLayout) rootView, date, date2, date3,
          fff, fff2, fff3, ivNextPage, ll, llNextPage, name, name2, name3, rate, rate2, rate3,
          tvAllRate, tvNum);
    }
    // Turns the numeric id into its resource name, such as the entry for R.id.tv_num, so the
    // exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
