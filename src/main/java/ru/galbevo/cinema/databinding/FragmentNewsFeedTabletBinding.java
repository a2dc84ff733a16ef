/*
 * Binds the tablet news feed layout, whose root is a SwipeRefreshLayout, to typed view fields.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up six child
 * views by id and, if any is absent, fails with that view's resource name. The resulting object
 * only holds view references and keeps no other state.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.customScrollControls.SavedPositionRecyclerView;

public final class FragmentNewsFeedTabletBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout containerFeedTablet;

  @NonNull
  public final RecyclerView feedRecyclerView;

  @NonNull
  public final View leftGradientView;

  @NonNull
  public final ProgressBar newsFeedProgressBar;

  @NonNull
  public final SavedPositionRecyclerView newsRecyclerView;

  @NonNull
  public final View rightGradientView;

  /**
   * Same object as rootView, because bind casts the root into both fields.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentNewsFeedTabletBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout containerFeedTablet, @NonNull RecyclerView feedRecyclerView,
      @NonNull View leftGradientView, @NonNull ProgressBar newsFeedProgressBar,
      @NonNull SavedPositionRecyclerView newsRecyclerView, @NonNull View rightGradientView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.containerFeedTablet = containerFeedTablet;
    this.feedRecyclerView = feedRecyclerView;
    this.leftGradientView = leftGradientView;
    this.newsFeedProgressBar = newsFeedProgressBar;
    this.newsRecyclerView = newsRecyclerView;
    this.rightGradientView = rightGradientView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsFeedTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsFeedTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when attaching is requested, so the parent only
    // supplies layout params; with attachToParent true the parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_news_feed_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsFeedTabletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The block ends normally only through the return. Each failed lookup breaks out with id still
    // set to that lookup's id for the error below: if only feedRecyclerView is absent, id holds
    // R.id.feedRecyclerView when the throw runs.
    missingId: {
      id = R.id.container_feed_tablet;
      FrameLayout containerFeedTablet = ViewBindings.findChildViewById(rootView, id);
      if (containerFeedTablet == null) {
        break missingId;
      }

      id = R.id.feedRecyclerView;
      RecyclerView feedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedRecyclerView == null) {
        break missingId;
      }

      id = R.id.leftGradientView;
      View leftGradientView = ViewBindings.findChildViewById(rootView, id);
      if (leftGradientView == null) {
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

      id = R.id.rightGradientView;
      View rightGradientView = ViewBindings.findChildViewById(rootView, id);
      if (rightGradientView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException rather than the missing-view error.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentNewsFeedTabletBinding((SwipeRefreshLayout) rootView, containerFeedTablet,
          feedRecyclerView, leftGradientView, newsFeedProgressBar, newsRecyclerView,
          rightGradientView, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
