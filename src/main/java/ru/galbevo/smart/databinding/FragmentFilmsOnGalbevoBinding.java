/*
 * Binds the fields of a fragment_films_on_galbevo layout either to views it inflates or to an
 * existing view tree. bind looks up each required view in a fixed order. Its first failed lookup
 * stops the search and throws with that view's resource name. The root itself must be a
 * LinearLayout, because it is both cast to rootView and exposed as rootLayout. Each inflate
 * overload funnels into bind, so every instance has been fully resolved before it is returned.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.RatingCircleView;
import ru.galbevo.smart.views.TopCropImageView;

/**
 * View binding for fragment_films_on_galbevo: two film cards (suffixes 1 and 2), each with a
 * background image, cardFilmImdb and cardFilmKp rating views, a title, a subtitle and a rating
 * row, plus a show-all button and a name text.
 */
public final class FragmentFilmsOnGalbevoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopCropImageView backgroundImageView1;

  @NonNull
  public final TopCropImageView backgroundImageView2;

  @NonNull
  public final RatingCircleView cardFilmImdb1;

  @NonNull
  public final RatingCircleView cardFilmImdb2;

  @NonNull
  public final RatingCircleView cardFilmKp1;

  @NonNull
  public final RatingCircleView cardFilmKp2;

  @NonNull
  public final TextView fullPersonNameEn;

  @NonNull
  public final CardView itemFilmCard1;

  @NonNull
  public final CardView itemFilmCard2;

  @NonNull
  public final LinearLayout ratingInfoLayout1;

  @NonNull
  public final LinearLayout ratingInfoLayout2;

  /**
   * Holds the same object as rootView; bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button showAllFilmItemsButton;

  @NonNull
  public final TextView subtitleTextView1;

  @NonNull
  public final TextView subtitleTextView2;

  @NonNull
  public final TextView titleTextView1;

  @NonNull
  public final TextView titleTextView2;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentFilmsOnGalbevoBinding(@NonNull LinearLayout rootView,
      @NonNull TopCropImageView backgroundImageView1,
      @NonNull TopCropImageView backgroundImageView2, @NonNull RatingCircleView cardFilmImdb1,
      @NonNull RatingCircleView cardFilmImdb2, @NonNull RatingCircleView cardFilmKp1,
      @NonNull RatingCircleView cardFilmKp2, @NonNull TextView fullPersonNameEn,
      @NonNull CardView itemFilmCard1, @NonNull CardView itemFilmCard2,
      @NonNull LinearLayout ratingInfoLayout1, @NonNull LinearLayout ratingInfoLayout2,
      @NonNull LinearLayout rootLayout, @NonNull Button showAllFilmItemsButton,
      @NonNull TextView subtitleTextView1, @NonNull TextView subtitleTextView2,
      @NonNull TextView titleTextView1, @NonNull TextView titleTextView2) {
    this.rootView = rootView;
    this.backgroundImageView1 = backgroundImageView1;
    this.backgroundImageView2 = backgroundImageView2;
    this.cardFilmImdb1 = cardFilmImdb1;
    this.cardFilmImdb2 = cardFilmImdb2;
    this.cardFilmKp1 = cardFilmKp1;
    this.cardFilmKp2 = cardFilmKp2;
    this.fullPersonNameEn = fullPersonNameEn;
    this.itemFilmCard1 = itemFilmCard1;
    this.itemFilmCard2 = itemFilmCard2;
    this.ratingInfoLayout1 = ratingInfoLayout1;
    this.ratingInfoLayout2 = ratingInfoLayout2;
    this.rootLayout = rootLayout;
    this.showAllFilmItemsButton = showAllFilmItemsButton;
    this.subtitleTextView1 = subtitleTextView1;
    this.subtitleTextView2 = subtitleTextView2;
    this.titleTextView1 = titleTextView1;
    this.titleTextView2 = titleTextView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilmsOnGalbevoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to resolve the root's layout_* attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilmsOnGalbevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with a parent so layout params are built, but attaches by hand so that root, not
    // parent, reaches bind. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_films_on_galbevo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilmsOnGalbevoBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    // The lookups run in declaration order. Example: if cardFilmKp_1 is absent, id holds
    // R.id.cardFilmKp_1 at the break, and the exception names that resource.
    missingId: {
      id = R.id.backgroundImageView_1;
      // findChildViewById searches the views inside rootView for the id and returns null when none
      // matches.
      TopCropImageView backgroundImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView1 == null) {
        break missingId;
      }

      id = R.id.backgroundImageView_2;
      TopCropImageView backgroundImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView2 == null) {
        break missingId;
      }

      id = R.id.cardFilmImdb_1;
      RatingCircleView cardFilmImdb1 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmImdb1 == null) {
        break missingId;
      }

      id = R.id.cardFilmImdb_2;
      RatingCircleView cardFilmImdb2 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmImdb2 == null) {
        break missingId;
      }

      id = R.id.cardFilmKp_1;
      RatingCircleView cardFilmKp1 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmKp1 == null) {
        break missingId;
      }

      id = R.id.cardFilmKp_2;
      RatingCircleView cardFilmKp2 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmKp2 == null) {
        break missingId;
      }

      id = R.id.full_person_name_en;
      TextView fullPersonNameEn = ViewBindings.findChildViewById(rootView, id);
      if (fullPersonNameEn == null) {
        break missingId;
      }

      id = R.id.itemFilmCard_1;
      CardView itemFilmCard1 = ViewBindings.findChildViewById(rootView, id);
      if (itemFilmCard1 == null) {
        break missingId;
      }

      id = R.id.itemFilmCard_2;
      CardView itemFilmCard2 = ViewBindings.findChildViewById(rootView, id);
      if (itemFilmCard2 == null) {
        break missingId;
      }

      id = R.id.ratingInfoLayout_1;
      LinearLayout ratingInfoLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfoLayout1 == null) {
        break missingId;
      }

      id = R.id.ratingInfoLayout_2;
      LinearLayout ratingInfoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfoLayout2 == null) {
        break missingId;
      }

      // No lookup is needed here; the cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.showAllFilmItemsButton;
      Button showAllFilmItemsButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllFilmItemsButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView_1;
      TextView subtitleTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView1 == null) {
        break missingId;
      }

      id = R.id.subtitleTextView_2;
      TextView subtitleTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView2 == null) {
        break missingId;
      }

      id = R.id.titleTextView_1;
      TextView titleTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView1 == null) {
        break missingId;
      }

      id = R.id.titleTextView_2;
      TextView titleTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView2 == null) {
        break missingId;
      }

      return new FragmentFilmsOnGalbevoBinding((LinearLayout) rootView, backgroundImageView1,
          backgroundImageView2, cardFilmImdb1, cardFilmImdb2, cardFilmKp1, cardFilmKp2,
          fullPersonNameEn, itemFilmCard1, itemFilmCard2, ratingInfoLayout1, ratingInfoLayout2,
          rootLayout, showAllFilmItemsButton, subtitleTextView1, subtitleTextView2,
          titleTextView1, titleTextView2);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
