/*
 * Binds the promo event card: a FrameLayout root with a cropped background image, two
 * RatingCircleView ratings, a stars rating view, a skewed sticker, title, subtitle, info and news
 * text views, a studio image and two like controls of different types. Callers obtain an instance
 * from inflate or bind. bind finds the fourteen child views by id, takes the root itself as
 * rootLayout, and only then builds the binding, so no field of a returned instance is null. The
 * first absent id ends the lookup with a NullPointerException naming it, and a view of the wrong
 * class fails with ClassCastException.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.cinema.views.RatingStarsView;
import ru.galbevo.smart.views.TopCropImageView;
import ru.galbevo.cinema.views.skewLibrary.SkewedTextView;

/**
 * A view binding class for the {@code item_promo_event.xml} layout file.
 */
public final class ItemPromoEventBinding implements ViewBinding {
  /**
   * Root FrameLayout; rootLayout below holds the same reference.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TopCropImageView backgroundImageView;

  @NonNull
  public final RatingCircleView cardFilmImdb;

  @NonNull
  public final RatingCircleView cardFilmKp;

  @NonNull
  public final TextView cardFilmNews;

  @NonNull
  public final TextView filmInfoTextView;

  @NonNull
  public final TextView filmSubtitleTextView;

  @NonNull
  public final TextView filmTitleTextView;

  /**
   * Two like controls are bound, this ImageButton and the CheckBox likeButton2, each under its own
   * id, and bind requires both.
   */
  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final CheckBox likeButton2;

  @NonNull
  public final FrameLayout ratingInfoLayout;

  /**
   * Not looked up by id; bind assigns the cast root, so this equals rootView.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout skewContainer;

  @NonNull
  public final RatingStarsView starsRatingView;

  @NonNull
  public final SkewedTextView stickerTextView;

  @NonNull
  public final ImageView studioImageView;

  /**
   * Takes sixteen arguments in field order; rootView and rootLayout receive the same object from
   * bind.
   */
  private ItemPromoEventBinding(@NonNull FrameLayout rootView,
      @NonNull TopCropImageView backgroundImageView, @NonNull RatingCircleView cardFilmImdb,
      @NonNull RatingCircleView cardFilmKp, @NonNull TextView cardFilmNews,
      @NonNull TextView filmInfoTextView, @NonNull TextView filmSubtitleTextView,
      @NonNull TextView filmTitleTextView, @NonNull ImageButton likeButton,
      @NonNull CheckBox likeButton2, @NonNull FrameLayout ratingInfoLayout,
      @NonNull FrameLayout rootLayout, @NonNull FrameLayout skewContainer,
      @NonNull RatingStarsView starsRatingView, @NonNull SkewedTextView stickerTextView,
      @NonNull ImageView studioImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.cardFilmImdb = cardFilmImdb;
    this.cardFilmKp = cardFilmKp;
    this.cardFilmNews = cardFilmNews;
    this.filmInfoTextView = filmInfoTextView;
    this.filmSubtitleTextView = filmSubtitleTextView;
    this.filmTitleTextView = filmTitleTextView;
    this.likeButton = likeButton;
    this.likeButton2 = likeButton2;
    this.ratingInfoLayout = ratingInfoLayout;
    this.rootLayout = rootLayout;
    this.skewContainer = skewContainer;
    this.starsRatingView = starsRatingView;
    this.stickerTextView = stickerTextView;
    this.studioImageView = studioImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params derived from a container; the caller must add the root to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns this layout's root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_promo_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This order fixes which id is reported when several views are missing: with both cardFilmKp
      // and studioImageView absent, the lookup stops at cardFilmKp and only that id is named.
      id = R.id.backgroundImageView;
      TopCropImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.cardFilmImdb;
      RatingCircleView cardFilmImdb = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmImdb == null) {
        break missingId;
      }

      id = R.id.cardFilmKp;
      RatingCircleView cardFilmKp = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmKp == null) {
        break missingId;
      }

      id = R.id.cardFilmNews;
      TextView cardFilmNews = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmNews == null) {
        break missingId;
      }

      id = R.id.filmInfoTextView;
      TextView filmInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (filmInfoTextView == null) {
        break missingId;
      }

      id = R.id.filmSubtitleTextView;
      TextView filmSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (filmSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.filmTitleTextView;
      TextView filmTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (filmTitleTextView == null) {
        break missingId;
      }

      id = R.id.likeButton;
      ImageButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likeButton2;
      CheckBox likeButton2 = ViewBindings.findChildViewById(rootView, id);
      if (likeButton2 == null) {
        break missingId;
      }

      // The id resource is rating_info_layout while the field is ratingInfoLayout; the error
      // message uses the resource name.
      id = R.id.rating_info_layout;
      FrameLayout ratingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfoLayout == null) {
        break missingId;
      }

      // The root is cast here, between lookups, without setting id; a ClassCastException from this
      // cast escapes before the remaining four children are checked.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.skewContainer;
      FrameLayout skewContainer = ViewBindings.findChildViewById(rootView, id);
      if (skewContainer == null) {
        break missingId;
      }

      id = R.id.starsRatingView;
      RatingStarsView starsRatingView = ViewBindings.findChildViewById(rootView, id);
      if (starsRatingView == null) {
        break missingId;
      }

      id = R.id.stickerTextView;
      SkewedTextView stickerTextView = ViewBindings.findChildViewById(rootView, id);
      if (stickerTextView == null) {
        break missingId;
      }

      id = R.id.studioImageView;
      ImageView studioImageView = ViewBindings.findChildViewById(rootView, id);
      if (studioImageView == null) {
        break missingId;
      }

      // The root is cast again for the constructor; this cast cannot fail, since the same cast at
      // rootLayout already succeeded.
      return new ItemPromoEventBinding((FrameLayout) rootView, backgroundImageView, cardFilmImdb,
          cardFilmKp, cardFilmNews, filmInfoTextView, filmSubtitleTextView, filmTitleTextView,
          likeButton, likeButton2, ratingInfoLayout, rootLayout, skewContainer, starsRatingView,
          stickerTextView, studioImageView);
    }
    // Reached only through break, so id always holds the id that was just searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
