/*
 * Binds the item_big_media_event layout, whose root is a ClipPathSkewView holding sixteen required
 * child views of standard and project-specific types. Both inflate overloads inflate the layout
 * detached, optionally add it to a parent, and pass the root to bind. bind looks up every child by
 * id in declaration order and stops at the first absent one, throwing a NullPointerException that
 * names its resource. It builds the binding only when all sixteen are found, and the binding then
 * holds fixed references and no other state.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.RatingCircleView;
import ru.galbevo.smart.views.RatingStarsView;
import ru.galbevo.smart.views.TopCropImageView;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;
import ru.galbevo.smart.views.skewLibrary.SkewedTextView;

public final class ItemBigMediaEventBinding implements ViewBinding {
  @NonNull
  private final ClipPathSkewView rootView;

  @NonNull
  public final TextView ageRatingTextView;

  @NonNull
  public final TopCropImageView backgroundImage;

  @NonNull
  public final TextView cardFilmGenre;

  /**
   * cardFilmImdb and cardFilmKp share the RatingCircleView type but are separate views with
   * separate ids; swapping the ids in the layout would swap them here without any error.
   */
  @NonNull
  public final RatingCircleView cardFilmImdb;

  @NonNull
  public final RatingCircleView cardFilmKp;

  @NonNull
  public final SkewedTextView cardFilmNews;

  @NonNull
  public final RatingStarsView cardFilmStars;

  @NonNull
  public final TextView cardFilmSubTitle;

  /**
   * Bound like every other child: the layout must contain it even when it is empty or hidden,
   * because bind has no optional views.
   */
  @NonNull
  public final TextView cardFilmSubTitleForEpisode;

  @NonNull
  public final TextView cardFilmTitle;

  @NonNull
  public final TextView cardFilmTvQuality;

  /**
   * likeButton and playButton are bound as ImageButton with no listeners; bind sets none, so click
   * handling is up to the caller.
   */
  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final LinearLayout ratingInfoLayout;

  @NonNull
  public final ImageView studioImage;

  @NonNull
  public final LinearLayout textInfoLayout;

  /**
   * Private, so bind is the only path that creates a binding, and only after all sixteen lookups
   * return non-null.
   */
  private ItemBigMediaEventBinding(@NonNull ClipPathSkewView rootView,
      @NonNull TextView ageRatingTextView, @NonNull TopCropImageView backgroundImage,
      @NonNull TextView cardFilmGenre, @NonNull RatingCircleView cardFilmImdb,
      @NonNull RatingCircleView cardFilmKp, @NonNull SkewedTextView cardFilmNews,
      @NonNull RatingStarsView cardFilmStars, @NonNull TextView cardFilmSubTitle,
      @NonNull TextView cardFilmSubTitleForEpisode, @NonNull TextView cardFilmTitle,
      @NonNull TextView cardFilmTvQuality, @NonNull ImageButton likeButton,
      @NonNull ImageButton playButton, @NonNull LinearLayout ratingInfoLayout,
      @NonNull ImageView studioImage, @NonNull LinearLayout textInfoLayout) {
    this.rootView = rootView;
    this.ageRatingTextView = ageRatingTextView;
    this.backgroundImage = backgroundImage;
    this.cardFilmGenre = cardFilmGenre;
    this.cardFilmImdb = cardFilmImdb;
    this.cardFilmKp = cardFilmKp;
    this.cardFilmNews = cardFilmNews;
    this.cardFilmStars = cardFilmStars;
    this.cardFilmSubTitle = cardFilmSubTitle;
    this.cardFilmSubTitleForEpisode = cardFilmSubTitleForEpisode;
    this.cardFilmTitle = cardFilmTitle;
    this.cardFilmTvQuality = cardFilmTvQuality;
    this.likeButton = likeButton;
    this.playButton = playButton;
    this.ratingInfoLayout = ratingInfoLayout;
    this.studioImage = studioImage;
    this.textInfoLayout = textInfoLayout;
  }

  @Override
  @NonNull
  public ClipPathSkewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigMediaEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigMediaEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so inflate returns the ClipPathSkewView root rather than the parent; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_big_media_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigMediaEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // First of sixteen lookups; if cardFilmKp and studioImage were both absent, the error would
      // name cardFilmKp because it is checked earlier.
      id = R.id.ageRatingTextView;
      TextView ageRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageRatingTextView == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      // The generic result of findChildViewById is cast on assignment, so a view of the wrong
      // class under this id throws ClassCastException rather than the missing-view error.
      TopCropImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.cardFilmGenre;
      TextView cardFilmGenre = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmGenre == null) {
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
      SkewedTextView cardFilmNews = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmNews == null) {
        break missingId;
      }

      id = R.id.cardFilmStars;
      RatingStarsView cardFilmStars = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmStars == null) {
        break missingId;
      }

      id = R.id.cardFilmSubTitle;
      TextView cardFilmSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmSubTitle == null) {
        break missingId;
      }

      id = R.id.cardFilmSubTitleForEpisode;
      TextView cardFilmSubTitleForEpisode = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmSubTitleForEpisode == null) {
        break missingId;
      }

      id = R.id.cardFilmTitle;
      TextView cardFilmTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmTitle == null) {
        break missingId;
      }

      id = R.id.cardFilmTvQuality;
      TextView cardFilmTvQuality = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmTvQuality == null) {
        break missingId;
      }

      id = R.id.likeButton;
      ImageButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.ratingInfoLayout;
      LinearLayout ratingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfoLayout == null) {
        break missingId;
      }

      id = R.id.studioImage;
      ImageView studioImage = ViewBindings.findChildViewById(rootView, id);
      if (studioImage == null) {
        break missingId;
      }

      id = R.id.textInfoLayout;
      LinearLayout textInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInfoLayout == null) {
        break missingId;
      }

      // The root cast happens only after every child is found; a root of another class throws
      // ClassCastException instead.
      return new ItemBigMediaEventBinding((ClipPathSkewView) rootView, ageRatingTextView,
          backgroundImage, cardFilmGenre, cardFilmImdb, cardFilmKp, cardFilmNews, cardFilmStars,
          cardFilmSubTitle, cardFilmSubTitleForEpisode, cardFilmTitle, cardFilmTvQuality, likeButton,
          playButton, ratingInfoLayout, studioImage, textInfoLayout);
    }
    // Reached only through a break, so id names the first missing view; getResourceName renders it
    // in package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
