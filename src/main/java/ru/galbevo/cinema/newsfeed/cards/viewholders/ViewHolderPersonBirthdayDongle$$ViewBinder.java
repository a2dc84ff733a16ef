/*
 * Extends the person card binder with one more field. bind calls the parent first so the seven
 * shared person views are bound, then finds and casts birthdaytextView. unbind clears the shared
 * fields through the parent and then clears birthdaytextView.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ViewHolderPersonBirthdayDongle$$ViewBinder<T extends ViewHolderPersonBirthdayDongle> extends ViewHolderPersonDongle$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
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
