/*
 * Wraps the item_profile_menu layout, a LinearLayout root holding an ImageView and a TextView, as
 * a binding with two typed fields. inflate builds the tree and passes it to bind. bind finds both
 * children by ID and throws, naming the first one absent. bind can also be called on a tree
 * inflated elsewhere.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;

public final class ItemProfileMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIconImageView;

  @NonNull
  public final TextView itemTitleTextView;

  private ItemProfileMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemIconImageView, @NonNull TextView itemTitleTextView) {
    this.rootView = rootView;
    this.itemIconImageView = itemIconImageView;
    this.itemTitleTextView = itemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. When attachToParent is true it is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileMenuBinding bind(@NonNull View rootView) {
    // Binds each required child view; the first missing one fails with its resource name.
    int id;
    missingId: {
      id = R.id.itemIconImageView;
      ImageView itemIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemIconImageView == null) {
        break missingId;
      }

      id = R.id.itemTitleTextView;
      TextView itemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTextView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-ID error.
      return new ItemProfileMenuBinding((LinearLayout) rootView, itemIconImageView,
          itemTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
