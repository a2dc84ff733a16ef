/*
 * Wires PerformMergeFragment's two buttons: each is looked up by id, stored in the matching field
 * and given a click listener that forwards to the fragment's handler. unbind clears both fields so
 * the fragment holds no old views.
 */
package ru.galbevo.cinema.profile.registration;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class PerformMergeFragment$$ViewBinder<T extends ru.galbevo.cinema.profile.registration.PerformMergeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.saveFavorites, "field 'save' and method 'onSave'");
    target.save = finder.castView(view, R.id.saveFavorites, "field 'save'");
    // Debouncing drops a second click that arrives before the first is handled, so onSave can't
    // fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSave(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.doNotSaveFavorites, "field 'doNotSave' and method 'onDoNotsave'");
    target.doNotSave = finder.castView(view, R.id.doNotSaveFavorites, "field 'doNotSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDoNotsave(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.save = null;
    target.doNotSave = null;
  }
}
