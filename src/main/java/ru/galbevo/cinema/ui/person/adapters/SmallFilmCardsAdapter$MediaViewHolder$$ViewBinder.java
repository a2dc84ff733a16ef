/*
 * Binds the eight views of a small film card to the public fields of a MediaViewHolder, and clears
 * them again. bind looks up each view by its resource id through the Finder, passing a text that
 * names the field, and casts it to that field's type. unbind sets each of those fields back to
 * null, so the holder keeps no view references after it is unbound.
 */
package ru.galbevo.cinema.ui.person.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.RatingCircleView;

public class SmallFilmCardsAdapter$MediaViewHolder$$ViewBinder<T extends SmallFilmCardsAdapter.MediaViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. Lookups run in field order, so if one id
   * fails, the fields before it are already assigned.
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
    view = finder.findRequiredView(source, R.id.searchItemCardView, "field 'searchItemCardView'");
    target.searchItemCardView = finder.castView(view, R.id.searchItemCardView, "field 'searchItemCardView'");
  }

  /**
   * Clears exactly the eight fields that bind assigns. A field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.backroundImageView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.cardFilmImdb = null;
    target.cardFilmKp = null;
    target.stickerTextView = null;
    target.studioImageView = null;
    target.searchItemCardView = null;
  }
}
