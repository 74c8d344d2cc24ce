/*
 * Holds the root FrameLayout of R.layout.fragment_infor2 and the RecyclerView inside it. inflate
 * builds the view tree and hands it to bind, which finds the child by id and throws if it is
 * missing.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

public final class FragmentInfor2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvThinkFor;

  private FragmentInfor2Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvThinkFor) {
    this.rootView = rootView;
    this.rvThinkFor = rvThinkFor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfor2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards. Passing
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_infor2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfor2Binding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out while id still names the view that was not found.
    missingId: {
      id = R.id.rv_think_for;
      RecyclerView rvThinkFor = ViewBindings.findChildViewById(rootView, id);
      if (rvThinkFor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new FragmentInfor2Binding((FrameLayout) rootView, rvThinkFor);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
