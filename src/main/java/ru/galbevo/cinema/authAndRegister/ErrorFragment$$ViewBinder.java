/*
 * Connects the contactUs text and the close button of an ErrorFragment to its fields. Close taps
 * go to onClose with the tapped view. unbind nulls both fields.
 */
package ru.galbevo.cinema.authAndRegister;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class ErrorFragment$$ViewBinder<T extends ErrorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contactUs, "field 'contactUs'");
    target.contactUs = finder.castView(view, R.id.contactUs, "field 'contactUs'");
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClose'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    // The debouncing listener collapses close taps that arrive in quick succession, so onClose
    // runs once per burst.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClose(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.contactUs = null;
    target.close = null;
  }
}
