/*
 * Inflates the item_tabbed_fragment_readmore_header layout and keeps its FrameLayout root and the
 * header text view. The inflate overloads build the view and hand it to bind, which looks up the
 * single required child and throws if it is absent. With one child there is no labelled block; the
 * ID is simply repeated in the error path.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class ItemTabbedFragmentReadmoreHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemTabbedReadMoreHeaderText;

  private ItemTabbedFragmentReadmoreHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemTabbedReadMoreHeaderText) {
    this.rootView = rootView;
    this.itemTabbedReadMoreHeaderText = itemTabbedReadMoreHeaderText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabbedFragmentReadmoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabbedFragmentReadmoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attachToRoot stays false so the item view, not the
    // parent, reaches bind. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tabbed_fragment_readmore_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabbedFragmentReadmoreHeaderBinding bind(@NonNull View rootView) {
    // The only required child; if this lookup returns null, no binding is created.
    TextView itemTabbedReadMoreHeaderText = ViewBindings.findChildViewById(rootView, R.id.itemTabbedReadMoreHeaderText);
    if (itemTabbedReadMoreHeaderText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.itemTabbedReadMoreHeaderText);
      // The message carries the resource name of the missing view, turned from its numeric ID by
      // the lines above.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout only after the child is found, so a root of another type
    // throws ClassCastException here.
    return new ItemTabbedFragmentReadmoreHeaderBinding((FrameLayout) rootView,
        itemTabbedReadMoreHeaderText);
  }
}
