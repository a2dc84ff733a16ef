/*
 * Fills the promo-card ViewHolder's fifteen view fields from its item layout and clears them
 * again. bind looks up each id in source through the ButterKnife Finder, then casts the found view
 * to the field's declared type and stores it on target. unbind sets every one of those fields back
 * to null. ButterKnife.bind in the holder's constructor calls bind, and unbind releases the views
 * afterwards.
 */
package ru.galbevo.cinema.newsfeed.recyclerView.adapters;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

/**
 * Generic over T, bounded by the adapter's ViewHolder, so the same binder fits that holder and any
 * subclass of it.
 */
public class PromoDongleListAdapter$ViewHolder$$ViewBinder<T extends ru.galbevo.cinema.newsfeed.recyclerView.adapters.PromoDongleListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the item view handed over by the holder. Each pair of lines reuses the local view,
   * and every field is set independently of the others, so the order of the pairs carries no
   * meaning.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text when the layout lacks the id, so every id
    // here must exist in item_promo_event. castView then reports the same text if the view has
    // another type.
    view = finder.findRequiredView(source, R.id.clipPathSkewViewHorizontal, "field 'clipPathSkewViewHorizontal'");
    target.clipPathSkewViewHorizontal = finder.castView(view, R.id.clipPathSkewViewHorizontal, "field 'clipPathSkewViewHorizontal'");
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
    view = finder.findRequiredView(source, R.id.playButton, "field 'playButton'");
    target.playButton = finder.castView(view, R.id.playButton, "field 'playButton'");
    view = finder.findRequiredView(source, R.id.cardFilmStars, "field 'cardFilmStars'");
    target.cardFilmStars = finder.castView(view, R.id.cardFilmStars, "field 'cardFilmStars'");
    view = finder.findRequiredView(source, R.id.cardFilmGenre, "field 'cardFilmGenre'");
    target.cardFilmGenre = finder.castView(view, R.id.cardFilmGenre, "field 'cardFilmGenre'");
    view = finder.findRequiredView(source, R.id.cardFilmImdb, "field 'cardFilmImdb'");
    target.cardFilmImdb = finder.castView(view, R.id.cardFilmImdb, "field 'cardFilmImdb'");
    view = finder.findRequiredView(source, R.id.cardFilmKp, "field 'cardFilmKp'");
    target.cardFilmKp = finder.castView(view, R.id.cardFilmKp, "field 'cardFilmKp'");
    view = finder.findRequiredView(source, R.id.sjReviewRatingLine, "field 'sjReviewRatingLine'");
    target.sjReviewRatingLine = finder.castView(view, R.id.sjReviewRatingLine, "field 'sjReviewRatingLine'");
  }

  /**
   * Nulls each field that bind set, so the holder no longer keeps the item's views alive. Any
   * later access to these fields sees null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.clipPathSkewViewHorizontal = null;
    target.rootLayout = null;
    target.textInfoLayout = null;
    target.ratingInfoLayout = null;
    target.backgroundImage = null;
    target.cardFilmNews = null;
    target.cardFilmSubTitle = null;
    target.cardFilmTitle = null;
    target.cardFilmSubTitleForEpisode = null;
    target.playButton = null;
    target.cardFilmStars = null;
    target.cardFilmGenre = null;
    target.cardFilmImdb = null;
    target.cardFilmKp = null;
    target.sjReviewRatingLine = null;
  }
}
