/*
 * Binds the fragment_news_feed_tablet layout to typed view references. inflate builds the view
 * tree and hands it to bind, which looks up each required child by ID and then builds the holder.
 * The root itself must be a SwipeRefreshLayout, and it is exposed both through getRoot and as the
 * swipeRefreshLayout field. Whether the caller inflates a new tree or binds one that already
 * exists, a missing child stops construction with a NullPointerException that names the absent ID.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.customScrollControls.SavedPositionRecyclerView;

/**
 * Holds one final reference per view, all set once by the private constructor, so instances come
 * only from bind.
 */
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
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsFeedTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and attaching is done by hand afterwards, so
    // bind receives the layout's own root rather than the parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news_feed_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsFeedTabletBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labelled block
    // leaves id on the first view that was not found; the order of these checks decides which ID
    // gets reported.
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

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException instead of the missing-ID error.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentNewsFeedTabletBinding((SwipeRefreshLayout) rootView, containerFeedTablet,
          feedRecyclerView, leftGradientView, newsFeedProgressBar, newsRecyclerView,
          rightGradientView, swipeRefreshLayout);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
