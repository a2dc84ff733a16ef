/*
 * Binds the fragment_list_search layout to typed fields for a search screen. The inflate overloads
 * build the view tree and pass its root to bind. bind finds each of eleven required child views by
 * resource ID and fails with a NullPointerException naming the first one it cannot find. The
 * resulting object holds the root FrameLayout and the eleven children as final references that
 * stay fixed once it is built.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.CustomGroupTableView;
import ru.galbevo.smart.views.CustomTableView;

/**
 * The constructor is private, so instances come only from bind, and every public field has passed
 * bind's null check.
 */
@SuppressWarnings("unchecked")
public final class FragmentListSearchBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as FrameLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clearSearchButton;

  @NonNull
  public final CustomTableView emptySearchCategories;

  @NonNull
  public final RecyclerView listSearchRecyclerView;

  @NonNull
  public final NestedScrollView listSearchScrollview;

  @NonNull
  public final CustomGroupTableView listSearchTable;

  @NonNull
  public final FrameLayout loadBar;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final FrameLayout searchNotFound;

  @NonNull
  public final TextView searchNotFoundText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the references without checking them; bind has already rejected any null child before
   * calling here.
   */
  private FragmentListSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clearSearchButton, @NonNull CustomTableView emptySearchCategories,
      @NonNull RecyclerView listSearchRecyclerView, @NonNull NestedScrollView listSearchScrollview,
      @NonNull CustomGroupTableView listSearchTable, @NonNull FrameLayout loadBar,
      @NonNull EditText searchEditText, @NonNull FrameLayout searchNotFound,
      @NonNull TextView searchNotFoundText, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.emptySearchCategories = emptySearchCategories;
    this.listSearchRecyclerView = listSearchRecyclerView;
    this.listSearchScrollview = listSearchScrollview;
    this.listSearchTable = listSearchTable;
    this.loadBar = loadBar;
    this.searchEditText = searchEditText;
    this.searchNotFound = searchNotFound;
    this.searchNotFoundText = searchNotFoundText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent and return the root view itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_list_search, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so the returned object refers to the same views that now sit
    // in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentListSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block, skipping the return, and id still holds the ID
    // that failed; for example, if the load bar is absent, id equals R.id.load_bar and the message
    // names that ID.
    missingId: {
      id = R.id.clearSearchButton;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has the ID.
      FrameLayout clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.empty_search_categories;
      CustomTableView emptySearchCategories = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchCategories == null) {
        break missingId;
      }

      id = R.id.list_search_recycler_view;
      RecyclerView listSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.list_search_scrollview;
      NestedScrollView listSearchScrollview = ViewBindings.findChildViewById(rootView, id);
      if (listSearchScrollview == null) {
        break missingId;
      }

      id = R.id.list_search_table;
      CustomGroupTableView listSearchTable = ViewBindings.findChildViewById(rootView, id);
      if (listSearchTable == null) {
        break missingId;
      }

      id = R.id.load_bar;
      FrameLayout loadBar = ViewBindings.findChildViewById(rootView, id);
      if (loadBar == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchNotFound;
      FrameLayout searchNotFound = ViewBindings.findChildViewById(rootView, id);
      if (searchNotFound == null) {
        break missingId;
      }

      id = R.id.search_not_found_text;
      TextView searchNotFoundText = ViewBindings.findChildViewById(rootView, id);
      if (searchNotFoundText == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a FrameLayout.
      return new FragmentListSearchBinding((FrameLayout) rootView, clearSearchButton,
          emptySearchCategories, listSearchRecyclerView, listSearchScrollview, listSearchTable,
          loadBar, searchEditText, searchNotFound, searchNotFoundText, swipeRefreshLayout, toolbar);
    }
    // getResourceName turns the numeric ID into its readable package:id/name form so the error
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
