/*
 * Copies the eleven views of a premiere card into the matching public fields of a
 * ViewHolderPremiereEvent, and clears them again. ButterKnife.bind in the holder's constructor
 * runs bind. The views cover the sticker, the like checkbox, two rating circles, a stars view and
 * its frame, the background, three film text views and the studio logo. unbind sets every one of
 * these fields back to null.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ViewHolderPremiereEvent$$ViewBinder<T extends ViewHolderPremiereEvent> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in a fixed order. The first id that is missing or has the wrong view type
   * stops binding at that point and raises the failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.stickerTextView = finder.castView((View) finder.findRequiredView(source, R.id.stickerTextView, "field 'stickerTextView'"), R.id.stickerTextView, "field 'stickerTextView'");
    target.likeButton = finder.castView((View) finder.findRequiredView(source, R.id.likeButton, "field 'likeButton'"), R.id.likeButton, "field 'likeButton'");
    // Both rating circles use RatingCircleView, so the cast fails if either id is bound to some
    // other view class in the layout.
    target.imdbRatingCircleView = finder.castView((View) finder.findRequiredView(source, R.id.imdbRatingCircleView, "field 'imdbRatingCircleView'"), R.id.imdbRatingCircleView, "field 'imdbRatingCircleView'");
    target.kpRatingCircleView = finder.castView((View) finder.findRequiredView(source, R.id.kpRatingCircleView, "field 'kpRatingCircleView'"), R.id.kpRatingCircleView, "field 'kpRatingCircleView'");
    // The holder's setResources passes bitmaps straight to this view, so it must be bound before
    // setResources is called.
    target.starsRatingView = finder.castView((View) finder.findRequiredView(source, R.id.starsRatingView, "field 'starsRatingView'"), R.id.starsRatingView, "field 'starsRatingView'");
    target.ratingInfoLayout = finder.castView((View) finder.findRequiredView(source, R.id.ratingInfoLayout, "field 'ratingInfoLayout'"), R.id.ratingInfoLayout, "field 'ratingInfoLayout'");
    target.backgroundImageView = finder.castView((View) finder.findRequiredView(source, R.id.backgroundImageView, "field 'backgroundImageView'"), R.id.backgroundImageView, "field 'backgroundImageView'");
    target.filmTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.filmTitleTextView, "field 'filmTitleTextView'"), R.id.filmTitleTextView, "field 'filmTitleTextView'");
    target.filmSubtitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.filmSubtitleTextView, "field 'filmSubtitleTextView'"), R.id.filmSubtitleTextView, "field 'filmSubtitleTextView'");
    target.filmInfoTextView = finder.castView((View) finder.findRequiredView(source, R.id.filmInfoTextView, "field 'filmInfoTextView'"), R.id.filmInfoTextView, "field 'filmInfoTextView'");
    target.studioImageView = finder.castView((View) finder.findRequiredView(source, R.id.studioImageView, "field 'studioImageView'"), R.id.studioImageView, "field 'studioImageView'");
  }

  /**
   * Once cleared, setResources on the holder would reach a null starsRatingView.
   */
  @Override public void unbind(T target) {
    target.stickerTextView = null;
    target.likeButton = null;
    target.imdbRatingCircleView = null;
    target.kpRatingCircleView = null;
    target.starsRatingView = null;
    target.ratingInfoLayout = null;
    target.backgroundImageView = null;
    target.filmTitleTextView = null;
    target.filmSubtitleTextView = null;
    target.filmInfoTextView = null;
    target.studioImageView = null;
  }
}
