/*
 * Copies the quote text, quote info and background views of a quote card into a
 * ViewHolderQuoteEvent, and clears them again. ButterKnife.bind in the holder's constructor runs
 * bind.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ViewHolderQuoteEvent$$ViewBinder<T extends ViewHolderQuoteEvent> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type for the field fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.quoteTextView = finder.castView((View) finder.findRequiredView(source, R.id.quoteTextView, "field 'quoteTextView'"), R.id.quoteTextView, "field 'quoteTextView'");
    target.quoteInfoTextView = finder.castView((View) finder.findRequiredView(source, R.id.quoteInfoTextView, "field 'quoteInfoTextView'"), R.id.quoteInfoTextView, "field 'quoteInfoTextView'");
    target.backgroundImageView = finder.castView((View) finder.findRequiredView(source, R.id.backgroundImageView, "field 'backgroundImageView'"), R.id.backgroundImageView, "field 'backgroundImageView'");
  }

  /**
   * Nulls the same three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.quoteTextView = null;
    target.quoteInfoTextView = null;
    target.backgroundImageView = null;
  }
}
