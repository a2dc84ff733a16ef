/*
 * Wraps the item_filter layout. inflate builds the tree and passes its root to bind. bind finds
 * the two required children by id and returns them in one holder, or throws naming the first id it
 * could not find.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is looked up by id rather than taken from the root, so it is a different view from
   * the LinearLayout that getRoot() returns.
   */
  @NonNull
  public final LinearLayout filterLayoutView;

  @NonNull
  public final TextView filterText;

  private ItemFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filterLayoutView,
      @NonNull TextView filterText) {
    this.rootView = rootView;
    this.filterLayoutView = filterLayoutView;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout's root, which bind expects.
    // Attaching, when asked for, is done by hand afterwards, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported.
    int id;
    missingId: {
      // Lookups run in order. If filter_layout_view is absent, id keeps its value and filter_text
      // is never searched.
      id = R.id.filter_layout_view;
      LinearLayout filterLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutView == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new ItemFilterBinding((LinearLayout) rootView, filterLayoutView, filterText);
    }
    // The message is built from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
