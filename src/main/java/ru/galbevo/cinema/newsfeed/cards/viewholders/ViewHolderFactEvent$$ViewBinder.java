/*
 * Binds the four views of ViewHolderFactEvent (fact text, film title, film info and background
 * image) as required lookups, and nulls them on unbind.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

@SuppressWarnings("ALL")
public class ViewHolderFactEvent$$ViewBinder<T extends ViewHolderFactEvent> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong class stops bind with an error naming the field, before
    // the holder's constructor can use it.
    view = finder.findRequiredView(source, R.id.factTextView, "field 'factTextView'");
    target.factTextView = finder.castView(view, R.id.factTextView, "field 'factTextView'");
    view = finder.findRequiredView(source, R.id.filmTitleTextView, "field 'filmTitleTextView'");
    target.filmTitleTextView = finder.castView(view, R.id.filmTitleTextView, "field 'filmTitleTextView'");
    view = finder.findRequiredView(source, R.id.filmInfoTextView, "field 'filmInfoTextView'");
    target.filmInfoTextView = finder.castView(view, R.id.filmInfoTextView, "field 'filmInfoTextView'");
    view = finder.findRequiredView(source, R.id.backgroundImageView, "field 'backgroundImageView'");
    target.backgroundImageView = finder.castView(view, R.id.backgroundImageView, "field 'backgroundImageView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same four fields set in bind, so the holder drops its references to the item
    // views.
    target.factTextView = null;
    target.filmTitleTextView = null;
    target.filmInfoTextView = null;
    target.backgroundImageView = null;
  }
}
