/*
 * Butter Knife binder for FeedFragment. bind finds the recycler view, swipe-refresh layout and
 * blur view by id in the source, casts each to its field type and stores it on the fragment;
 * unbind sets the same three fields back to null. The string passed with each id names the target
 * field and appears in the error Butter Knife raises when that view is absent or of the wrong
 * type.
 */
package ru.galbevo.cinema.newsfeed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import eightbitlab.com.blurview.BlurView;

import ru.galbevo.cinema.R;

public class FeedFragment$$ViewBinder<T extends ru.galbevo.cinema.newsfeed.FeedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newsfeedRecyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.newsfeedRecyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.blurBackground, "field 'blurBackground'");
    target.blurBackground = (BlurView) finder.castView(view, R.id.blurBackground, "field 'blurBackground'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.blurBackground = null;
  }
}
