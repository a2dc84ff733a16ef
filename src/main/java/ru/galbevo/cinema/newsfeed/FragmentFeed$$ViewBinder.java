/*
 * Connects the fragment's RecyclerView and SwipeRefreshLayout fields to views looked up by id in
 * the inflated layout, with findRequiredView failing with the quoted field name if a view is
 * absent, and clears both again on unbind.
 */
package ru.galbevo.cinema.newsfeed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class FragmentFeed$$ViewBinder<T extends FragmentFeed> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newsfeedRecyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.newsfeedRecyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  /**
   * Nulling both fields is what lets FragmentFeed's request callbacks detect a destroyed view with
   * a null check.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
