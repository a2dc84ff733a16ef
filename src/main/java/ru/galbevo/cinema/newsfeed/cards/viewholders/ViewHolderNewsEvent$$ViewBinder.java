/*
 * Copies four views from the inflated news card layout into the matching public fields of a
 * ViewHolderNewsEvent, and clears them again. The holder's constructor calls ButterKnife.bind,
 * which runs bind; unbind sets the same four fields back to null.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ViewHolderNewsEvent$$ViewBinder<T extends ViewHolderNewsEvent> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by its resource id in source and then cast to the field's type. A
   * missing id or a wrong view type fails here, while the holder is being built, and not later
   * when data is shown.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.cardNewsDate = finder.castView((View) finder.findRequiredView(source, R.id.cardNewsDate, "field 'cardNewsDate'"), R.id.cardNewsDate, "field 'cardNewsDate'");
    target.newsTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.newsTitleTextView, "field 'newsTitleTextView'"), R.id.newsTitleTextView, "field 'newsTitleTextView'");
    target.newsInfoTextView = finder.castView((View) finder.findRequiredView(source, R.id.newsInfoTextView, "field 'newsInfoTextView'"), R.id.newsInfoTextView, "field 'newsInfoTextView'");
    target.backgroundImageView = finder.castView((View) finder.findRequiredView(source, R.id.backgroundImageView, "field 'backgroundImageView'"), R.id.backgroundImageView, "field 'backgroundImageView'");
  }

  /**
   * Nulling the fields drops the holder's references to the card's views.
   */
  @Override public void unbind(T target) {
    target.cardNewsDate = null;
    target.newsTitleTextView = null;
    target.newsInfoTextView = null;
    target.backgroundImageView = null;
  }
}
