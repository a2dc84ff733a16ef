/*
 * Binds fragment_news_feed_list to typed view references in the same way. inflate builds the tree
 * from that layout and optionally adds it to a parent. bind then finds three children by id in
 * order (blur background, wrap frame, recycler view) and throws a NullPointerException naming the
 * first missing id. The root itself must be a SwipeRefreshLayout; it serves both as getRoot() and
 * as the swipeRefreshLayout field.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;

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
   * This is the same object as rootView, exposed publicly; it is not looked up by id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentNewsFeedListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BlurView blurBackground, @NonNull FrameLayout mainWrapView,
      @NonNull RecyclerView newsfeedRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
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
    // The parent is used only for layout parameters. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_news_feed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsFeedListBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.blurBackground;
      BlurView blurBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurBackground == null) {
        break missingId;
      }

      // The layout id is main_wrap_view while the field is mainWrapView, so an error message for
      // it shows the underscore form.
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

      // The root is cast rather than looked up. A root of another type throws ClassCastException
      // here, and only after the three children were found.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentNewsFeedListBinding((SwipeRefreshLayout) rootView, blurBackground,
          mainWrapView, newsfeedRecyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
