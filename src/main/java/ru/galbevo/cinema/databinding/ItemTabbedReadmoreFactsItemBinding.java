/*
 * Inflates the item_tabbed_readmore_facts_item layout and keeps its FrameLayout root and one text
 * view. The inflate overloads create the view and pass it to bind. bind requires that text view to
 * be present below the root, and a root of any other type than FrameLayout fails at the cast.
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

public final class ItemTabbedReadmoreFactsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabbedItemReadMoreText;

  private ItemTabbedReadmoreFactsItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tabbedItemReadMoreText) {
    this.rootView = rootView;
    this.tabbedItemReadMoreText = tabbedItemReadMoreText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabbedReadmoreFactsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabbedReadmoreFactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the item its layout params while still
    // returning the item view; the optional addView throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.item_tabbed_readmore_facts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabbedReadmoreFactsItemBinding bind(@NonNull View rootView) {
    // The only required child; a null here means the layout lacks this ID, and the next lines turn
    // it into a NullPointerException.
    TextView tabbedItemReadMoreText = ViewBindings.findChildViewById(rootView, R.id.tabbedItemReadMoreText);
    if (tabbedItemReadMoreText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tabbedItemReadMoreText);
      // The resource name, not the numeric ID, goes into the message so the missing view can be
      // identified.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTabbedReadmoreFactsItemBinding((FrameLayout) rootView, tabbedItemReadMoreText);
  }
}
