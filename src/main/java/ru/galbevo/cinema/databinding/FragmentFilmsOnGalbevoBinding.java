/*
 * Inflates or wraps the fragment_films_on_galbevo layout and exposes typed references to its
 * children: two parallel sets of card views with suffixes 1 and 2, a name text view, a show-all
 * button and the root itself. Both inflate overloads end in bind. bind looks up each child by id
 * in a fixed order and throws a NullPointerException naming the first id it cannot find, so a
 * returned instance has no null fields.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.smart.views.TopCropImageView;

/**
 * View binding for fragment_films_on_galbevo. Resource ids ending in _1 or _2 map to fields ending
 * in 1 or 2. Every child is required.
 */
public final class FragmentFilmsOnGalbevoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout without checking, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from backgroundImageView_1; the twin field below comes from backgroundImageView_2.
   */
  @NonNull
  public final TopCropImageView backgroundImageView1;

  @NonNull
  public final TopCropImageView backgroundImageView2;

  /**
   * The four RatingCircleView fields come from cardFilmImdb_1, cardFilmImdb_2, cardFilmKp_1 and
   * cardFilmKp_2 respectively.
   */
  @NonNull
  public final RatingCircleView cardFilmImdb1;

  @NonNull
  public final RatingCircleView cardFilmImdb2;

  @NonNull
  public final RatingCircleView cardFilmKp1;

  @NonNull
  public final RatingCircleView cardFilmKp2;

  /**
   * This field has no numbered twin. Its id, full_person_name_en, keeps underscores that the field
   * name drops.
   */
  @NonNull
  public final TextView fullPersonNameEn;

  /**
   * Filled from itemFilmCard_1 and itemFilmCard_2, the same numbering as the other card fields.
   */
  @NonNull
  public final CardView itemFilmCard1;

  @NonNull
  public final CardView itemFilmCard2;

  @NonNull
  public final LinearLayout ratingInfoLayout1;

  @NonNull
  public final LinearLayout ratingInfoLayout2;

  /**
   * Same object as rootView. bind casts the root instead of searching for it, so this field can
   * never be the cause of a missing-view failure.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * A single button with no numbered twin, required like every other child.
   */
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
   * Private, so only bind calls it. Parameters follow the field order, which is alphabetical by
   * field name, and bind passes them in that order.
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
    // The same view that rootLayout holds.
    return rootView;
  }

  @NonNull
  public static FragmentFilmsOnGalbevoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilmsOnGalbevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_films_on_galbevo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilmsOnGalbevoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first lookup that returns null stores its id and leaves the
    // block, skipping the rest. For example, if cardFilmKp_1 is absent, both background and both
    // cardFilmImdb lookups succeed, cardFilmKp_1 fails, and cardFilmKp_2 is never looked up.
    missingId: {
      TopCropImageView backgroundImageView1 = (TopCropImageView) ViewBindings.findChildViewById(rootView, R.id.backgroundImageView_1);
      if (backgroundImageView1 == null) {
        id = R.id.backgroundImageView_1;
        break missingId;
      }

      TopCropImageView backgroundImageView2 = (TopCropImageView) ViewBindings.findChildViewById(rootView, R.id.backgroundImageView_2);
      if (backgroundImageView2 == null) {
        id = R.id.backgroundImageView_2;
        break missingId;
      }

      RatingCircleView cardFilmImdb1 = (RatingCircleView) ViewBindings.findChildViewById(rootView, R.id.cardFilmImdb_1);
      if (cardFilmImdb1 == null) {
        id = R.id.cardFilmImdb_1;
        break missingId;
      }

      RatingCircleView cardFilmImdb2 = (RatingCircleView) ViewBindings.findChildViewById(rootView, R.id.cardFilmImdb_2);
      if (cardFilmImdb2 == null) {
        id = R.id.cardFilmImdb_2;
        break missingId;
      }

      RatingCircleView cardFilmKp1 = (RatingCircleView) ViewBindings.findChildViewById(rootView, R.id.cardFilmKp_1);
      if (cardFilmKp1 == null) {
        id = R.id.cardFilmKp_1;
        break missingId;
      }

      RatingCircleView cardFilmKp2 = (RatingCircleView) ViewBindings.findChildViewById(rootView, R.id.cardFilmKp_2);
      if (cardFilmKp2 == null) {
        id = R.id.cardFilmKp_2;
        break missingId;
      }

      TextView fullPersonNameEn = (TextView) ViewBindings.findChildViewById(rootView, R.id.full_person_name_en);
      if (fullPersonNameEn == null) {
        id = R.id.full_person_name_en;
        break missingId;
      }

      CardView itemFilmCard1 = (CardView) ViewBindings.findChildViewById(rootView, R.id.itemFilmCard_1);
      if (itemFilmCard1 == null) {
        id = R.id.itemFilmCard_1;
        break missingId;
      }

      CardView itemFilmCard2 = (CardView) ViewBindings.findChildViewById(rootView, R.id.itemFilmCard_2);
      if (itemFilmCard2 == null) {
        id = R.id.itemFilmCard_2;
        break missingId;
      }

      LinearLayout ratingInfoLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ratingInfoLayout_1);
      if (ratingInfoLayout1 == null) {
        id = R.id.ratingInfoLayout_1;
        break missingId;
      }

      LinearLayout ratingInfoLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ratingInfoLayout_2);
      if (ratingInfoLayout2 == null) {
        id = R.id.ratingInfoLayout_2;
        break missingId;
      }

      // The root is not searched for; it is cast and used as is.
      LinearLayout rootLayout = (LinearLayout) rootView;

      Button showAllFilmItemsButton = (Button) ViewBindings.findChildViewById(rootView, R.id.showAllFilmItemsButton);
      if (showAllFilmItemsButton == null) {
        id = R.id.showAllFilmItemsButton;
        break missingId;
      }

      TextView subtitleTextView1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitleTextView_1);
      if (subtitleTextView1 == null) {
        id = R.id.subtitleTextView_1;
        break missingId;
      }

      TextView subtitleTextView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitleTextView_2);
      if (subtitleTextView2 == null) {
        id = R.id.subtitleTextView_2;
        break missingId;
      }

      TextView titleTextView1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView_1);
      if (titleTextView1 == null) {
        id = R.id.titleTextView_1;
        break missingId;
      }

      TextView titleTextView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView_2);
      if (titleTextView2 == null) {
        id = R.id.titleTextView_2;
        break missingId;
      }

      // Reached only when all sixteen child lookups have succeeded.
      return new FragmentFilmsOnGalbevoBinding((LinearLayout) rootView, backgroundImageView1,
          backgroundImageView2, cardFilmImdb1, cardFilmImdb2, cardFilmKp1, cardFilmKp2,
          fullPersonNameEn, itemFilmCard1, itemFilmCard2, ratingInfoLayout1, ratingInfoLayout2,
          rootLayout, showAllFilmItemsButton, subtitleTextView1, subtitleTextView2, titleTextView1,
          titleTextView2);
    }
    // The resource name of the failing id is appended to the message, for example the entry for
    // itemFilmCard_2 when that card is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
