/*
 * Binds the fragment_feed layout, exposing its ConstraintLayout root and one RecyclerView found by
 * the recyclerView ID; inflate builds the tree and hands it to bind.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.tablet.R;

public final class FragmentFeedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  private FragmentFeedBinding(ConstraintLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFeedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFeedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFeedBinding bind(View rootView) {
    int id;
    // There is only one lookup, so leaving this block can only mean recyclerView was missing. The
    // code after the block builds the error message from that ID.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentFeedBinding((ConstraintLayout) rootView, recyclerView);
    }
    // getResourceName gives the package-qualified resource name, so the message reads "Missing
    // required view with ID:" followed by the full name of recyclerView's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
