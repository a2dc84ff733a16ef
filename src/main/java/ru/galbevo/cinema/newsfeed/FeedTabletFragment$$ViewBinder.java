/*
 * Binds FeedTabletFragment's six view fields to views found by id in its layout and hooks the two
 * gradient views' clicks to the fragment's handlers. unbind clears those fields again.
 */
package ru.galbevo.cinema.newsfeed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class FeedTabletFragment$$ViewBinder<T extends ru.galbevo.cinema.newsfeed.FeedTabletFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView throws if the id is missing, and the description string names the field
		// in that error. castView then checks that the found view has the declared type.
		target.newsRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source,
				R.id.newsRecyclerView, "field 'newsRecyclerView'"), R.id.newsRecyclerView, "field 'newsRecyclerView'");
		target.feedRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source,
				R.id.feedRecyclerView, "field 'feedRecyclerView'"), R.id.feedRecyclerView, "field 'feedRecyclerView'");
		target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source,
				R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout,
				"field 'swipeRefreshLayout'");
		target.leftGradientView = (View) finder.findRequiredView(source, R.id.leftGradientView,
				"field 'leftGradientView' and method 'onClickLeftGradientView'");
		// DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on a gradient
		// starts its animation only once.
		target.leftGradientView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClickLeftGradientView();
			}
		});
		target.rightGradientView = (View) finder.findRequiredView(source, R.id.rightGradientView,
				"field 'rightGradientView' and method 'onClickRightGradientFrameLayout'");
		target.rightGradientView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClickRightGradientFrameLayout();
			}
		});
		target.newsFeedProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source,
				R.id.newsFeedProgressBar, "field 'newsFeedProgressBar'"), R.id.newsFeedProgressBar,
				"field 'newsFeedProgressBar'");
	}

	@Override
	public void unbind(T target) {
		// Only the six fields are cleared. The click listeners set in bind stay on the old views.
		target.newsRecyclerView = null;
		target.feedRecyclerView = null;
		target.swipeRefreshLayout = null;
		target.leftGradientView = null;
		target.rightGradientView = null;
		target.newsFeedProgressBar = null;
	}
}
