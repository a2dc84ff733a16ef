/*
 * Gives typed handles to the views of the item_film_card layout. The inflate overloads build the
 * view tree from that layout and then hand its root to bind. bind looks up each required child by
 * id and packs them into one holder with final fields. Because bind is the shared end point, a
 * tree inflated elsewhere can also be wrapped, as long as its root is a ClipPathSkewView and all
 * eleven looked-up ids are present. Lookups stop at the first absent id, which is reported by its
 * resource name, and the holder is built only once every child has been found.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.RatingCircleView;
import ru.galbevo.smart.views.RatingStarsView;
import ru.galbevo.smart.views.ScrollParallaxImageView;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;

/**
 * Every reference is final, so a binding stays tied to the one tree it was built from; a new tree
 * needs a new call to inflate or bind.
 */
public final class ItemFilmCardBinding implements ViewBinding {
  /**
   * This is the same object as cardFilmLayout, because bind passes the root for both.
   */
  @NonNull
  private final ClipPathSkewView rootView;

  @NonNull
  public final ScrollParallaxImageView backgroundImageView;

  /**
   * This view is not found by id: it is the root itself, so cardFilmLayout and getRoot() return
   * the same view.
   */
  @NonNull
  public final ClipPathSkewView cardFilmLayout;

  @NonNull
  public final TextView filmInfoTextView;

  @NonNull
  public final TextView filmSubtitleTextView;

  @NonNull
  public final TextView filmTitleTextView;

  @NonNull
  public final RatingCircleView imdbRatingCircleView;

  @NonNull
  public final RatingCircleView kpRatingCircleView;

  @NonNull
  public final CheckBox likeButton;

  @NonNull
  public final FrameLayout ratingInfoLayout;

  @NonNull
  public final RatingStarsView starsRatingView;

  @NonNull
  public final TextView stickerTextView;

  @NonNull
  public final ImageView studioImageView;

  /**
   * The constructor is private, so instances come only from bind, which passes a value here only
   * after its lookup returned non-null.
   */
  private ItemFilmCardBinding(@NonNull ClipPathSkewView rootView,
      @NonNull ScrollParallaxImageView backgroundImageView,
      @NonNull ClipPathSkewView cardFilmLayout, @NonNull TextView filmInfoTextView,
      @NonNull TextView filmSubtitleTextView, @NonNull TextView filmTitleTextView,
      @NonNull RatingCircleView imdbRatingCircleView,
      @NonNull RatingCircleView kpRatingCircleView, @NonNull CheckBox likeButton,
      @NonNull FrameLayout ratingInfoLayout, @NonNull RatingStarsView starsRatingView,
      @NonNull TextView stickerTextView, @NonNull ImageView studioImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.cardFilmLayout = cardFilmLayout;
    this.filmInfoTextView = filmInfoTextView;
    this.filmSubtitleTextView = filmSubtitleTextView;
    this.filmTitleTextView = filmTitleTextView;
    this.imdbRatingCircleView = imdbRatingCircleView;
    this.kpRatingCircleView = kpRatingCircleView;
    this.likeButton = likeButton;
    this.ratingInfoLayout = ratingInfoLayout;
    this.starsRatingView = starsRatingView;
    this.stickerTextView = stickerTextView;
    this.studioImageView = studioImageView;
  }

  /**
   * The return type is narrowed to ClipPathSkewView, so callers can use the root without casting
   * it.
   */
  @Override
  @NonNull
  public ClipPathSkewView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no LayoutParams from a container until someone adds it to
   * one.
   */
  @NonNull
  public static ItemFilmCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilmCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. That way it returns the layout's own root rather
    // than parent, which is what bind needs. parent is still passed so the root's layout
    // attributes are turned into LayoutParams suited to it.
    View root = inflater.inflate(R.layout.item_film_card, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated tree. It throws ClassCastException if rootView is not a
   * ClipPathSkewView, and a NullPointerException naming the first id it cannot find.
   */
  @NonNull
  public static ItemFilmCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported.
    int id;
    // The labelled block sends every failed lookup to one error path. Each break follows an
    // assignment to id, so id is always set when the throw below runs. For example, if
    // kpRatingCircleView is absent, id holds R.id.kpRatingCircleView, and likeButton and the later
    // ids are never searched.
    missingId: {
      id = R.id.backgroundImageView;
      ScrollParallaxImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up, so id still holds
      // R.id.backgroundImageView. A root of the wrong type fails at this cast with a
      // ClassCastException, not with the missing-view error.
      ClipPathSkewView cardFilmLayout = (ClipPathSkewView) rootView;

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

      id = R.id.imdbRatingCircleView;
      RatingCircleView imdbRatingCircleView = ViewBindings.findChildViewById(rootView, id);
      if (imdbRatingCircleView == null) {
        break missingId;
      }

      id = R.id.kpRatingCircleView;
      RatingCircleView kpRatingCircleView = ViewBindings.findChildViewById(rootView, id);
      if (kpRatingCircleView == null) {
        break missingId;
      }

      id = R.id.likeButton;
      CheckBox likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.ratingInfoLayout;
      FrameLayout ratingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfoLayout == null) {
        break missingId;
      }

      id = R.id.starsRatingView;
      RatingStarsView starsRatingView = ViewBindings.findChildViewById(rootView, id);
      if (starsRatingView == null) {
        break missingId;
      }

      id = R.id.stickerTextView;
      TextView stickerTextView = ViewBindings.findChildViewById(rootView, id);
      if (stickerTextView == null) {
        break missingId;
      }

      id = R.id.studioImageView;
      ImageView studioImageView = ViewBindings.findChildViewById(rootView, id);
      if (studioImageView == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded, and it passes the same rootView twice:
      // once as the root and once as cardFilmLayout.
      return new ItemFilmCardBinding((ClipPathSkewView) rootView, backgroundImageView,
          cardFilmLayout, filmInfoTextView, filmSubtitleTextView, filmTitleTextView,
          imdbRatingCircleView, kpRatingCircleView, likeButton, ratingInfoLayout, starsRatingView,
          stickerTextView, studioImageView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
