/*
 * Wraps the fragment_search_item layout as a list view and a not-found label held under typed
 * fields. The inflate overloads build the layout and pass its root to bind, which needs both
 * children to exist. The first one missing ends the lookup, and bind throws, naming that view's
 * resource.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class FragmentSearchItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView searchItemRecyclerView;

  @NonNull
  public final TextView searchTextNotFound;

  private FragmentSearchItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView searchItemRecyclerView, @NonNull TextView searchTextNotFound) {
    this.rootView = rootView;
    this.searchItemRecyclerView = searchItemRecyclerView;
    this.searchTextNotFound = searchTextNotFound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root, then attaches it
    // by hand below when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the error below.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both views are missing the error names
      // searchItemRecyclerView.
      id = R.id.searchItemRecyclerView;
      RecyclerView searchItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchTextNotFound;
      TextView searchTextNotFound = ViewBindings.findChildViewById(rootView, id);
      if (searchTextNotFound == null) {
        break missingId;
      }

      // The root is cast without a check. A root of another type throws ClassCastException at this
      // point, after both lookups have succeeded.
      return new FragmentSearchItemBinding((FrameLayout) rootView, searchItemRecyclerView,
          searchTextNotFound);
    }
    // The id variable still holds the ID of the lookup that broke out, which makes the message
    // name that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
