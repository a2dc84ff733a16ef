/*
 * Binds the search screen layout under a root ConstraintLayout: a search EditText and button, a
 * results RecyclerView, a recommendations LinearLayout with its own RecyclerView, a shuffle
 * button, a logo, a ScrollView and several text titles. inflate builds the tree and passes its
 * root to bind. bind looks up the eleven required views in field order and throws for the first
 * one that is missing, while the two titles marked Nullable are stored as found and callers must
 * test them before use.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.tablet.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView maybeLikeTitle;

  @NonNull
  public final TextView popularSearchingTitle;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView searchResultsRecyclerView;

  /**
   * bind stores this without a null check, unlike the views around it.
   */
  @Nullable
  public final TextView searchTitle;

  @NonNull
  public final LinearLayout serialRecommendationsLayout;

  @NonNull
  public final RecyclerView serialRecommendationsRecyclerView;

  @NonNull
  public final ImageView shuffleButton;

  /**
   * Set the same way as searchTitle; test it before use.
   */
  @Nullable
  public final TextView shuffleTitle;

  @NonNull
  public final TextView textView;

  /**
   * The two title parameters are the only nullable ones; bind guarantees the rest.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImage,
      @NonNull TextView maybeLikeTitle, @NonNull TextView popularSearchingTitle,
      @NonNull ScrollView scrollLayout, @NonNull ImageView searchButton,
      @NonNull EditText searchEditText, @NonNull RecyclerView searchResultsRecyclerView,
      @Nullable TextView searchTitle, @NonNull LinearLayout serialRecommendationsLayout,
      @NonNull RecyclerView serialRecommendationsRecyclerView, @NonNull ImageView shuffleButton,
      @Nullable TextView shuffleTitle, @NonNull TextView textView) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.maybeLikeTitle = maybeLikeTitle;
    this.popularSearchingTitle = popularSearchingTitle;
    this.scrollLayout = scrollLayout;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
    this.searchResultsRecyclerView = searchResultsRecyclerView;
    this.searchTitle = searchTitle;
    this.serialRecommendationsLayout = serialRecommendationsLayout;
    this.serialRecommendationsRecyclerView = serialRecommendationsRecyclerView;
    this.shuffleButton = shuffleButton;
    this.shuffleTitle = shuffleTitle;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps the returned root as the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    // searchTitle and shuffleTitle are optional and may be null.
    int id;
    missingId: {
      // logoImage is checked first, so it is the one reported when several required views are
      // missing.
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.maybeLikeTitle;
      TextView maybeLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (maybeLikeTitle == null) {
        break missingId;
      }

      id = R.id.popularSearchingTitle;
      TextView popularSearchingTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularSearchingTitle == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchResultsRecyclerView;
      RecyclerView searchResultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsRecyclerView == null) {
        break missingId;
      }

      // Passes the id directly instead of assigning id, so a missing search title neither breaks
      // out nor changes which id a later failure reports.
      TextView searchTitle = ViewBindings.findChildViewById(rootView, R.id.searchTitle);

      id = R.id.serialRecommendationsLayout;
      LinearLayout serialRecommendationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (serialRecommendationsLayout == null) {
        break missingId;
      }

      id = R.id.serialRecommendationsRecyclerView;
      RecyclerView serialRecommendationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serialRecommendationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.shuffleButton;
      ImageView shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      // Handled like searchTitle: a null result is kept and the lookup goes on to textView.
      TextView shuffleTitle = ViewBindings.findChildViewById(rootView, R.id.shuffleTitle);

      id = R.id.textView;
      // textView is the last required view; if it alone is missing, the message names
      // R.id.textView.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both optional titles are passed as found, possibly null; a root that is not a
      // ConstraintLayout throws ClassCastException on the cast.
      return new FragmentSearchBinding((ConstraintLayout) rootView, logoImage, maybeLikeTitle,
          popularSearchingTitle, scrollLayout, searchButton, searchEditText,
          searchResultsRecyclerView, searchTitle, serialRecommendationsLayout,
          serialRecommendationsRecyclerView, shuffleButton, shuffleTitle, textView);
    }
    // id holds the last required lookup before the break, never an optional title's id, because
    // the optional lookups leave it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
