/*
 * Binds the tablet news layout, rooted at a SwipeRefreshLayout, to typed fields for its container,
 * progress bar and news list. inflate inflates without attaching and then binds. bind looks up
 * three children by id and throws with the resource name of the first one it cannot find. The root
 * is cast rather than looked up, and it also fills swipeRefreshLayout.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.customScrollControls.SavedPositionRecyclerView;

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
    // Inflates with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsTabletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Reaching the code after this block means a lookup failed, since success always returns
    // inside it. id still holds the failed lookup's id, for example R.id.newsRecyclerView if only
    // that list is absent.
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

      // A root of any other type throws ClassCastException here instead of the missing-view
      // message.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentNewsTabletBinding((SwipeRefreshLayout) rootView, containerFeedTablet,
          newsFeedProgressBar, newsRecyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
