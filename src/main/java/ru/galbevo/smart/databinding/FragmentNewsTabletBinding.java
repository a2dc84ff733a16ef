/*
 * Binds the fragment_news_tablet layout to typed references for its feed container, progress bar
 * and position-saving recycler. The SwipeRefreshLayout root is exposed both through getRoot and as
 * a field. inflate builds the tree and passes it to bind, which checks each required child in turn
 * and throws a NullPointerException naming the first ID it cannot find.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.customScrollControls.SavedPositionRecyclerView;

/**
 * All references are final and set only by the private constructor, so instances come only from
 * bind.
 */
public final class FragmentNewsTabletBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout containerFeedTablet;

  @NonNull
  public final ProgressBar newsFeedProgressBar;

  @NonNull
  public final SavedPositionRecyclerView newsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentNewsTabletBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout containerFeedTablet, @NonNull ProgressBar newsFeedProgressBar,
      @NonNull SavedPositionRecyclerView newsRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.containerFeedTablet = containerFeedTablet;
    this.newsFeedProgressBar = newsFeedProgressBar;
    this.newsRecyclerView = newsRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; attaching by hand afterwards keeps the
    // returned root as the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsTabletBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the ID of the missing view; if
    // two views are absent, the one checked first is named.
    missingId: {
      id = R.id.container_feed_tablet;
      FrameLayout containerFeedTablet = ViewBindings.findChildViewById(rootView, id);
      if (containerFeedTablet == null) {
        break missingId;
      }

      id = R.id.newsFeedProgressBar;
      ProgressBar newsFeedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedProgressBar == null) {
        break missingId;
      }

      id = R.id.newsRecyclerView;
      SavedPositionRecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException instead of the missing-ID message.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentNewsTabletBinding((SwipeRefreshLayout) rootView, containerFeedTablet,
          newsFeedProgressBar, newsRecyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
