/*
 * Looks up the three views that NewsTabletFragment marks with @Bind and assigns them to its fields
 * when ButterKnife.bind runs. findRequiredView fails when an id is missing from the layout, and
 * castView checks that the view has the expected type.
 */
package ru.galbevo.cinema.newsfeed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class NewsTabletFragment$$ViewBinder<T extends ru.galbevo.cinema.newsfeed.NewsTabletFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.newsRecyclerView, "field 'newsRecyclerView'");
    target.newsRecyclerView = (RecyclerView) finder.castView(view, R.id.newsRecyclerView, "field 'newsRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.newsFeedProgressBar, "field 'newsFeedProgressBar'");
    target.newsFeedProgressBar = (ProgressBar) finder.castView(view, R.id.newsFeedProgressBar, "field 'newsFeedProgressBar'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same three fields so the fragment keeps no references to the old views after
    // unbinding.
    target.newsRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.newsFeedProgressBar = null;
  }
}
