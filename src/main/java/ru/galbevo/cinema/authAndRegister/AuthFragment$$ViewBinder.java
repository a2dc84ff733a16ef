/*
 * Wires AuthFragment's views. bind looks up the authNext and transfer buttons in the inflated
 * layout, stores authNext in the fragment, and attaches debounced click listeners that call
 * clickNext and transferButton. unbind clears the stored button reference.
 */
package ru.galbevo.cinema.authAndRegister;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

// Generated code from Butter Knife. Do not modify!
public class AuthFragment$$ViewBinder<T extends ru.galbevo.cinema.authAndRegister.AuthFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the affected field and method in that error.
    view = finder.findRequiredView(source, R.id.authNext, "field 'authNext' and method 'clickNext'");
    target.authNext = finder.castView(view, R.id.authNext, "field 'authNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickNext();
      }
    });
    view = finder.findRequiredView(source, R.id.transferButton, "method 'transferButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.transferButton();
      }
    });
  }

  /**
   * Only authNext is cleared because the transfer button is never stored in a field.
   */
  @Override public void unbind(T target) {
    target.authNext = null;
  }
}
