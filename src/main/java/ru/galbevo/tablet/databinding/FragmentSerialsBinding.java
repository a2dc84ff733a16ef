/*
 * Looks up the views of the fragment_serials layout by id and keeps them in final fields, with the
 * ConstraintLayout root available through getRoot. Both inflate overloads inflate without
 * attaching, add the root to the parent themselves when asked, and then call bind. bind is also
 * the entry point for a view that is already inflated. It checks the required views one at a time
 * and throws at the first one that is absent. searchTitle and shuffleTitle are looked up without
 * any check and may be null.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.tablet.R;

public final class FragmentSerialsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clearFiltersLayout;

  @NonNull
  public final LinearLayout filtersNotFoundLayout;

  @NonNull
  public final LinearLayout genreNotFoundLayout;

  @NonNull
  public final AppCompatTextView genreNotFoundTextView;

  @NonNull
  public final AppCompatTextView genreTextView;

  @NonNull
  public final LinearLayout genresSelectorLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchButton;

  /**
   * May be null, because bind stores whatever the lookup returns without failing; check it before
   * use.
   */
  @Nullable
  public final TextView searchTitle;

  @NonNull
  public final ImageView shuffleButton;

  /**
   * Follows the same rule as searchTitle: it may be null, so check it before use.
   */
  @Nullable
  public final TextView shuffleTitle;

  @NonNull
  public final LinearLayout subtitlesNotFoundLayout;

  @NonNull
  public final LinearLayout subtitlesSelectorLayout;

  @NonNull
  public final AppCompatTextView subtitlesTextView;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private FragmentSerialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clearFiltersLayout, @NonNull LinearLayout filtersNotFoundLayout,
      @NonNull LinearLayout genreNotFoundLayout, @NonNull AppCompatTextView genreNotFoundTextView,
      @NonNull AppCompatTextView genreTextView, @NonNull LinearLayout genresSelectorLayout,
      @NonNull ImageView logoImage, @NonNull RecyclerView recyclerView,
      @NonNull ImageView searchButton, @Nullable TextView searchTitle,
      @NonNull ImageView shuffleButton, @Nullable TextView shuffleTitle,
      @NonNull LinearLayout subtitlesNotFoundLayout,
      @NonNull LinearLayout subtitlesSelectorLayout,
      @NonNull AppCompatTextView subtitlesTextView) {
    this.rootView = rootView;
    this.clearFiltersLayout = clearFiltersLayout;
    this.filtersNotFoundLayout = filtersNotFoundLayout;
    this.genreNotFoundLayout = genreNotFoundLayout;
    this.genreNotFoundTextView = genreNotFoundTextView;
    this.genreTextView = genreTextView;
    this.genresSelectorLayout = genresSelectorLayout;
    this.logoImage = logoImage;
    this.recyclerView = recyclerView;
    this.searchButton = searchButton;
    this.searchTitle = searchTitle;
    this.shuffleButton = shuffleButton;
    this.shuffleTitle = shuffleTitle;
    this.subtitlesNotFoundLayout = subtitlesNotFoundLayout;
    this.subtitlesSelectorLayout = subtitlesSelectorLayout;
    this.subtitlesTextView = subtitlesTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSerialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSerialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the layout root, and bind needs the root. The parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_serials, parent, false);
    // attachToParent set to true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSerialsBinding bind(@NonNull View rootView) {
    // Each required lookup writes its id into id before searching. When a lookup returns null,
    // break missingId leaves the block with id naming exactly that view, and the remaining lookups
    // are skipped.
    int id;
    missingId: {
      id = R.id.clearFiltersLayout;
      LinearLayout clearFiltersLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersLayout == null) {
        break missingId;
      }

      id = R.id.filtersNotFoundLayout;
      LinearLayout filtersNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersNotFoundLayout == null) {
        break missingId;
      }

      id = R.id.genreNotFoundLayout;
      LinearLayout genreNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (genreNotFoundLayout == null) {
        break missingId;
      }

      id = R.id.genreNotFoundTextView;
      AppCompatTextView genreNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (genreNotFoundTextView == null) {
        break missingId;
      }

      id = R.id.genreTextView;
      AppCompatTextView genreTextView = ViewBindings.findChildViewById(rootView, id);
      if (genreTextView == null) {
        break missingId;
      }

      id = R.id.genresSelectorLayout;
      LinearLayout genresSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (genresSelectorLayout == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      TextView searchTitle = ViewBindings.findChildViewById(rootView, R.id.searchTitle);

      id = R.id.shuffleButton;
      ImageView shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      TextView shuffleTitle = ViewBindings.findChildViewById(rootView, R.id.shuffleTitle);

      id = R.id.subtitlesNotFoundLayout;
      LinearLayout subtitlesNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesNotFoundLayout == null) {
        break missingId;
      }

      id = R.id.subtitlesSelectorLayout;
      LinearLayout subtitlesSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesSelectorLayout == null) {
        break missingId;
      }

      id = R.id.subtitlesTextView;
      AppCompatTextView subtitlesTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when every id was found.
      return new FragmentSerialsBinding((ConstraintLayout) rootView, clearFiltersLayout,
          filtersNotFoundLayout, genreNotFoundLayout, genreNotFoundTextView, genreTextView,
          genresSelectorLayout, logoImage, recyclerView, searchButton, searchTitle, shuffleButton,
          shuffleTitle, subtitlesNotFoundLayout, subtitlesSelectorLayout, subtitlesTextView);
    }
    // Reached only through break missingId. getResourceName turns the failing id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning a binding that has a null required field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
