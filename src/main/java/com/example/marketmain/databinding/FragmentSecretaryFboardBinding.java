/*
 * Binds the fragment_secretary_fboard layout, a FrameLayout root with one required RecyclerView.
 * bind throws a NullPointerException naming rv_secreatary_fboard if that list is missing.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class FragmentSecretaryFboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSecreataryFboard;

  private FragmentSecretaryFboardBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSecreataryFboard) {
    this.rootView = rootView;
    this.rvSecreataryFboard = rvSecreataryFboard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecretaryFboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created without layout parameters from any container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecretaryFboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_secretary_fboard, parent, false);
    // The add happens here instead of inside the inflater so that bind always receives the
    // layout's own root. Passing true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecretaryFboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_secreatary_fboard;
      RecyclerView rvSecreataryFboard = ViewBindings.findChildViewById(rootView, id);
      if (rvSecreataryFboard == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. The recycler is looked up anywhere below the root,
      // not only among its direct children.
      return new FragmentSecretaryFboardBinding((FrameLayout) rootView, rvSecreataryFboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
