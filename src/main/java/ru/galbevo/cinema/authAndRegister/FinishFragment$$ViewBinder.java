/*
 * Connects FinishFragment to its inflated layout. bind looks up the two text views and the
 * finishNext button by id, stores the views in the fragment's fields and sends button clicks to
 * finishNext. unbind clears those fields so the fragment holds no views after they are gone.
 */
package ru.galbevo.cinema.authAndRegister;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class FinishFragment$$ViewBinder<T extends FinishFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.finishEmail, "field 'finishEmail'");
    target.finishEmail = finder.castView(view, R.id.finishEmail, "field 'finishEmail'");
    view = finder.findRequiredView(source, R.id.finishName, "field 'finishName'");
    target.finishName = finder.castView(view, R.id.finishName, "field 'finishName'");
    view = finder.findRequiredView(source, R.id.finishNext, "method 'finishNext'");
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so
    // one fast double tap calls finishNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.finishNext();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.finishEmail = null;
    target.finishName = null;
  }
}
