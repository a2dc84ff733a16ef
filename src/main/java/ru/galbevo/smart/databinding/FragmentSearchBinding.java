/*
 * Binds the fragment_search layout, a FrameLayout root holding a search container, a
 * swipe-to-refresh layout, a not-found message and a new-search button. bind differs from the
 * sibling bindings in one field. containerSearchTablet is not looked up by id but is the root view
 * itself, so it and getRoot() return the same object. A missing child still throws with the first
 * missing id's resource name.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind() sets it by casting the root, not by an id lookup, so it has no
   * missing-id check.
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
    // parent supplies layout params only. Attaching is a separate addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Casting the root first means a root that is not a FrameLayout fails with ClassCastException
    // before any child is checked.
    missingId: {
      // The root view itself is the tablet search container.
      FrameLayout containerSearchTablet = (FrameLayout) rootView;

      // id is assigned before every break, which Java's definite-assignment rule requires for the
      // error path below to compile.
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
      // Checked last: the message names swipeRefreshLayout only when the three earlier children
      // all exist.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the root and once as
      // containerSearchTablet.
      return new FragmentSearchBinding((FrameLayout) rootView, containerSearchTablet, newSearch,
          searchContainer, searchTextNotFound, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
