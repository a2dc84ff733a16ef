/*
 * Binds item_tabbed_fragment_readmore_header, a FrameLayout root with a single required text view.
 * inflate builds the tree and bind finds the text view by id, throwing a NullPointerException with
 * its resource name if the layout lacks it.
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
    // parent is passed only for layout parameters; with attachToParent true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_tabbed_fragment_readmore_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabbedFragmentReadmoreHeaderBinding bind(@NonNull View rootView) {
      int id;
      // With one lookup the labeled block still routes a miss to the shared error path below.
      missingId: {
        id = R.id.itemTabbedReadMoreHeaderText;
        TextView itemTabbedReadMoreHeaderText = ViewBindings.findChildViewById(rootView, id);
        if (itemTabbedReadMoreHeaderText == null) {
          break missingId;
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        return new ItemTabbedFragmentReadmoreHeaderBinding((FrameLayout) rootView,
            itemTabbedReadMoreHeaderText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
