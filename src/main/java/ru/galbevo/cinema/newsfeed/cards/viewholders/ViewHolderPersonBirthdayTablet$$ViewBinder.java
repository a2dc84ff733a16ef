/*
 * Binds the birthday label of ViewHolderPersonBirthdayTablet on top of the person-card binder it
 * extends. One bind fills the five person fields first and then birthdaytextView, and unbind
 * clears them in the same parent-first order.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ViewHolderPersonBirthdayTablet$$ViewBinder<T extends ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderPersonBirthdayTablet> extends ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderPersonTablet$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.birthdaytextView, "field 'birthdaytextView'");
    target.birthdaytextView = finder.castView(view, R.id.birthdaytextView, "field 'birthdaytextView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.birthdaytextView = null;
  }
}
