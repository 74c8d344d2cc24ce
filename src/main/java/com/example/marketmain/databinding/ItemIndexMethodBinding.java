/*
 * Binds the item_index_method layout, a LinearLayout root holding an RCTextView and three
 * TextViews, to public final fields. Instances come only from bind, which either inflate overload
 * reaches and which can also be called on an already inflated root. bind resolves every child by
 * ID once and throws naming the first one missing.
 */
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
import com.rentetia.lib.util.roundcorners.RCTextView;

public final class ItemIndexMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The tv_count view must be an RCTextView or a subclass; otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RCTextView tvCount;

  @NonNull
  public final TextView tvIndexDeputy;

  @NonNull
  public final TextView tvIndexMain;

  @NonNull
  public final TextView tvName;

  private ItemIndexMethodBinding(@NonNull LinearLayout rootView, @NonNull RCTextView tvCount,
      @NonNull TextView tvIndexDeputy, @NonNull TextView tvIndexMain, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvIndexDeputy = tvIndexDeputy;
    this.tvIndexMain = tvIndexMain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item root, while passing parent still lets its
    // layout_ attributes turn into matching LayoutParams.
    View root = inflater.inflate(R.layout.item_index_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set. If tv_index_main is missing, tv_name is never
    // searched and the message names tv_index_main.
    missingId: {
      id = R.id.tv_count;
      RCTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_index_deputy;
      TextView tvIndexDeputy = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexDeputy == null) {
        break missingId;
      }

      id = R.id.tv_index_main;
      TextView tvIndexMain = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexMain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemIndexMethodBinding((LinearLayout) rootView, tvCount, tvIndexDeputy,
          tvIndexMain, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
