/*
 * Connects AdapterFeedTablet.PromoPagerAdapter to the views of one promo page and disconnects it
 * again. bind looks up seventeen ids inside source, casts each found view to the type of the
 * matching public field and stores it on the target; unbind writes null into the same seventeen
 * fields. PromoPagerAdapter binds itself once for every page it creates, so each bind call
 * replaces the references left by the previous page, and the fields always describe the newest
 * page.
 */
package ru.galbevo.cinema.newsfeed.recyclerView.adapters;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

/**
 * T is bounded by PromoPagerAdapter so every assignment below type-checks against that class's
 * public view fields, including custom view types such as SkewedTextView and RatingCircleView.
 */
public class AdapterFeedTablet$PromoPagerAdapter$$ViewBinder<T extends AdapterFeedTablet.PromoPagerAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.textInfoLayout, "field 'textInfoLayout'");
    target.textInfoLayout = finder.castView(view, R.id.textInfoLayout, "field 'textInfoLayout'");
    view = finder.findRequiredView(source, R.id.ratingInfoLayout, "field 'ratingInfoLayout'");
    target.ratingInfoLayout = finder.castView(view, R.id.ratingInfoLayout, "field 'ratingInfoLayout'");
    view = finder.findRequiredView(source, R.id.backgroundImage, "field 'backgroundImage'");
    target.backgroundImage = finder.castView(view, R.id.backgroundImage, "field 'backgroundImage'");
    view = finder.findRequiredView(source, R.id.cardFilmNews, "field 'cardFilmNews'");
    target.cardFilmNews = finder.castView(view, R.id.cardFilmNews, "field 'cardFilmNews'");
    view = finder.findRequiredView(source, R.id.cardFilmSubTitle, "field 'cardFilmSubTitle'");
    target.cardFilmSubTitle = finder.castView(view, R.id.cardFilmSubTitle, "field 'cardFilmSubTitle'");
    view = finder.findRequiredView(source, R.id.cardFilmTitle, "field 'cardFilmTitle'");
    target.cardFilmTitle = finder.castView(view, R.id.cardFilmTitle, "field 'cardFilmTitle'");
    view = finder.findRequiredView(source, R.id.cardFilmSubTitleForEpisode, "field 'cardFilmSubTitleForEpisode'");
    target.cardFilmSubTitleForEpisode = finder.castView(view, R.id.cardFilmSubTitleForEpisode, "field 'cardFilmSubTitleForEpisode'");
    view = finder.findRequiredView(source, R.id.likeButton, "field 'likeButton'");
    target.likeButton = finder.castView(view, R.id.likeButton, "field 'likeButton'");
    view = finder.findRequiredView(source, R.id.playButton, "field 'playButton'");
    target.playButton = finder.castView(view, R.id.playButton, "field 'playButton'");
    view = finder.findRequiredView(source, R.id.cardFilmStars, "field 'cardFilmStars'");
    target.cardFilmStars = finder.castView(view, R.id.cardFilmStars, "field 'cardFilmStars'");
    view = finder.findRequiredView(source, R.id.cardFilmGenre, "field 'cardFilmGenre'");
    target.cardFilmGenre = finder.castView(view, R.id.cardFilmGenre, "field 'cardFilmGenre'");
    view = finder.findRequiredView(source, R.id.cardFilmTvQuality, "field 'cardFilmTvQuality'");
    target.cardFilmTvQuality = finder.castView(view, R.id.cardFilmTvQuality, "field 'cardFilmTvQuality'");
    view = finder.findRequiredView(source, R.id.ageRatingTextView, "field 'ageRatingTextView'");
    target.ageRatingTextView = finder.castView(view, R.id.ageRatingTextView, "field 'ageRatingTextView'");
    view = finder.findRequiredView(source, R.id.cardFilmImdb, "field 'cardFilmImdb'");
    target.cardFilmImdb = finder.castView(view, R.id.cardFilmImdb, "field 'cardFilmImdb'");
    view = finder.findRequiredView(source, R.id.cardFilmKp, "field 'cardFilmKp'");
    target.cardFilmKp = finder.castView(view, R.id.cardFilmKp, "field 'cardFilmKp'");
    view = finder.findRequiredView(source, R.id.studioImageView, "field 'studioImageView'");
    target.studioImageView = finder.castView(view, R.id.studioImageView, "field 'studioImageView'");
  }

  /**
   * Clears every field that bind sets, in the same order, so the target stops holding views of a
   * page it no longer shows; code that reads these fields after unbind gets null.
   */
  @Override
  public void unbind(T target) {
    target.rootLayout = null;
    target.textInfoLayout = null;
    target.ratingInfoLayout = null;
    target.backgroundImage = null;
    target.cardFilmNews = null;
    target.cardFilmSubTitle = null;
    target.cardFilmTitle = null;
    target.cardFilmSubTitleForEpisode = null;
    target.likeButton = null;
    target.playButton = null;
    target.cardFilmStars = null;
    target.cardFilmGenre = null;
    target.cardFilmTvQuality = null;
    target.ageRatingTextView = null;
    target.cardFilmImdb = null;
    target.cardFilmKp = null;
    target.studioImageView = null;
  }
}
