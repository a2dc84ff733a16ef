/*
 * Binds the seven views of a film card holder: for each field it looks up the view by its resource
 * id inside the source and casts it to that field's type, and unbind clears the same fields so the
 * holder stops referencing those views.
 */
package ru.galbevo.cinema.newsfeedFull.person.adapters;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class SmallFilmCardsAdapter$MediaViewHolder$$ViewBinder<T extends SmallFilmCardsAdapter.MediaViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps, a required lookup by id and a cast to the field's declared type;
   * the quoted field name labels the ButterKnife error raised when a view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backroundImageView, "field 'backroundImageView'");
    target.backroundImageView = finder.castView(view, R.id.backroundImageView, "field 'backroundImageView'");
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.titleTextView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.subtitleTextView, "field 'subtitleTextView'");
    target.subtitleTextView = finder.castView(view, R.id.subtitleTextView, "field 'subtitleTextView'");
    view = finder.findRequiredView(source, R.id.cardFilmImdb, "field 'cardFilmImdb'");
    target.cardFilmImdb = finder.castView(view, R.id.cardFilmImdb, "field 'cardFilmImdb'");
    view = finder.findRequiredView(source, R.id.cardFilmKp, "field 'cardFilmKp'");
    target.cardFilmKp = finder.castView(view, R.id.cardFilmKp, "field 'cardFilmKp'");
    view = finder.findRequiredView(source, R.id.stickerTextView, "field 'stickerTextView'");
    target.stickerTextView = finder.castView(view, R.id.stickerTextView, "field 'stickerTextView'");
    view = finder.findRequiredView(source, R.id.studioImageView, "field 'studioImageView'");
    target.studioImageView = finder.castView(view, R.id.studioImageView, "field 'studioImageView'");
  }

  /**
   * Clears exactly the seven fields that bind assigned, so a holder reused after unbinding must be
   * bound again before its views are touched.
   */
  @Override public void unbind(T target) {
    target.backroundImageView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.cardFilmImdb = null;
    target.cardFilmKp = null;
    target.stickerTextView = null;
    target.studioImageView = null;
  }
}
