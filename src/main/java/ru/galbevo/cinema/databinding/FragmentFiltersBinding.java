/*
 * Inflates or wraps the fragment_filters layout, holding a FrameLayout root and five required
 * children: a floating action button and a scroll view from the com.melnykov.fab library, a
 * RatingBar, and two custom table views. bind resolves each child by id beneath the root in field
 * order. It throws a NullPointerException with the resource name of the first id it cannot find,
 * so every field of a returned instance is non-null.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.CustomGenresTableView;
import ru.galbevo.cinema.views.CustomYearsTableView;

public final class FragmentFiltersBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to FrameLayout without checking.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton filterButton;

  @NonNull
  public final RatingBar filterRatingBar;

  /**
   * Typed as the library's ObservableScrollView, so the filter_scrollview view in the layout must
   * be that class or the cast in bind fails.
   */
  @NonNull
  public final ObservableScrollView filterScrollview;

  @NonNull
  public final CustomGenresTableView tableGenre;

  @NonNull
  public final CustomYearsTableView tableYear;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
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
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup stores its id and breaks out, and later lookups are skipped. For
    // example, without table_genre the button, rating bar and scroll view are found, then
    // table_genre fails and table_year is never looked up.
    missingId: {
      FloatingActionButton filterButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.filterButton);
      if (filterButton == null) {
        id = R.id.filterButton;
        break missingId;
      }

      RatingBar filterRatingBar = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.filter_rating_bar);
      if (filterRatingBar == null) {
        id = R.id.filter_rating_bar;
        break missingId;
      }

      ObservableScrollView filterScrollview = (ObservableScrollView) ViewBindings.findChildViewById(rootView, R.id.filter_scrollview);
      if (filterScrollview == null) {
        id = R.id.filter_scrollview;
        break missingId;
      }

      CustomGenresTableView tableGenre = (CustomGenresTableView) ViewBindings.findChildViewById(rootView, R.id.table_genre);
      if (tableGenre == null) {
        id = R.id.table_genre;
        break missingId;
      }

      CustomYearsTableView tableYear = (CustomYearsTableView) ViewBindings.findChildViewById(rootView, R.id.table_year);
      if (tableYear == null) {
        id = R.id.table_year;
        break missingId;
      }

      // Reached only when all five lookups have returned views.
      return new FragmentFiltersBinding((FrameLayout) rootView, filterButton, filterRatingBar,
          filterScrollview, tableGenre, tableYear);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
