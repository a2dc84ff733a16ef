/*
 * Binds item_tabbed_readmore_facts_item, a FrameLayout root wrapping one text view. inflate builds
 * the tree and hands it to bind, which requires the text view by id and throws a
 * NullPointerException naming its resource when it is absent.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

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
    // parent supplies layout parameters only; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tabbed_readmore_facts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabbedReadmoreFactsItemBinding bind(@NonNull View rootView) {
      int id;
      // id is set before the lookup so the error path can name the view that was not found.
      missingId: {
        id = R.id.tabbedItemReadMoreText;
        TextView tabbedItemReadMoreText = ViewBindings.findChildViewById(rootView, id);
        if (tabbedItemReadMoreText == null) {
          break missingId;
        }

        // The root must be a FrameLayout or this cast throws ClassCastException.
        return new ItemTabbedReadmoreFactsItemBinding((FrameLayout) rootView,
            tabbedItemReadMoreText);
      }
      // getResourceName gives the full name of the id for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
