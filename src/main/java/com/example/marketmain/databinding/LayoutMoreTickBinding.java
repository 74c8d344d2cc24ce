package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class LayoutMoreTickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMoreLook;

  private LayoutMoreTickBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMoreLook) {
    this.rootView = rootView;
    this.tvMoreLook = tvMoreLook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreTickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreTickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params are built from it; attaching is done by addView
    // below, and bind gets the same root either way.
    View root = inflater.inflate(R.layout.layout_more_tick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreTickBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // With one lookup, the labeled block has a single exit by break, so the throw can only ever
    // name tv_more_look.
    missingId: {
      id = R.id.tv_more_look;
      TextView tvMoreLook = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLook == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a non-LinearLayout root that does contain the child
      // fails with ClassCastException.
      return new LayoutMoreTickBinding((LinearLayout) rootView, tvMoreLook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
