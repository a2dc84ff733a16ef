/*
 * Binds the child views of one promo pager page to the matching public fields of the pager adapter
 * by resource id, and clears those fields again. bind looks up each id in the given source with
 * findRequiredView, which fails with the quoted field description when the id is absent. castView
 * then casts the result to the field's declared type. unbind sets the same twelve fields back to
 * null. The pager adapter calls ButterKnife.bind for each new page, so after each call the fields
 * refer to that page's views.
 */
package ru.galbevo.cinema.newsfeed.recyclerView.adapters;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class AdapterNewsFeed$PromoPagerAdapter$$ViewBinder<T extends AdapterNewsFeed.PromoPagerAdapter>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Fills the fields in declaration order. If the layout lacks one of the ids, the exception
     * from that lookup stops binding there, and the later fields keep their previous values.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The id and description are passed twice, once for the lookup and once for castView, so a
        // wrong view type and a missing view both produce errors that name the same field and id.
        target.rootLayout = finder.castView((View) finder.findRequiredView(source, R.id.rootLayout,
                "field 'rootLayout'"), R.id.rootLayout, "field 'rootLayout'");
        target.ratingInfoLayout = finder.castView((View) finder
                .findRequiredView(source, R.id.rating_info_layout,
                        "field 'ratingInfoLayout'"), R.id.rating_info_layout, "field 'ratingInfoLayout'");
        target.backgroundImageView = finder.castView(
                (View) finder.findRequiredView(source, R.id.backgroundImageView, "field " +
                        "'backgroundImageView'"),
                R.id.backgroundImageView, "field 'backgroundImageView'");
        target.cardFilmNews = finder
                .castView((View) finder.findRequiredView(source, R.id.cardFilmNews,
                        "field 'cardFilmNews'"), R.id.cardFilmNews, "field 'cardFilmNews'");
        target.filmSubtitleTextView = finder.castView(
                (View) finder.findRequiredView(source, R.id.filmSubtitleTextView, "field " +
                        "'filmSubtitleTextView'"),
                R.id.filmSubtitleTextView, "field 'filmSubtitleTextView'");
        target.filmTitleTextView = finder.castView(
                (View) finder.findRequiredView(source, R.id.filmTitleTextView, "field" +
                        " 'filmTitleTextView'"),
                R.id.filmTitleTextView, "field 'filmTitleTextView'");
        target.likeButton = finder.castView(
                (View) finder.findRequiredView(source, R.id.likeButton, "field 'likeButton'"),
                R.id.likeButton, "field 'likeButton'");
        target.starsRatingView = finder.castView(
                (View) finder.findRequiredView(source, R.id.starsRatingView, "field " +
                        "'starsRatingView'"),
                R.id.starsRatingView, "field 'starsRatingView'");
        target.filmInfoTextView = finder.castView(
                (View) finder.findRequiredView(source, R.id.filmInfoTextView, "field" +
                        " 'filmInfoTextView'"),
                R.id.filmInfoTextView, "field 'filmInfoTextView'");
        target.cardFilmImdb = finder.castView(
                (View) finder.findRequiredView(source, R.id.cardFilmImdb, "field 'cardFilmImdb'"),
                R.id.cardFilmImdb, "field 'cardFilmImdb'");
        target.cardFilmKp = finder.castView(
                (View) finder.findRequiredView(source, R.id.cardFilmKp, "field 'cardFilmKp'"),
                R.id.cardFilmKp, "field 'cardFilmKp'");
        target.studioImageView = finder.castView(
                (View) finder.findRequiredView(source, R.id.studioImageView, "field " +
                        "'studioImageView'"),
                R.id.studioImageView, "field 'studioImageView'");
    }

    /**
     * Drops the references to the views of the last bound page. The same fields are assigned again
     * by the next bind, and nothing here checks whether bind ran first.
     */
    @Override
    public void unbind(T target) {
        target.rootLayout = null;
        target.ratingInfoLayout = null;
        target.backgroundImageView = null;
        target.cardFilmNews = null;
        target.filmSubtitleTextView = null;
        target.filmTitleTextView = null;
        target.likeButton = null;
        target.starsRatingView = null;
        target.filmInfoTextView = null;
        target.cardFilmImdb = null;
        target.cardFilmKp = null;
        target.studioImageView = null;
    }

}
