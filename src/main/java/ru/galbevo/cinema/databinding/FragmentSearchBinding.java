/*
 * Gives typed access to the views of the fragment_search layout, so callers avoid repeated
 * lookups. Both inflate overloads build the layout and pass its root to bind, which finds each
 * required child by ID and stores the results in a new instance; bind also works on a root
 * inflated elsewhere. References are set once in the private constructor and never change, so the
 * binding shows the views that existed when bind ran.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child with this
   * ID.
   */
  @NonNull
  public final FrameLayout containerSearchTablet;

  @NonNull
  public final Button newSearch;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final TextView searchTextNotFound;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerSearchTablet, @NonNull Button newSearch,
      @NonNull FrameLayout searchContainer, @NonNull TextView searchTextNotFound,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.containerSearchTablet = containerSearchTablet;
    this.newSearch = newSearch;
    this.searchContainer = searchContainer;
    this.searchTextNotFound = searchTextNotFound;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here with a non-null parent still lets the parent supply layout params, and
    // the call returns the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because the null parent from the
      // one-argument overload would fail here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the error below.
    int id;
    missingId: {
      // The root is cast instead of looked up, so a root that is not a FrameLayout throws
      // ClassCastException, not the missing-view error.
      FrameLayout containerSearchTablet = (FrameLayout) rootView;

      // Lookups run in this order and stop at the first miss. If both newSearch and
      // searchContainer are absent, only newSearch's ID is reported.
      id = R.id.newSearch;
      Button newSearch = ViewBindings.findChildViewById(rootView, id);
      if (newSearch == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchTextNotFound;
      TextView searchTextNotFound = ViewBindings.findChildViewById(rootView, id);
      if (searchTextNotFound == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentSearchBinding((FrameLayout) rootView, containerSearchTablet, newSearch,
          searchContainer, searchTextNotFound, swipeRefreshLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
