/*
 * Connects the fragment's two layout-bound fields to views found in the inflated layout, and
 * clears them again on unbind.
 */
package ru.galbevo.cinema.search;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class SearchTabletFragment$$ViewBinder<T extends SearchTabletFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // When the id is missing, findRequiredView fails and uses this field description in its
    // message, so binding stops here.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.serialsFrameLayout, "field 'serialsFrameLayout'");
    target.serialsFrameLayout = finder.castView(view, R.id.serialsFrameLayout, "field 'serialsFrameLayout'");
  }

  @Override public void unbind(T target) {
    // Nulling both fields drops the fragment's references to the old view hierarchy.
    target.swipeRefreshLayout = null;
    target.serialsFrameLayout = null;
  }
}
