/*
 * Binds the item_promo_event layout, a FrameLayout root, to fifteen typed public fields. These
 * include a TopCropImageView, two RatingCircleView views, a RatingStarsView, several TextViews, a
 * SkewedTextView, an ImageView, two like controls and nested FrameLayouts. inflate builds the tree
 * from the layout resource and passes it to bind. bind looks up fourteen children by ID in a fixed
 * order and returns a binding only if all exist; otherwise it throws with the first missing ID.
 * rootLayout is not looked up: it is the root itself, the same object getRoot returns.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.RatingCircleView;
import ru.galbevo.smart.views.RatingStarsView;
import ru.galbevo.smart.views.TopCropImageView;
import ru.galbevo.smart.views.skewLibrary.SkewedTextView;

public final class ItemPromoEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TopCropImageView backgroundImageView;

  /**
   * cardFilmImdb and cardFilmKp share the RatingCircleView type and differ only by layout ID.
   */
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
   * Two like controls coexist with different types: this one is an ImageButton, while likeButton2
   * is a CheckBox. Each must match its type in the layout or bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final CheckBox likeButton2;

  /**
   * Bound from the layout ID rating_info_layout, which is the name a missing-view error reports.
   */
  @NonNull
  public final FrameLayout ratingInfoLayout;

  /**
   * Refers to the root view itself, not a child.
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
    // No parent is given, so the root gets no parent layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. If attachToParent is true the root is added to parent next,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.item_promo_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoEventBinding bind(@NonNull View rootView) {
    // Binds each required child view; the first missing one fails with its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order, so with several views missing only the first one reached
      // is reported, starting with backgroundImageView.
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

      id = R.id.rating_info_layout;
      FrameLayout ratingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfoLayout == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it leaves id unchanged and cannot trigger the break. A
      // root that is not a FrameLayout throws ClassCastException here, before the remaining
      // lookups run.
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

      // rootView is passed twice, as the private root and as rootLayout, so both fields hold the
      // same object.
      return new ItemPromoEventBinding((FrameLayout) rootView, backgroundImageView, cardFilmImdb,
          cardFilmKp, cardFilmNews, filmInfoTextView, filmSubtitleTextView, filmTitleTextView,
          likeButton, likeButton2, ratingInfoLayout, rootLayout, skewContainer, starsRatingView,
          stickerTextView, studioImageView);
    }
    // Reached only through a break, so id holds the ID of the first null lookup. For example, it
    // holds R.id.likeButton2 when the ImageButton was found but the CheckBox was not, and
    // getResourceName turns that into a package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
