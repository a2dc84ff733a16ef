/*
 * Binds the item_big_media_event card layout, whose root is a ClipPathSkewView, to sixteen typed
 * child references. inflate creates the tree from R.layout.item_big_media_event and passes the
 * root to bind. bind looks the children up one after another in a fixed order and builds the
 * instance only when every lookup returns a view. The first absent id stops the chain and is
 * reported in a NullPointerException, so callers can use every public field without null checks.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.cinema.views.RatingStarsView;
import ru.galbevo.smart.views.TopCropImageView;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;
import ru.galbevo.cinema.views.skewLibrary.SkewedTextView;

public final class ItemBigMediaEventBinding implements ViewBinding {
  @NonNull
  private final ClipPathSkewView rootView;

  @NonNull
  public final TextView ageRatingTextView;

  @NonNull
  public final TopCropImageView backgroundImage;

  @NonNull
  public final TextView cardFilmGenre;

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

  @NonNull
  public final TextView cardFilmSubTitleForEpisode;

  @NonNull
  public final TextView cardFilmTitle;

  @NonNull
  public final TextView cardFilmTvQuality;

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
   * Private so an instance exists only through bind, after all sixteen children have been found;
   * the argument order must match the field list passed in bind.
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
    // Without a parent, the root's XML layout params are not resolved against any container; the
    // caller attaches the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigMediaEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching manually lets the inflater resolve layout params against it
    // while still returning the card root rather than the parent. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_big_media_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigMediaEventBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one in the
      // sequence is reported. For example, if both likeButton and studioImage are absent, the
      // message names likeButton.
      id = R.id.ageRatingTextView;
      TextView ageRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageRatingTextView == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      TopCropImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.cardFilmGenre;
      TextView cardFilmGenre = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmGenre == null) {
        break missingId;
      }

      // cardFilmImdb and cardFilmKp share the RatingCircleView type and differ only by id, so
      // swapping the ids would bind each field to the other view without any error.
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
      // findChildViewById returns the view typed to the variable it is assigned to; a view with
      // this id but a different class fails with ClassCastException rather than returning null.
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

      // likeButton and playButton are both ImageButton and are told apart only by their ids.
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

      // The root is cast to ClipPathSkewView only after all lookups succeed; any other root type
      // throws ClassCastException here.
      return new ItemBigMediaEventBinding((ClipPathSkewView) rootView, ageRatingTextView,
          backgroundImage, cardFilmGenre, cardFilmImdb, cardFilmKp, cardFilmNews, cardFilmStars,
          cardFilmSubTitle, cardFilmSubTitleForEpisode, cardFilmTitle, cardFilmTvQuality, likeButton,
          playButton, ratingInfoLayout, studioImage, textInfoLayout);
    }
    // The resource name gives the full package:type/entry form of the failed id, for example
    // ending in id/playButton when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
