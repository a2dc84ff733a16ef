/*
 * Binds the fragment_news_feed_list layout, whose root must be a SwipeRefreshLayout, to typed
 * fields for a BlurView, a FrameLayout and a RecyclerView under it. inflate builds the tree and
 * passes it to bind, which fetches the three children by id in order. If one is missing, bind
 * throws a NullPointerException naming the first absent id.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import ru.galbevo.cinema.R;

public final class FragmentNewsFeedListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final BlurView blurBackground;

  @NonNull
  public final FrameLayout mainWrapView;

  @NonNull
  public final RecyclerView newsfeedRecyclerView;

  /**
   * Same object as rootView, because bind passes the root itself for both arguments.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentNewsFeedListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BlurView blurBackground, @NonNull FrameLayout mainWrapView,
      @NonNull RecyclerView newsfeedRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.blurBackground = blurBackground;
    this.mainWrapView = mainWrapView;
    this.newsfeedRecyclerView = newsfeedRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the real root is returned, then calls addView when asked. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news_feed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsFeedListBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.blurBackground;
      BlurView blurBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurBackground == null) {
        break missingId;
      }

      // The field mainWrapView comes from the id main_wrap_view, so search layouts for the
      // underscored name.
      id = R.id.main_wrap_view;
      FrameLayout mainWrapView = ViewBindings.findChildViewById(rootView, id);
      if (mainWrapView == null) {
        break missingId;
      }

      id = R.id.newsfeedRecyclerView;
      RecyclerView newsfeedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedRecyclerView == null) {
        break missingId;
      }

      // No lookup is needed here because this view is the root. A root that is not a
      // SwipeRefreshLayout throws ClassCastException here, after all three children were found.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentNewsFeedListBinding((SwipeRefreshLayout) rootView, blurBackground,
          mainWrapView, newsfeedRecyclerView, swipeRefreshLayout);
    }
    // Reached only after a break, when id holds blurBackground, main_wrap_view or
    // newsfeedRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
