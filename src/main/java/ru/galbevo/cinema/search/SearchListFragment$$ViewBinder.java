/*
 * Connects a SearchListFragment to its inflated layout. bind looks up each required view by id,
 * casts it to the type of the target field and stores it, then attaches a debounced click listener
 * that forwards taps on the clear button to the fragment. unbind clears the same seven field
 * references, so the fields are usable only between bind and unbind.
 */
package ru.galbevo.cinema.search;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.CustomGroupTableView;

public class SearchListFragment$$ViewBinder<T extends SearchListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id fails during bind, and the quoted text names the
    // field or method in that failure.
    view = finder.findRequiredView(source, R.id.list_search_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list_search_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.list_search_table, "field 'listSearchTable'");
    target.listSearchTable = finder.castView(view, R.id.list_search_table, "field 'listSearchTable'");
    view = finder.findRequiredView(source, R.id.list_search_scrollview, "field 'listSearchScrollView'");
    target.listSearchScrollView = finder.castView(view, R.id.list_search_scrollview, "field 'listSearchScrollView'");
    view = finder.findRequiredView(source, R.id.searchNotFound, "field 'searchNotFound'");
    // searchNotFound is declared as a plain View, so it is stored without a castView step.
    target.searchNotFound = view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.searchEditText, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.clearSearchButton, "method 'clearSearchButton'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has been
    // dispatched, so a quick double tap clears the search once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clearSearchButton(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared; the clear button keeps its listener, which still
    // holds the target.
    target.mRecyclerView = null;
    target.listSearchTable = null;
    target.listSearchScrollView = null;
    target.searchNotFound = null;
    target.swipeRefreshLayout = null;
    target.toolbar = null;
    target.searchEditText = null;
  }
}
