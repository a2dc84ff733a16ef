/*
 * Binds the three views of a person card holder by resource id and cast type, and unbind sets
 * those same fields back to null.
 */
package ru.galbevo.cinema.newsfeedFull.person.adapters;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class SmallPersonCardsAdapter$PersonViewHolder$$ViewBinder<T extends SmallPersonCardsAdapter.PersonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.personAvatar, "field 'personAvatar'");
    target.personAvatar = finder.castView(view, R.id.personAvatar, "field 'personAvatar'");
    view = finder.findRequiredView(source, R.id.personName, "field 'personName'");
    target.personName = finder.castView(view, R.id.personName, "field 'personName'");
    view = finder.findRequiredView(source, R.id.personAmplua, "field 'personAmplua'");
    target.personAmplua = finder.castView(view, R.id.personAmplua, "field 'personAmplua'");
  }

  /**
   * Nulls the same three fields bind assigned; the holder needs a fresh bind before its views are
   * used again.
   */
  @Override public void unbind(T target) {
    target.personAvatar = null;
    target.personName = null;
    target.personAmplua = null;
  }
}
