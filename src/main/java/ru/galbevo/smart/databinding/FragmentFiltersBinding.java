/*
 * Binds the five required views of a fragment_filters layout: a floating action button, a rating
 * bar, a scroll view, and the genre and year tables. The inflate overloads inflate the layout and
 * hand the root to bind. bind resolves the views in a fixed order and fails on the first one it
 * cannot find. The root must be a FrameLayout.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ObservableScrollView;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.CustomGenresTableView;
import ru.galbevo.smart.views.CustomYearsTableView;

public final class FragmentFiltersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton filterButton;

  @NonNull
  public final RatingBar filterRatingBar;

  @NonNull
  public final ObservableScrollView filterScrollview;

  @NonNull
  public final CustomGenresTableView tableGenre;

  @NonNull
  public final CustomYearsTableView tableYear;

  /**
   * Private, so only bind builds instances, once all five views are found.
   */
  private FragmentFiltersBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton filterButton, @NonNull RatingBar filterRatingBar,
      @NonNull ObservableScrollView filterScrollview, @NonNull CustomGenresTableView tableGenre,
      @NonNull CustomYearsTableView tableYear) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.filterRatingBar = filterRatingBar;
    this.filterScrollview = filterScrollview;
    this.tableGenre = tableGenre;
    this.tableYear = tableYear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching is done separately. attachToParent set to
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    // Each lookup sets id first, so a break carries the id of the first missing view; later views
    // are not searched.
    missingId: {
      id = R.id.filterButton;
      FloatingActionButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_rating_bar;
      RatingBar filterRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (filterRatingBar == null) {
        break missingId;
      }

      id = R.id.filter_scrollview;
      ObservableScrollView filterScrollview = ViewBindings.findChildViewById(rootView, id);
      if (filterScrollview == null) {
        break missingId;
      }

      id = R.id.table_genre;
      CustomGenresTableView tableGenre = ViewBindings.findChildViewById(rootView, id);
      if (tableGenre == null) {
        break missingId;
      }

      id = R.id.table_year;
      CustomYearsTableView tableYear = ViewBindings.findChildViewById(rootView, id);
      if (tableYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentFiltersBinding((FrameLayout) rootView, filterButton, filterRatingBar,
          filterScrollview, tableGenre, tableYear);
    }
    // Reports the missing view by its full resource name, resolved from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
